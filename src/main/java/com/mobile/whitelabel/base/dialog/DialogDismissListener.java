/*
 * A single dismiss listener whose target object is read three ways depending on kind, cast only
 * when the dialog is dismissed.
 */
package com.mobile.whitelabel.base.dialog;

import android.content.DialogInterface;

import app.dialog.actions.Function0Holder;


public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    public DialogDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Only kind 0 passes the dismissed dialog on. Kind 1 expects the target to be a Function0
        // itself, and any other kind expects a Function0Holder and runs its onDismiss field.
        switch (kind) {
            case 0:
                EdgeToEdgeBottomSheetDialog.runDismissAction((EdgeToEdgeBottomSheetDialog) this.target, dialogInterface);
                break;
            case 1:
                ((kotlin.jvm.functions.Function0<?>) this.target).invoke();
                break;
            default:
                ((Function0Holder) this.target).onDismiss.invoke();
                break;
        }
    }
}
