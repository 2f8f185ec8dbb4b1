/*
 * Captures a scope, a view model and a nav controller, and on invoke passes all three to one of
 * two ConsentScreenKt$ConsentScreen$2 functions. classId 0 selects b and every other value selects
 * a. The captured fields are final, so repeated invocations reuse the same three objects.
 */
package com.stripe.android.identity.ui;

import com.stripe.android.identity.viewmodel.IdentityViewModel;
import da.u_2;
import dh0.c0_2;

import kotlin.jvm.functions.Function0;

// Dispatches invoke to the function selected by classId.
public final class ConsentScreenActionLambda implements Function0 {

    public final int classId;
    public final c0_2 scope;
    public final IdentityViewModel viewModel;
    public final u_2 navController;

    public ConsentScreenActionLambda(c0_2 scope, IdentityViewModel identityViewModel, u_2 navController, int classId) {
        this.classId = classId;
        this.scope = scope;
        this.viewModel = identityViewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ConsentScreenKt$ConsentScreen$2.b(this.scope, this.viewModel, this.navController);
            default:
                return ConsentScreenKt$ConsentScreen$2.a(this.scope, this.viewModel, this.navController);
        }
    }
}
