/*
 * Defers a call that submits collected data through IdentityViewModel. The view model, key,
 * collected data and navigation controller are captured at construction and passed unchanged when
 * invoke runs. kind decides whether submitCollectedData or submitCollectedDataAndNavigate receives
 * them, and invoke returns that helper's result.
 */
package com.stripe.android.identity.viewmodel;

import com.stripe.android.identity.networking.models.CollectedDataParam;

import navigation.NavigationController;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of the IdentityViewModel actions that submit collected data.
 */
public final class CollectedDataInvoker implements Function0 {

    public final int kind;

    public final IdentityViewModel viewModel;

    public final String key;

    public final CollectedDataParam collectedData;

    public final NavigationController navigation;

    public CollectedDataInvoker(IdentityViewModel identityViewModel, String key, CollectedDataParam collectedDataParam, NavigationController navigation, int kind) {
        this.kind = kind;
        this.viewModel = identityViewModel;
        this.key = key;
        this.collectedData = collectedDataParam;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Only 0 selects plain submission; every other kind, not just 1, takes the
        // submit-and-navigate path.
        if (i == 0) {
            return IdentityViewModel.submitCollectedData(this.viewModel, this.key, this.collectedData, this.navigation);
        }
        return IdentityViewModel.submitCollectedDataAndNavigate(this.viewModel, this.key, this.collectedData, this.navigation);
    }
}
