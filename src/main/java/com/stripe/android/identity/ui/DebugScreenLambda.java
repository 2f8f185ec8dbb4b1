/*
 * Holds two state objects and, on invoke, passes both in the same order to one of four
 * DebugScreenKt functions picked by classId, returning that function's result. classId 0, 1 and 2
 * map to e, m and a respectively; 3 and every other value map to j.
 */
package com.stripe.android.identity.ui;

import kotlin.jvm.functions.Function0;

import app.snapshot.d1_2;

// Dispatches invoke to the function selected by classId.
public final class DebugScreenLambda implements Function0 {

    public final int classId;
    public final d1_2 firstState;
    public final d1_2 secondState;

    public DebugScreenLambda(d1_2 firstState, d1_2 secondState, int classId) {
        this.classId = classId;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return DebugScreenKt.e(this.firstState, this.secondState);
            case 1:
                return DebugScreenKt.m(this.firstState, this.secondState);
            case 2:
                return DebugScreenKt.a(this.firstState, this.secondState);
            default:
                return DebugScreenKt.j(this.firstState, this.secondState);
        }
    }
}
