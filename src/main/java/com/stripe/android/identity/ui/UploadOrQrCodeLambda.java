/*
 * Forwards two strings, a callback and a changed value, plus the composer and flags given to
 * invoke, to either UploadScreenKt.g (classId 0) or QrCodeWebViewKt.f (any other classId). Both
 * targets take firstText before secondText, which matches the constructor's order. The chosen
 * function's result is returned.
 */
package com.stripe.android.identity.ui;

import com.stripe.android.paymentsheet.paymentdatacollection.polling.QrCodeWebViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.snapshot.o_2;

// Dispatches invoke to the composable selected by classId.
public final class UploadOrQrCodeLambda implements Function2 {

    public final Function0 callback;
    public final int classId;
    public final String secondText;
    public final String firstText;
    public final int changed;

    public UploadOrQrCodeLambda(String firstText, String secondText, Function0 callback, int changed, int classId) {
        this.classId = classId;
        this.firstText = firstText;
        this.secondText = secondText;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Unboxing happens before dispatch, so a null flags value throws NullPointerException
        // whichever target is selected.
        int intValue = ((Integer) flags).intValue();
        switch (this.classId) {
            case 0:
                return UploadScreenKt.g(this.firstText, this.secondText, this.callback, this.changed, (o_2) composer, intValue);
            default:
                return QrCodeWebViewKt.f(this.firstText, this.secondText, this.callback, this.changed, (o_2) composer, intValue);
        }
    }
}
