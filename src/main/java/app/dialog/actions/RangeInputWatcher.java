/*
 * Keeps a min/max price range in step with two text fields of an ItemClickListener owner. Mode 0
 * watches the minimum field and any other mode watches the maximum. After each edit the seek bar's
 * range listener is detached and both fields are parsed with UiUtils.parsePrice. The pair then
 * goes to ItemClickListener.updateRange together with the field that was not edited.
 */
package app.dialog.actions;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.task.UiUtils;

import com.mobile.whitelabel.utils.ui.rangeSeekBar.RangeSeekBar;

final public class RangeInputWatcher implements TextWatcher {
    public final int mode;
    public final ItemClickListener owner;

    @Override
    public final void afterTextChanged(final Editable editable) {
        switch (this.mode) {
            case 0: {
                final ItemClickListener owner = this.owner;
                final RangeSeekBar rangeSeekBar = owner.rangeSeekBar;
                if (rangeSeekBar != null) {
                    // Cleared before updateRange runs; this class never sets the listener back,
                    // and a null seek bar is skipped.
                    rangeSeekBar.setOnRangeChangedListener(null);
                }
                final EditText maxInput = owner.maxInput;
                // The minimum is parsed with owner.minValue and true, the maximum with
                // owner.maxValue and false; a null input reaches parsePrice as the string "null"
                // via String.valueOf.
                final float max = UiUtils.parsePrice(String.valueOf(maxInput != null ? maxInput.getText() : null), owner.maxValue, false);
                ItemClickListener.updateRange(owner, UiUtils.parsePrice(String.valueOf(editable), owner.minValue, true), max, owner.maxInput);
                break;
            }
            default: {
                final ItemClickListener owner2 = this.owner;
                final RangeSeekBar rangeSeekBar2 = owner2.rangeSeekBar;
                if (rangeSeekBar2 != null) {
                    rangeSeekBar2.setOnRangeChangedListener(null);
                }
                final float max2 = UiUtils.parsePrice(String.valueOf(editable), owner2.maxValue, false);
                final EditText minInput = owner2.minInput;
                ItemClickListener.updateRange(owner2, UiUtils.parsePrice(String.valueOf(minInput != null ? minInput.getText() : null), owner2.minValue, true), max2, owner2.minInput);
                break;
            }
        }
    }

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

    public RangeInputWatcher(final ItemClickListener owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
