/*
 * Turns a stored no-argument callback into a one-argument function that takes a View and passes
 * both to one of two TypesExtensionKt helpers, returning the helper's result.
 */
package com.mobile.whitelabel.base.extension;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewCallbackAdapter implements Function1 {
    // Selects which extension function the view is forwarded to.
    public final int mode;
    public final Function0 callback;

    public ViewCallbackAdapter(Function0 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0:
                return TypesExtensionKt.handleViewAction((View) o, callback);
            default:
                return TypesExtensionKt.handleViewCallback((View) o, callback);
        }
    }
}
