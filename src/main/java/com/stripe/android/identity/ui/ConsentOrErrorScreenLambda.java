/*
 * Bundles an action and two state objects and hands all three, unchanged and in the same order, to
 * one of four no-argument functions chosen by classId. Values 0 and 1 route to ConsentScreenKt,
 * and the remaining values route to ErrorScreenKt.
 */
package com.stripe.android.identity.ui;

import kotlin.jvm.functions.Function0;

import app.snapshot.d1_2;

// Dispatches invoke to the function selected by classId.
public final class ConsentOrErrorScreenLambda implements Function0 {

    public final int classId;
    public final Function0 action;
    public final d1_2 firstState;
    public final d1_2 secondState;

    public ConsentOrErrorScreenLambda(Function0 action, d1_2 firstState, d1_2 secondState, int classId) {
        this.classId = classId;
        this.action = action;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        // Only 0, 1 and 2 are matched explicitly; 3 and any other value, including negatives,
        // reach the default branch and ErrorScreenKt.c.
        switch (this.classId) {
            case 0:
                return ConsentScreenKt.h(this.action, this.firstState, this.secondState);
            case 1:
                return ConsentScreenKt.g(this.action, this.firstState, this.secondState);
            case 2:
                return ErrorScreenKt.b(this.action, this.firstState, this.secondState);
            default:
                return ErrorScreenKt.c(this.action, this.firstState, this.secondState);
        }
    }
}
