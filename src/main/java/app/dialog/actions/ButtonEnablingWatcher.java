/*
 * Keeps a button's enabled state in step with a text field: after each edit the button is enabled
 * when the text is non-empty and disabled when it is empty.
 */
package app.dialog.actions;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

final public class ButtonEnablingWatcher implements TextWatcher {
    public final int mode;
    public final Button button;

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        switch (this.mode) {
            default: {}
        }
    }

    public ButtonEnablingWatcher(final Button button, final int mode) {
        this.mode = mode;
        this.button = button;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        switch (this.mode) {
            case 0: {
                // Only length is tested, so a single space enables the button and deleting the
                // last character disables it; every mode applies the same rule.
                this.button.setEnabled(String.valueOf(editable).length() > 0);
                break;
            }
            default: {
                this.button.setEnabled(String.valueOf(editable).length() > 0);
                break;
            }
        }
    }
}
