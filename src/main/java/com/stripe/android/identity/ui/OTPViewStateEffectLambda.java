/*
 * Captures a view model, a nav controller and a Context so that an effect can later run one of two
 * handlers with them. classId 0 selects d, and any other value selects c. Because the Context is
 * held in a field, it stays reachable for as long as this callback object is referenced.
 */
package com.stripe.android.identity.ui;

import android.content.Context;

import com.stripe.android.identity.viewmodel.IdentityViewModel;
import da.u_2;

import kotlin.jvm.functions.Function0;

// Dispatches invoke to the function selected by classId.
public final class OTPViewStateEffectLambda implements Function0 {

    public final int classId;
    public final IdentityViewModel viewModel;
    public final u_2 navController;
    public final Context context;

    public OTPViewStateEffectLambda(IdentityViewModel identityViewModel, u_2 navController, Context context, int classId) {
        this.classId = classId;
        this.viewModel = identityViewModel;
        this.navController = navController;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return OTPScreenKt$OTPViewStateEffect$1$1$2.d(this.viewModel, this.navController, this.context);
            default:
                return OTPScreenKt$OTPViewStateEffect$1$1$2.c(this.viewModel, this.navController, this.context);
        }
    }
}
