/*
 * A no-argument Kotlin function that, when invoked, runs one of two helpers on its stored target,
 * picked by mode, and returns that helper's result.
 */
package com.mobile.whitelabel.base.extension;

import android.view.View;

import app.dialog.actions.DialogHolder2;

import kotlin.jvm.functions.Function0;

public final class ClicksSupplier implements Function0 {
    // Mode 0 holds a View, any other mode a DialogHolder2.
    public final int mode;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // The cast throws ClassCastException unless the target given with mode 0 is a
                // View.
                return UIExtensionKt$clicks$1.clearListener((View) this.target);
            default:
                return UIExtensionKt.closeDialog((DialogHolder2) this.target);
        }
    }

    public ClicksSupplier(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
