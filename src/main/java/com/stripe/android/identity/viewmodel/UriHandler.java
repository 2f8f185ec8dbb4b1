/*
 * Routes a Uri to one of four IdentityViewModel handlers for front or back images and photos. The
 * view model is captured at construction and kind is fixed per instance.
 */
package com.stripe.android.identity.viewmodel;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

/**
 * Passes a Uri to the IdentityViewModel handler selected by {@code kind}.
 */
public final class UriHandler implements Function1 {

    public final int kind;

    public final IdentityViewModel viewModel;

    public UriHandler(IdentityViewModel identityViewModel, int kind) {
        this.kind = kind;
        this.viewModel = identityViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return IdentityViewModel.onFrontImageUri(this.viewModel, (Uri) obj);
        }
        if (i == 1) {
            return IdentityViewModel.onBackImageUri(this.viewModel, (Uri) obj);
        }
        if (i == 2) {
            return IdentityViewModel.onFrontPhotoUri(this.viewModel, (Uri) obj);
        }
        // Reached for kind 3 and also for any value outside 0 to 2, such as -1 or 9.
        return IdentityViewModel.onBackPhotoUri(this.viewModel, (Uri) obj);
    }
}
