/*
 * Wraps one of two no-argument actions. classId 0 passes a view model and the finishable; classId
 * 1 passes the finishable and a String. The shared argument slot carries either the view model or
 * the String, and invoke casts it back according to classId, so the constructor used decides which
 * cast holds.
 */
package com.stripe.android.identity.ui;

import com.stripe.android.identity.VerificationFlowFinishable;
import com.stripe.android.identity.viewmodel.IdentityViewModel;

import kotlin.jvm.functions.Function0;

// Dispatches invoke to the function selected by classId.
public final class ConfirmationOrDebugActionLambda implements Function0 {

    public final int classId;
    public final VerificationFlowFinishable finishable;
    /**
     * Typed Object because it stores an IdentityViewModel for classId 0 and a String for classId
     * 1.
     */
    public final Object argument;

    public ConfirmationOrDebugActionLambda(IdentityViewModel identityViewModel, VerificationFlowFinishable verificationFlowFinishable) {
        this.classId = 0;
        this.argument = identityViewModel;
        this.finishable = verificationFlowFinishable;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ConfirmationScreenKt$ConfirmationScreen$2.b((IdentityViewModel) this.argument, this.finishable);
            default:
                return DebugScreenKt.d(this.finishable, (String) this.argument);
        }
    }

    public ConfirmationOrDebugActionLambda(VerificationFlowFinishable verificationFlowFinishable, String str) {
        this.classId = 1;
        this.finishable = verificationFlowFinishable;
        this.argument = str;
    }
}
