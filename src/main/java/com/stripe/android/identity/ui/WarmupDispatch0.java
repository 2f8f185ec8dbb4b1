/*
 * Pairs a Function0 with a MutableState as a no-argument callback. Mode 0 forwards the pair to
 * DocWarmupScreenKt and any other mode to DocumentScanScreenKt.
 */
package com.stripe.android.identity.ui;

import app.snapshot.MutableState;

import kotlin.jvm.functions.Function0;

public final class WarmupDispatch0 implements Function0 {
    // Picks which function invoke() forwards to.
    public final int $mode;
    public final Function0 $tmp0;
    public final MutableState $tmp1_rcvr;

    public WarmupDispatch0(Function0 function0, MutableState mutableState, int i) {
        this.$mode = i;
        this.$tmp0 = function0;
        this.$tmp1_rcvr = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both targets receive the two captured values in the same order, so only $mode decides
        // which screen function handles the call.
        switch (this.$mode) {
            case 0:
                return DocWarmupScreenKt.a(this.$tmp0, this.$tmp1_rcvr);
            default:
                return DocumentScanScreenKt.a(this.$tmp0, this.$tmp1_rcvr);
        }
    }
}
