/*
 * Writes a new value into a MutableState through one of three screen functions. The selector
 * decides both the function and how invoke() unboxes its argument: LoadingButtonState for 0, Float
 * for 1, and Boolean otherwise.
 */
package com.stripe.android.identity.ui;

import kotlin.jvm.functions.Function1;

import app.snapshot.MutableState;

// The selector decides which state update is run.
public final class LoadingStateHandler implements Function1 {
    public final int selector;
    public final MutableState state;

    public LoadingStateHandler(MutableState mutableState, int i) {
        this.selector = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return IndividualScreenKt$IndividualScreen$1.b(this.state, (LoadingButtonState) obj);
            case 1:
                // For selectors other than 0, a null argument fails on unboxing with a
                // NullPointerException.
                return SelfieScreenKt.i(this.state, ((Float) obj).floatValue());
            default:
                return SelfieScreenKt.k(this.state, ((Boolean) obj).booleanValue());
        }
    }
}
