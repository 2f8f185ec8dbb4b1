/*
 * Carries a flag, a one-argument callback and a changed value to either DOBSectionKt.a (classId 0)
 * or NameSectionKt.a (any other classId). Both functions accept the same arguments in the same
 * order. invoke appends the composer it receives and the unboxed flags value, and returns the
 * chosen function's result.
 */
package com.stripe.android.identity.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.snapshot.o_2;

// Dispatches invoke to the composable selected by classId.
public final class DOBOrNameSectionLambda implements Function2 {

    public final int classId;
    public final int changed;
    public final Function1 callback;
    public final boolean flag;

    public DOBOrNameSectionLambda(boolean flag, Function1 function1, int changed, int classId) {
        this.classId = classId;
        this.flag = flag;
        this.callback = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int intValue = ((Integer) flags).intValue();
        switch (this.classId) {
            case 0:
                return DOBSectionKt.a(this.flag, this.callback, this.changed, (o_2) composer, intValue);
            default:
                return NameSectionKt.a(this.flag, this.callback, this.changed, (o_2) composer, intValue);
        }
    }
}
