/*
 * Wraps one MutableState as a no-argument callback that forwards it to one of six functions of
 * UploadScreenKt$UploadScreen$2, with $mode selecting which.
 */
package com.stripe.android.identity.ui;

import app.snapshot.MutableState;

import kotlin.jvm.functions.Function0;

public final class UploadActionDispatch0 implements Function0 {
    // Picks which function invoke() forwards to.
    public final int $mode;
    public final MutableState $tmp0;

    public UploadActionDispatch0(MutableState state, int i) {
        this.$mode = i;
        this.$tmp0 = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Modes 0 to 4 map to i, e, l, h and a, in that order. Any other value, including a
        // negative one, goes to g.
        switch (this.$mode) {
            case 0:
                return UploadScreenKt$UploadScreen$2.i(this.$tmp0);
            case 1:
                return UploadScreenKt$UploadScreen$2.e(this.$tmp0);
            case 2:
                return UploadScreenKt$UploadScreen$2.l(this.$tmp0);
            case 3:
                return UploadScreenKt$UploadScreen$2.h(this.$tmp0);
            case 4:
                return UploadScreenKt$UploadScreen$2.a(this.$tmp0);
            default:
                return UploadScreenKt$UploadScreen$2.g(this.$tmp0);
        }
    }
}
