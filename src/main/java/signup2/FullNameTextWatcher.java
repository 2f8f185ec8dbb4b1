/*
 * Text watcher for one of the two sign-up name fields. After each change it pushes the field's
 * text to the fragment's view model: fieldIndex 0 posts to the primary errors live data, and any
 * other index posts to the secondary one. The before-change and during-change callbacks only read
 * fieldIndex.
 */
package signup2;

import android.text.Editable;
import android.text.TextWatcher;

import com.mobile.whitelabel.presentation.auth.signup.fullname.SignUpFullNameFragment;

public final class FullNameTextWatcher implements TextWatcher {
    public final int fieldIndex;
    public final SignUpFullNameFragment fragment;

    public FullNameTextWatcher(final SignUpFullNameFragment fragment, final int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.fragment = fragment;
    }

    private final void onFirstNameChanged(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void beforeFirstNameChanged(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void onLastNameChanged(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void beforeLastNameChanged(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        switch (this.fieldIndex) {
            default: {
                // String.valueOf turns a null editable into the text "null" instead of throwing.
                // postValue accepts the update from any thread and delivers it later on the main
                // thread.
                this.fragment.requireViewModel().getSecondaryErrors().postValue(String.valueOf(editable));
                break;
            }
            case 0: {
                this.fragment.requireViewModel().getPrimaryErrors().postValue(String.valueOf(editable));
            }
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        final int fieldIndex = this.fieldIndex;
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        final int fieldIndex = this.fieldIndex;
    }
}
