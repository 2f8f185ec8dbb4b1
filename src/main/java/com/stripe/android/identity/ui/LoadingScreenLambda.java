/*
 * Forwards a view model, a nav controller, a block and a changed value, plus the composer and
 * flags from invoke, to one of two LoadingScreenKt functions. Both targets share one parameter
 * order. classId 0 selects a, and any other value selects c.
 */
package com.stripe.android.identity.ui;

import com.stripe.android.identity.viewmodel.IdentityViewModel;
import da.u_2;
import fe0.n;

import kotlin.jvm.functions.Function2;

import app.snapshot.o_2;

// Dispatches invoke to the composable selected by classId.
public final class LoadingScreenLambda implements Function2 {

    public final int classId;
    public final int changed;
    public final IdentityViewModel viewModel;
    public final u_2 navController;
    public final n block;

    public LoadingScreenLambda(IdentityViewModel identityViewModel, u_2 navController, n block, int changed, int classId) {
        this.classId = classId;
        this.viewModel = identityViewModel;
        this.navController = navController;
        this.block = block;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Flags must be a boxed Integer; any other value, or null, fails here before either target
        // is called.
        int intValue = ((Integer) flags).intValue();
        switch (this.classId) {
            case 0:
                return LoadingScreenKt.a(this.viewModel, this.navController, this.block, this.changed, (o_2) composer, intValue);
            default:
                return LoadingScreenKt.c(this.viewModel, this.navController, this.block, this.changed, (o_2) composer, intValue);
        }
    }
}
