/*
 * Click listener for a bottom-sheet option that dismisses the dialog and gets a caller-supplied
 * action run. In most modes the action is wrapped in a DelegatingFunction tagged with a per-mode
 * number and handed to the dialog's runAfterDismiss before dismiss() is called. Mode 6 instead
 * invokes the action directly, before dismissing.
 */
package app.dialog.actions;

import android.view.View;

import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog;

import app.verification.ui.DelegatingFunction;

import kotlin.jvm.functions.Function0;

final public class DialogOptionClickListener implements View.OnClickListener {
    /**
     * Selects the branch, and with it the number given to DelegatingFunction; it is set once at
     * construction.
     */
    public final int mode;
    public final EdgeToEdgeBottomSheetDialog dialog;
    public final Function0 action;

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                // The wrapper is registered before dismiss(), so the dialog already holds it when
                // dismissal begins. For example, mode 0 passes 10 and mode 3 passes 14. Any mode
                // outside 0 to 9 falls to the default, which passes 8.
                this.dialog.runAfterDismiss(new DelegatingFunction(this.action, 10));
                this.dialog.dismiss();
                break;
            }
            case 1: {
                this.dialog.runAfterDismiss(new DelegatingFunction(this.action, 6));
                this.dialog.dismiss();
                break;
            }
            case 2: {
                this.dialog.runAfterDismiss(new DelegatingFunction(this.action, 12));
                this.dialog.dismiss();
                break;
            }
            case 3: {
                this.dialog.runAfterDismiss(new DelegatingFunction(this.action, 14));
                this.dialog.dismiss();
                break;
            }
            case 4: {
                this.dialog.runAfterDismiss(new DelegatingFunction(this.action, 13));
                this.dialog.dismiss();
                break;
            }
            case 5: {
                this.dialog.runAfterDismiss(new DelegatingFunction(this.action, 5));
                this.dialog.dismiss();
                break;
            }
            case 6: {
                // Mode 6 calls the action synchronously while the dialog is still showing, then
                // dismisses it; this is the mode the two-argument constructor fixes.
                this.action.invoke();
                this.dialog.dismiss();
                break;
            }
            case 7: {
                this.dialog.runAfterDismiss(new DelegatingFunction(this.action, 9));
                this.dialog.dismiss();
                break;
            }
            case 8: {
                this.dialog.runAfterDismiss(new DelegatingFunction(this.action, 11));
                this.dialog.dismiss();
                break;
            }
            case 9: {
                this.dialog.runAfterDismiss(new DelegatingFunction(this.action, 7));
                this.dialog.dismiss();
                break;
            }
            default: {
                this.dialog.runAfterDismiss(new DelegatingFunction(this.action, 8));
                this.dialog.dismiss();
                break;
            }
        }
    }

    public DialogOptionClickListener(final EdgeToEdgeBottomSheetDialog dialog, final Function0 action, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.action = action;
    }

    public DialogOptionClickListener(final Function0 action, final EdgeToEdgeBottomSheetDialog dialog) {
        this.mode = 6;
        this.action = action;
        this.dialog = dialog;
    }
}
