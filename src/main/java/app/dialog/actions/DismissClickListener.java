/*
 * Click listener that dismisses a bottom-sheet dialog on click, with no action attached.
 */
package app.dialog.actions;

import android.view.View;

import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Chooses among the switch branches; modes 0 to 4 and the default all make the same single
     * dismiss() call, so any int value behaves alike.
     */
    public final int mode;
    public final EdgeToEdgeBottomSheetDialog dialog;

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                // Nothing is registered to run after dismissal here, unlike the listeners that
                // call runAfterDismiss first.
                this.dialog.dismiss();
                break;
            }
            case 1: {
                this.dialog.dismiss();
                break;
            }
            case 2: {
                this.dialog.dismiss();
                break;
            }
            case 3: {
                this.dialog.dismiss();
                break;
            }
            case 4: {
                this.dialog.dismiss();
                break;
            }
            default: {
                this.dialog.dismiss();
                break;
            }
        }
    }

    public DismissClickListener(final EdgeToEdgeBottomSheetDialog dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
