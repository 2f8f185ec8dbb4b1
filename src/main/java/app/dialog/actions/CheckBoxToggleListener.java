/*
 * Click listener that flips the stored check box on every click, whatever view was clicked; the
 * view argument is ignored.
 */
package app.dialog.actions;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxToggleListener implements View.OnClickListener {
    public final int mode;
    public final CheckBox checkBox;

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                // toggle() inverts the current checked state, so two clicks return the box to
                // where it started; every mode does the same.
                this.checkBox.toggle();
                break;
            }
            case 1: {
                this.checkBox.toggle();
                break;
            }
            default: {
                this.checkBox.toggle();
                break;
            }
        }
    }

    public CheckBoxToggleListener(final CheckBox checkBox, final int mode) {
        this.mode = mode;
        this.checkBox = checkBox;
    }
}
