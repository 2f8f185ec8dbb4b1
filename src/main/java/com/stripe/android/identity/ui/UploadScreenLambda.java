/*
 * Holds two state objects and, on invoke, passes both in the same order to one of three
 * UploadScreenKt$UploadScreen$2 functions. classId 0 selects f, 1 selects d, and 2 or any other
 * value selects k. The chosen function's result is returned unchanged.
 */
package com.stripe.android.identity.ui;

import kotlin.jvm.functions.Function0;

import app.snapshot.e3_2;

// Dispatches invoke to the function selected by classId.
public final class UploadScreenLambda implements Function0 {

    public final int classId;
    public final e3_2 firstState;
    public final e3_2 secondState;

    public UploadScreenLambda(e3_2 firstState, e3_2 secondState, int classId) {
        this.classId = classId;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return UploadScreenKt$UploadScreen$2.f(this.firstState, this.secondState);
            case 1:
                return UploadScreenKt$UploadScreen$2.d(this.firstState, this.secondState);
            default:
                return UploadScreenKt$UploadScreen$2.k(this.firstState, this.secondState);
        }
    }
}
