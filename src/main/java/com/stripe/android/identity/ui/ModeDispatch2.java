/*
 * Adapts a two-argument callback, taking a Composer and an Integer, into a call that also passes a
 * captured Function1 and a captured int. $mode picks between a DebugScreenKt target and a
 * BacsMandateConfirmationFormKt target. Both receive the same four arguments in the same order.
 */
package com.stripe.android.identity.ui;

import app.snapshot.Composer;

import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModeDispatch2 implements Function2 {
    // Picks which function invoke() forwards to.
    public final int $mode;
    public final Function1 $tmp0;
    public final int $tmp1_rcvr;

    /**
     * The mode is the last parameter, while the captured int comes second. Swapping the two would
     * silently pick the wrong branch.
     */
    public ModeDispatch2(Function1 function1, int i, int i2) {
        this.$mode = i2;
        this.$tmp0 = function1;
        this.$tmp1_rcvr = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts and the unboxing are done once, before the switch, because both branches use
        // them. A null Integer throws even before a branch is chosen.
        int i = this.$mode;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return DebugScreenKt.k(this.$tmp0, this.$tmp1_rcvr, composer, intValue);
            default:
                return BacsMandateConfirmationFormKt.g(this.$tmp0, this.$tmp1_rcvr, composer, intValue);
        }
    }
}
