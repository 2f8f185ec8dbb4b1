/*
 * Lets one Function2 class represent five screen entry points that share the parameter list (nav
 * controller, view model, changed, composer, flags). The constructor records which entry point to
 * use through classId. invoke unboxes the flags argument and forwards everything to the matching
 * function, returning its result.
 */
package com.stripe.android.identity.ui;

import com.stripe.android.identity.viewmodel.IdentityViewModel;
import da.u_2;

import kotlin.jvm.functions.Function2;

import app.snapshot.o_2;

// Dispatches invoke to the composable selected by classId.
public final class ConsentOrIndividualScreenLambda implements Function2 {

    public final int classId;
    public final int changed;
    public final u_2 navController;
    public final IdentityViewModel viewModel;

    public ConsentOrIndividualScreenLambda(u_2 navController, IdentityViewModel identityViewModel, int changed, int classId) {
        // Not range-checked. 0 to 3 select the consent, individual, individual welcome and selfie
        // warmup functions; 4 and any other value, including negatives, select UploadScreenKt.e.
        this.classId = classId;
        this.navController = navController;
        this.viewModel = identityViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Unboxed once for all branches, so a null or non-Integer flags value fails here before
        // any screen function is called.
        int intValue = ((Integer) flags).intValue();
        switch (this.classId) {
            case 0:
                return ConsentScreenKt.i(this.navController, this.viewModel, this.changed, (o_2) composer, intValue);
            case 1:
                return IndividualScreenKt.d(this.navController, this.viewModel, this.changed, (o_2) composer, intValue);
            case 2:
                return IndividualWelcomeScreenKt.d(this.navController, this.viewModel, this.changed, (o_2) composer, intValue);
            case 3:
                return SelfieWarmupScreenKt.a(this.navController, this.viewModel, this.changed, (o_2) composer, intValue);
            default:
                return UploadScreenKt.e(this.navController, this.viewModel, this.changed, (o_2) composer, intValue);
        }
    }
}
