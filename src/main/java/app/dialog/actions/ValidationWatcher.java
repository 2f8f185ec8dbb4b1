/*
 * Live validation for a pair of text fields in a bottom-sheet dialog. After each edit it validates
 * the watched field with a validator built from the view model and the dialog, and shows the
 * message on that field's layout. It then lets DialogHolder.updateSubmitState reconcile both
 * fields, both layouts and the submit button.
 */
package app.dialog.actions;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.s0_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog;

final public class ValidationWatcher implements TextWatcher {
    /**
     * Fixed by the constructor used: the seven-argument overload with the dialog last sets 1, and
     * the one with the dialog fourth sets 0.
     */
    public final int mode;
    public final TextInputLayout layout;
    public final TextInputEditText input;
    public final s0_2 viewModel;
    public final TextInputEditText confirmInput;
    public final MaterialButton button;
    public final TextInputLayout confirmLayout;
    public final EdgeToEdgeBottomSheetDialog dialog;

    /**
     * Nothing happens before or during the edit; all work waits for afterTextChanged, which sees
     * the finished text.
     */
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        final int mode = this.mode;
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        final int n4 = this.mode;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        switch (this.mode) {
            case 0: {
                final TextInputEditText input = this.input;
                // A new validator is built on every edit. A null getText() is passed on as null
                // rather than as an empty string, and whatever getErrorMessage returns, null
                // included, goes straight to setError.
                final String error = DialogHolder.createValidator(this.viewModel, this.dialog).validate(input.getText() != null ? input.getText().toString() : null).getErrorMessage();
                final TextInputLayout layout = this.layout;
                layout.setError(error);
                // Mode 0 passes the watched field and its layout first and mode 1 passes them
                // second, with each layout kept in the same slot as its field.
                DialogHolder.updateSubmitState(input, this.confirmInput, this.button, layout, this.confirmLayout);
                break;
            }
            default: {
                final TextInputEditText input2 = this.input;
                final String error2 = DialogHolder.createValidator(this.viewModel, this.dialog).validate(input2.getText() != null ? input2.getText().toString() : null).getErrorMessage();
                final TextInputLayout layout2 = this.layout;
                layout2.setError(error2);
                DialogHolder.updateSubmitState(this.confirmInput, input2, this.button, this.confirmLayout, layout2);
                break;
            }
        }
    }

    public ValidationWatcher(final TextInputLayout layout, final TextInputEditText input, final s0_2 viewModel, final TextInputEditText confirmInput, final MaterialButton button, final TextInputLayout confirmLayout, final EdgeToEdgeBottomSheetDialog dialog) {
        this.mode = 1;
        this.layout = layout;
        this.input = input;
        this.viewModel = viewModel;
        this.confirmInput = confirmInput;
        this.button = button;
        this.confirmLayout = confirmLayout;
        this.dialog = dialog;
    }

    public ValidationWatcher(final TextInputLayout layout, final TextInputEditText input, final s0_2 viewModel, final EdgeToEdgeBottomSheetDialog dialog, final TextInputEditText confirmInput, final MaterialButton button, final TextInputLayout confirmLayout) {
        this.mode = 0;
        this.layout = layout;
        this.input = input;
        this.viewModel = viewModel;
        this.dialog = dialog;
        this.confirmInput = confirmInput;
        this.button = button;
        this.confirmLayout = confirmLayout;
    }
}
