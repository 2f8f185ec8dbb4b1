/*
 * Holds one captured target and runs a no-argument action on it. kind decides whether the target
 * is an IdentityViewModel passed to the initializeTfLite onInitialized helper or a
 * NavigationController passed to navigateUp.
 */
package com.stripe.android.identity.viewmodel;

import navigation.NavigationController;

import kotlin.jvm.functions.Function0;

/**
 * Runs a deferred action on the captured target selected by {@code kind}.
 */
public final class ViewModelThunk implements Function0 {

    public final int kind;

    public final Object target;

    public ViewModelThunk(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Only 0 treats the target as an IdentityViewModel; any other kind casts it to
        // NavigationController.
        if (i == 0) {
            return IdentityViewModel$initializeTfLite$1.onInitialized((IdentityViewModel) this.target);
        }
        return IdentityViewModel.navigateUp((NavigationController) this.target);
    }
}
