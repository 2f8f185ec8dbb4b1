/*
 * Wraps a single OTP view model in a no-argument callback that calls one of three functions with
 * it. classId 0 and 1 go to the two OTPScreenKt$OTPScreen$1 handlers, and 2 or any other value
 * goes to the OTPViewStateEffect handler.
 */
package com.stripe.android.identity.ui;

import com.stripe.android.identity.viewmodel.OTPViewModel;

import kotlin.jvm.functions.Function0;

// Dispatches invoke to the function selected by classId.
public final class OTPScreenLambda implements Function0 {

    public final int classId;
    public final OTPViewModel viewModel;

    public OTPScreenLambda(OTPViewModel oTPViewModel, int classId) {
        this.classId = classId;
        this.viewModel = oTPViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return OTPScreenKt$OTPScreen$1.b(this.viewModel);
            case 1:
                return OTPScreenKt$OTPScreen$1.a(this.viewModel);
            default:
                return OTPScreenKt$OTPViewStateEffect$1$1.c(this.viewModel);
        }
    }
}
