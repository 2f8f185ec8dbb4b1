/*
 * Text watcher that copies the final text of one TellaRio form field into the matching view model
 * value after each edit. kind picks the field: 0 is ssn, 1 is first name, 2 is last name, and
 * anything else is date of birth.
 */
package app.tellario;

import android.text.Editable;
import android.text.TextWatcher;

import com.mobile.whitelabel.presentation.main.rent.reporting.setup.TellaRioProvideInfoFragment;

public final class TellaRioTextWatcher implements TextWatcher {
    public final int kind;
    public final TellaRioProvideInfoFragment fragment;

    public TellaRioTextWatcher(TellaRioProvideInfoFragment tellaRioProvideInfoFragment, int kind) {
        this.kind = kind;
        this.fragment = tellaRioProvideInfoFragment;
    }

    private final void beforeSsnChanged(int start, int count, int after, CharSequence s) {}

    private final void onSsnChanged(int start, int count, int after, CharSequence s) {}

    private final void beforeFirstNameChanged(int start, int count, int after, CharSequence s) {}

    private final void onFirstNameChanged(int start, int count, int after, CharSequence s) {}

    private final void beforeLastNameChanged(int start, int count, int after, CharSequence s) {}

    private final void onLastNameChanged(int start, int count, int after, CharSequence s) {}

    private final void beforeDateOfBirthChanged(int start, int count, int after, CharSequence s) {}

    private final void onDateOfBirthChanged(int start, int count, int after, CharSequence s) {}

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                this.fragment.requireViewModel().ssn.postValue(String.valueOf(editable));
                return;
            case 1:
                this.fragment.requireViewModel().firstName.postValue(String.valueOf(editable));
                return;
            case 2:
                this.fragment.requireViewModel().lastName.postValue(String.valueOf(editable));
                return;
            // The default branch covers kind 3 and any other value, so an unexpected kind writes
            // to the date of birth.
            default:
                this.fragment.requireViewModel().dateOfBirth.postValue(String.valueOf(editable));
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
