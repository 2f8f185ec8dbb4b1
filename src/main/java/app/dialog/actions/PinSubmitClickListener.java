/*
 * Click listener that, on submit, packs the action, the PIN view and two text inputs into a
 * SwitchedAction. It registers that with the dialog's runAfterDismiss and then dismisses the
 * dialog.
 */
package app.dialog.actions;

import android.view.View;

import com.chaos.view.PinView;
import com.google.android.material.textfield.TextInputEditText;
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog;
import com.mobile.whitelabel.base.extension.SwitchedAction;

import app.form.DialogContentLambda;

public final class PinSubmitClickListener implements View.OnClickListener
{
    public final EdgeToEdgeBottomSheetDialog dialog;
    public final DialogContentLambda action;
    public final PinView pinView;
    public final TextInputEditText primaryInput;
    public final TextInputEditText secondaryInput;

    public PinSubmitClickListener(final EdgeToEdgeBottomSheetDialog dialog, final DialogContentLambda action, final PinView pinView, final TextInputEditText primaryInput, final TextInputEditText secondaryInput) {
        this.dialog = dialog;
        this.action = action;
        this.pinView = pinView;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
    }
    
    @Override
    public final void onClick(final View view) {
        // A new SwitchedAction is made on each click and receives the views themselves, not their
        // text, so any reading of the entered values happens inside it; the 3 is passed through
        // unchanged.
        final SwitchedAction switchedAction = new SwitchedAction(3, this.action, this.pinView, this.primaryInput, this.secondaryInput);
        final EdgeToEdgeBottomSheetDialog dialog = this.dialog;
        dialog.runAfterDismiss(switchedAction);
        dialog.dismiss();
    }
}
