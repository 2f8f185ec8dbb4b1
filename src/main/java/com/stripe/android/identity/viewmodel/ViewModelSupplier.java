/*
 * Defers one of two IdentityViewModel navigation helpers. It captures the view model and the
 * navigation controller so invoke can later call the helper with no arguments and return its
 * result.
 */
package com.stripe.android.identity.viewmodel;

import navigation.NavigationController;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of the IdentityViewModel navigation actions.
 */
public final class ViewModelSupplier implements Function0 {

    public final int kind;

    public final IdentityViewModel viewModel;

    public final NavigationController navigation;

    public ViewModelSupplier(IdentityViewModel identityViewModel, NavigationController navigation, int kind) {
        this.kind = kind;
        this.viewModel = identityViewModel;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Only 0 selects the success path; any other kind navigates as on failure.
        if (i == 0) {
            return IdentityViewModel.navigateOnSuccess(this.viewModel, this.navigation);
        }
        return IdentityViewModel.navigateOnFailure(this.viewModel, this.navigation);
    }
}
