/*
 * Binds an IdentityActivity to one of seven static no-argument callbacks so each can be handed out
 * as a Function0. invoke() returns whatever the chosen callback returns.
 */
package com.stripe.android.identity;

import kotlin.jvm.functions.Function0;

public final class ActivityThunkDispatcher implements Function0 {
    // Chooses which no-argument activity callback this instance runs.
    public final int selector;
    public final IdentityActivity activity;

    public ActivityThunkDispatcher(IdentityActivity identityActivity, int i) {
        this.selector = i;
        this.activity = identityActivity;
    }

    @Override
    public final Object invoke() {
        // Selector 0 alone calls into the onCreate helper class. Selectors 1 to 5 call
        // IdentityActivity's own static methods. Any value outside 0 to 5, such as 6 or -1, runs
        // the default branch on IdentityActivity.
        switch (selector) {
            case 0 -> {
                return IdentityActivity$onCreate$4$1.b(activity);
            }
            case 1 -> {
                return IdentityActivity.q(activity);
            }
            case 2 -> {
                return IdentityActivity.v(activity);
            }
            case 3 -> {
                return IdentityActivity.u(activity);
            }
            case 4 -> {
                return IdentityActivity.o(activity);
            }
            case 5 -> {
                return IdentityActivity.n(activity);
            }
            default -> {
                return IdentityActivity.s(activity);
            }
        }
    }
}
