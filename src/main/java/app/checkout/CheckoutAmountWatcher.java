/*
 * Pushes text typed into the checkout form's fields into the checkout view model. Each instance is
 * bound to one activity and a fixed field index. After each edit, afterTextChanged turns the
 * edited text into a String and posts it to the view-model text holder that the index selects. The
 * other two TextWatcher callbacks do nothing for any index, so edits reach the view model only
 * after a change is complete.
 */
package app.checkout;

import android.text.Editable;
import android.text.TextWatcher;

import com.mobile.whitelabel.base.BaseActivity;
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity;

public final class CheckoutAmountWatcher implements TextWatcher {
    /**
     * Selects the target holder: 0 and 2 both post to amountText, 1 to descriptionText, and any
     * other value, such as 3 or -1, to noteText.
     */
    public final int fieldIndex;
    public final CheckoutActivity activity;

    public CheckoutAmountWatcher(CheckoutActivity checkoutActivity, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.activity = checkoutActivity;
    }

    private final void reportComposingRegion(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void reportCursorMove(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void reportDeletion(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void reportFocusLoss(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void reportInputCommit(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void reportInsertion(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void reportReplacement(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void reportSelectionChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The view model is fetched from the activity on every edit rather than stored, so each
        // call uses whatever requireViewModel returns at that moment.
        BaseActivity baseActivity = this.activity;
        switch (this.fieldIndex) {
            case 0: {
                ((CheckoutViewModel) baseActivity.requireViewModel()).amountText.postValue(String.valueOf(editable));
                break;
            }
            case 1: {
                ((CheckoutViewModel) baseActivity.requireViewModel()).descriptionText.postValue(String.valueOf(editable));
                break;
            }
            case 2: {
                ((CheckoutViewModel) baseActivity.requireViewModel()).amountText.postValue(String.valueOf(editable));
                break;
            }
            default: {
                ((CheckoutViewModel) baseActivity.requireViewModel()).noteText.postValue(String.valueOf(editable));
                break;
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Every branch returns at once, whatever the index.
        switch (this.fieldIndex) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.fieldIndex) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }
}
