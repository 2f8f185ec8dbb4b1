/*
 * Routes an activity result to one of two static handlers. The untyped target holds either the
 * activity or a verification callback, depending on the selector, and the result is cast to match.
 */
package com.stripe.android.identity;

import activityresult.ActivityResultCallback;

import activityresult.ActivityResultParcel;

public final class ActivityResultDispatcher implements ActivityResultCallback {
    // Chooses which activity result handler this instance runs.
    public final int selector;
    public final Object target;

    public ActivityResultDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Selector 0 needs an IdentityActivity target and an ActivityResultParcel result. Every
        // other value needs an IdentityVerificationCallback target and a VerificationFlowResult,
        // or a cast throws.
        switch (selector) {
            case 0 -> {
                IdentityActivity.p((IdentityActivity) target, (ActivityResultParcel) result);
            }
            default -> {
                StripeIdentityVerificationSheet.a((IdentityVerificationSheet.IdentityVerificationCallback) target,
                        (IdentityVerificationSheet.VerificationFlowResult) result);
            }
        }
    }
}
