/*
 * Wraps two IdentityActivity callbacks as one Function1, picked by which constructor ran. One
 * constructor binds a saved Bundle, the other a MutableState, and either is kept in the shared
 * payload field beside the activity.
 */
package com.stripe.android.identity;

import android.os.Bundle;

import com.stripe.android.identity.networking.models.VerificationPage;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function1;

import app.snapshot.MutableState;

public final class VerificationPageHandler implements Function1 {
    // 0 runs the navigation setup with a state payload, 1 handles a verification page with a saved bundle.
    public final int selector;
    /**
     * Holds the Bundle when the selector is 1 and the MutableState when it is 0. invoke() casts it
     * back, so the payload must always match the selector.
     */
    public final Object payload;
    public final IdentityActivity activity;

    public VerificationPageHandler(Bundle bundle, IdentityActivity activity) {
        selector = 1;
        payload = bundle;
        this.activity = activity;
    }

    public VerificationPageHandler(IdentityActivity identityActivity, MutableState mutableState) {
        selector = 0;
        activity = identityActivity;
        payload = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // For selector 0, the argument must be a NavController. Otherwise it must be a
        // VerificationPage, and the stored Bundle is passed ahead of the activity.
        switch (selector) {
            case 0 -> {
                return IdentityActivity$onCreate$4$1.c(activity, (MutableState) payload, (NavController) obj);
            }
            default -> {
                return IdentityActivity.t((Bundle) payload, activity, (VerificationPage) obj);
            }
        }
    }
}
