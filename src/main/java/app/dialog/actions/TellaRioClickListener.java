/*
 * Click listener for a two-option TellaRioType choice. It marks the chosen option on the two text
 * views via DialogHolder.selectTellaRioType, then registers a TellaRioChoiceAction with
 * runAfterDismiss and dismisses the dialog.
 */
package app.dialog.actions;

import android.view.View;
import android.widget.TextView;

import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog;
import com.mobile.whitelabel.enums.TellaRioType;

import kotlin.jvm.functions.Function1;

final public class TellaRioClickListener implements View.OnClickListener {
    public final int mode;
    public final EdgeToEdgeBottomSheetDialog dialog;
    public final TextView firstView;
    public final TextView secondView;
    public final Function1 callback;

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                // The view marking happens at once, while the callback is deferred to the
                // registered action. Mode 0 pairs PastOngoing with action mode 0, and any other
                // mode pairs Ongoing with action mode 1, so the marked type and the reported type
                // match.
                DialogHolder.selectTellaRioType(this.firstView, this.secondView, TellaRioType.PastOngoing);
                this.dialog.runAfterDismiss(new TellaRioChoiceAction(this.callback, 0));
                this.dialog.dismiss();
                break;
            }
            default: {
                DialogHolder.selectTellaRioType(this.firstView, this.secondView, TellaRioType.Ongoing);
                this.dialog.runAfterDismiss(new TellaRioChoiceAction(this.callback, 1));
                this.dialog.dismiss();
                break;
            }
        }
    }

    public TellaRioClickListener(final EdgeToEdgeBottomSheetDialog dialog, final TextView firstView, final TextView secondView, final Function1 callback, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.firstView = firstView;
        this.secondView = secondView;
        this.callback = callback;
    }
}
