/*
 * Binds a Function0 to one of five UI helper functions so they can be passed along as a single
 * no-argument callback. invoke() does not run action itself. It passes action to the helper that
 * selector picks, and that helper decides what to do with it.
 */
package com.stripe.android.identity.ui;

import kotlin.jvm.functions.Function0;

// The selector decides which wrapped action is run.
public final class ComposableFunction0Switch implements Function0 {
    public final int selector;
    public final Function0 action;

    public ComposableFunction0Switch(Function0 function0, int i) {
        this.selector = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return IdentityTopAppBarKt$IdentityTopAppBar$2.a(this.action);
            case 1:
                return LoadingButtonKt.a(this.action);
            case 2:
                return LoadingButtonKt.c(this.action);
            case 3:
                return UploadScreenKt.f(this.action);
            // Selector 4, and any value outside 0 to 3, calls UploadScreenKt.d.
            default:
                return UploadScreenKt.d(this.action);
        }
    }
}
