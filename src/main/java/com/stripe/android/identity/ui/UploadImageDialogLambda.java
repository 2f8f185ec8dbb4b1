/*
 * Holds an action and a one-argument callback and passes both to one of two upload-dialog handlers
 * on invoke. classId 0 selects a, and any other value selects b. Neither captured function is
 * called here; both are only forwarded.
 */
package com.stripe.android.identity.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Dispatches invoke to the function selected by classId.
public final class UploadImageDialogLambda implements Function0 {

    public final int classId;
    public final Function0 action;
    public final Function1 callback;

    public UploadImageDialogLambda(Function0 function0, Function1 function1, int classId) {
        this.classId = classId;
        this.action = function0;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return UploadScreenKt$UploadImageDialog$1$1.a(this.action, this.callback);
            default:
                return UploadScreenKt$UploadImageDialog$1$1.b(this.action, this.callback);
        }
    }
}
