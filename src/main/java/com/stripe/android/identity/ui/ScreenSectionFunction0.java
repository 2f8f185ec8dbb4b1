/*
 * Binds a NavController to one of four screen callbacks so it can run later as a no-argument
 * Function0. invoke() passes the stored controller to the function the selector picks.
 */
package com.stripe.android.identity.ui;

import kotlin.jvm.functions.Function0;

import navhost.NavController;

// The selector decides which screen callback is run.
public final class ScreenSectionFunction0 implements Function0 {
    public final int selector;
    public final NavController state;

    public ScreenSectionFunction0(int i, NavController controller) {
        this.selector = i;
        this.state = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return AddressSectionKt.d(this.state);
            case 1:
                return CountryNotListedScreenKt.c(this.state);
            case 2:
                return IDNumberSectionKt.c(this.state);
            // Selector 3, and any value outside 0 to 2, calls SelfieScreenKt.o.
            default:
                return SelfieScreenKt.o(this.state);
        }
    }
}
