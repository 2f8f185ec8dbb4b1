/*
 * Binds a NavController and a MutableState into a no-argument callback. invoke() passes both
 * stored values to IndividualWelcomeScreenKt.b for selector 0, or to SelfieWarmupScreenKt.b for
 * any other selector.
 */
package com.stripe.android.identity.ui;

import kotlin.jvm.functions.Function0;

import navhost.NavController;

import app.snapshot.MutableState;

// The selector decides which welcome screen callback is run.
public final class WelcomeScreenFunction0 implements Function0 {
    public final int selector;
    public final NavController callback;
    public final MutableState screenState;

    public WelcomeScreenFunction0(NavController controller, MutableState mutableState, int i) {
        this.selector = i;
        this.callback = controller;
        this.screenState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The selector is fixed at construction, so a given instance always calls the same screen
        // function.
        switch (this.selector) {
            case 0:
                return IndividualWelcomeScreenKt.b(this.callback, this.screenState);
            default:
                return SelfieWarmupScreenKt.b(this.callback, this.screenState);
        }
    }
}
