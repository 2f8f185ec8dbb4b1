/*
 * Adapts one of two argument-heavy functions to the Function2 shape. Each constructor captures a
 * modifier, a flag, a value, an extra object and two ints, and invoke appends the composer and the
 * unboxed flags value. The first constructor sets classId 0 and stores an upload state and a
 * Function0. The second sets classId 1 and stores a Uri and a String in those same slots, so the
 * casts in invoke hold only for the constructor that set classId.
 */
package com.stripe.android.identity.ui;

import android.net.Uri;

import modifier.r_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.snapshot.o_2;

// Dispatches invoke to the composable selected by classId.
public final class DocumentUploadLambda implements Function2 {

    public final int classId;
    public final int changed;
    public final int defaults;
    public final r_2 modifier;
    /**
     * Typed Comparable, which both DocumentUploadUIState and Uri satisfy, so one slot can serve
     * both variants.
     */
    public final Comparable value;
    public final Object extra;
    public final boolean flag;

    public DocumentUploadLambda(r_2 modifier, boolean flag, DocumentUploadUIState documentUploadUIState, Function0 function0, int changed, int defaults) {
        this.classId = 0;
        this.modifier = modifier;
        this.flag = flag;
        this.value = documentUploadUIState;
        this.extra = function0;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int intValue = ((Integer) flags).intValue();
        switch (this.classId) {
            case 0:
                return UploadScreenKt.a(this.modifier, this.flag, (DocumentUploadUIState) this.value, (Function0) this.extra, this.changed, this.defaults, (o_2) composer, intValue);
            default:
                // Variant 1 passes flag after the Uri and the String, whereas variant 0 passes it
                // second, so slot order is not call order.
                return ConsentWelcomeHeaderKt.c(this.modifier, (Uri) this.value, (String) this.extra, this.flag, this.changed, this.defaults, (o_2) composer, intValue);
        }
    }

    public DocumentUploadLambda(r_2 modifier, Uri uri, String str, boolean flag, int changed, int defaults) {
        this.classId = 1;
        this.modifier = modifier;
        this.value = uri;
        this.extra = str;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }
}
