/*
 * Click listener that registers a TextSubmitAction, holding the callback and the text field, with
 * the dialog's runAfterDismiss, then dismisses the dialog.
 */
package app.dialog.actions;

import android.view.View;
import android.widget.EditText;

import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog;

import kotlin.jvm.functions.Function1;

final public class SubmitTextClickListener implements View.OnClickListener {
    public final int mode;
    public final EdgeToEdgeBottomSheetDialog dialog;
    public final Function1 onSubmit;
    public final EditText input;

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                // Mode 0 builds the action in mode 0 and any other mode builds it in mode 1. The
                // field is not read here but when the action runs, so edits made up to then are
                // included.
                this.dialog.runAfterDismiss(new TextSubmitAction(this.onSubmit, this.input, 0));
                this.dialog.dismiss();
                break;
            }
            default: {
                this.dialog.runAfterDismiss(new TextSubmitAction(this.onSubmit, this.input, 1));
                this.dialog.dismiss();
                break;
            }
        }
    }

    public SubmitTextClickListener(final EdgeToEdgeBottomSheetDialog dialog, final Function1 onSubmit, final EditText input, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.onSubmit = onSubmit;
        this.input = input;
    }
}
