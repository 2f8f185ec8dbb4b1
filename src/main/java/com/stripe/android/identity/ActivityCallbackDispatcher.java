/*
 * Adapts four static one-argument IdentityActivity callbacks to Function1. The activity and
 * selector are bound at construction. invoke() casts its argument to the type the chosen callback
 * expects and passes both on.
 */
package com.stripe.android.identity;

import com.stripe.android.identity.networking.models.VerificationPage;

import kotlin.jvm.functions.Function1;

public final class ActivityCallbackDispatcher implements Function1 {
    // Chooses which one-argument activity callback this instance runs.
    public final int selector;
    public final IdentityActivity activity;

    public ActivityCallbackDispatcher(IdentityActivity identityActivity, int i) {
        this.selector = i;
        this.activity = identityActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A mismatched selector and argument throws ClassCastException. Selector 1 expects a
        // VerificationFlowResult and 2 a VerificationPage. Selector 0, and any value from 3 up or
        // below 0, expects a Throwable.
        switch (selector) {
            case 0 -> {
                return IdentityActivity.l(activity, (Throwable) obj);
            }
            case 1 -> {
                return IdentityActivity.x(activity, (IdentityVerificationSheet.VerificationFlowResult) obj);
            }
            case 2 -> {
                return IdentityActivity.r(activity, (VerificationPage) obj);
            }
            default -> {
                return IdentityActivity.m(activity, (Throwable) obj);
            }
        }
    }
}
