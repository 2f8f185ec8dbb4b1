/*
 * Click listener over a shared Function0Holder: kind 0 focuses the start input view, kind 1 the
 * end input view, and any other kind resets the range seek bar's selection.
 */
package app.dialog.actions;

import android.view.View;

import com.mobile.whitelabel.utils.ui.rangeSeekBar.RangeSeekBar;

public final class FocusOnClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0Holder owner;

    public FocusOnClickListener(Function0Holder function0Holder, int kind) {
        this.kind = kind;
        this.owner = function0Holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                View view2 = this.owner.startInputView;
                // Views are read from the holder at click time, so a listener attached before a
                // view is set does nothing until it is set.
                if (view2 != null) {
                    view2.requestFocus();
                    return;
                }
                return;
            case 1:
                View view3 = this.owner.endInputView;
                if (view3 != null) {
                    view3.requestFocus();
                    return;
                }
                return;
            default:
                RangeSeekBar rangeSeekBar = this.owner.rangeSeekBar;
                if (rangeSeekBar != null) {
                    // Resets the selection to the span from 0 to 200; with no seek bar set, the
                    // click does nothing.
                    rangeSeekBar.setSelectedRange(0.0f, 200.0f);
                    return;
                }
                return;
        }
    }
}
