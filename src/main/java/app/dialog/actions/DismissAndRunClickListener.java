/*
 * Click listener that closes a dialog and then runs a no-argument action, both inside the same
 * click callback.
 */
package app.dialog.actions;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

final public class DismissAndRunClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final Function0 action;

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                // Dismiss comes before invoke in every mode, so the action runs after dismiss()
                // has been called; if invoke throws, the dialog has already been dismissed.
                this.dialog.dismiss();
                this.action.invoke();
                break;
            }
            case 1: {
                this.dialog.dismiss();
                this.action.invoke();
                break;
            }
            default: {
                this.dialog.dismiss();
                this.action.invoke();
                break;
            }
        }
    }

    public DismissAndRunClickListener(final Dialog dialog, final Function0 action, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.action = action;
    }
}
