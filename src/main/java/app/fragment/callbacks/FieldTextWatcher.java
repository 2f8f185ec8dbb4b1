/*
 * Watches one text field of a ManualBankAccountFragment, chosen by the variant passed at
 * construction, and after every edit posts the field's full text to the matching MutableLiveData
 * on the fragment's view model. requireViewModel is called on each edit rather than cached, so the
 * watcher writes to whatever view model the fragment returns at that moment. beforeTextChanged and
 * onTextChanged return without acting for every variant.
 */
package app.fragment.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.manual.ManualBankAccountFragment;

public final class FieldTextWatcher implements TextWatcher {
    /**
     * 0 is accountName, 1 routingNumber, 2 accountNumber and 3 confirmAccountNumber; any other
     * value, negatives included, selects accountHolderName.
     */
    public final int variant;
    public final ManualBankAccountFragment fragment;

    public FieldTextWatcher(ManualBankAccountFragment manualBankAccountFragment, int variant) {
        this.variant = variant;
        this.fragment = manualBankAccountFragment;
    }

    private final void onTextChanged1(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChanged2(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChanged3(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChanged4(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChanged5(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChanged6(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChanged7(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChanged8(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChanged9(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.variant) {
            case 0:
                // String.valueOf turns a null Editable into the text "null" rather than throwing.
                // postValue hands the value to the main thread, so observers see it only after
                // this call returns, and of several posts made before delivery only the latest
                // reaches them.
                this.fragment.requireViewModel().accountName.postValue(String.valueOf(editable));
                return;
            case 1:
                this.fragment.requireViewModel().routingNumber.postValue(String.valueOf(editable));
                return;
            case 2:
                this.fragment.requireViewModel().accountNumber.postValue(String.valueOf(editable));
                return;
            case 3:
                this.fragment.requireViewModel().confirmAccountNumber.postValue(String.valueOf(editable));
                return;
            default:
                this.fragment.requireViewModel().accountHolderName.postValue(String.valueOf(editable));
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.variant) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.variant) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }
}
