/*
 * Binds a view model and a Context so that the remaining argument, an UploadMethod, can be
 * supplied later through invoke. classId 0 routes all three to b, and any other value routes them
 * to j. A non-null argument that is not an UploadMethod fails with ClassCastException at the cast.
 */
package com.stripe.android.identity.ui;

import android.content.Context;

import com.stripe.android.identity.viewmodel.IdentityViewModel;

import kotlin.jvm.functions.Function1;

// Dispatches invoke to the function selected by classId.
public final class UploadMethodLambda implements Function1 {

    public final int classId;
    public final Context context;
    public final IdentityViewModel viewModel;

    public UploadMethodLambda(IdentityViewModel identityViewModel, Context context, int classId) {
        this.classId = classId;
        this.viewModel = identityViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object method) {
        switch (this.classId) {
            case 0:
                return UploadScreenKt$UploadScreen$2.b(this.viewModel, this.context, (UploadMethod) method);
            default:
                return UploadScreenKt$UploadScreen$2.j(this.viewModel, this.context, (UploadMethod) method);
        }
    }
}
