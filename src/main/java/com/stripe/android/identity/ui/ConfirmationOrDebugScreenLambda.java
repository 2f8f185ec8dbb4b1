/*
 * Forwards the stored nav controller, view model, finishable and changed value, together with the
 * composer and flags given to invoke, to one of two screen functions chosen by classId. Both
 * targets take the same parameters in the same order, so the variants differ only in which
 * function is called.
 */
package com.stripe.android.identity.ui;

import com.stripe.android.identity.VerificationFlowFinishable;
import com.stripe.android.identity.viewmodel.IdentityViewModel;
import da.u_2;

import kotlin.jvm.functions.Function2;

import app.snapshot.o_2;

// Dispatches invoke to the composable selected by classId.
public final class ConfirmationOrDebugScreenLambda implements Function2 {

    public final int classId;
    public final int changed;
    public final u_2 navController;
    public final IdentityViewModel viewModel;
    public final VerificationFlowFinishable finishable;

    public ConfirmationOrDebugScreenLambda(u_2 navController, IdentityViewModel identityViewModel, VerificationFlowFinishable verificationFlowFinishable, int changed, int classId) {
        // Taken from the caller without checking: 0 selects ConfirmationScreenKt.b, and every
        // other value selects DebugScreenKt.i.
        this.classId = classId;
        this.navController = navController;
        this.viewModel = identityViewModel;
        this.finishable = verificationFlowFinishable;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // A flags value that is not an Integer fails here with ClassCastException; a null one
        // fails with NullPointerException.
        int intValue = ((Integer) flags).intValue();
        switch (this.classId) {
            case 0:
                return ConfirmationScreenKt.b(this.navController, this.viewModel, this.finishable, this.changed, (o_2) composer, intValue);
            default:
                return DebugScreenKt.i(this.navController, this.viewModel, this.finishable, this.changed, (o_2) composer, intValue);
        }
    }
}
