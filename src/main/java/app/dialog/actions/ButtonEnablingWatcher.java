package app.dialog.actions;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

final public class ButtonEnablingWatcher implements TextWatcher {
    public final int mode;
    public final Button button;

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        final int mode = this.mode;
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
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
