/*
 * Sends each edit of one sign-up text field to the fragment's view model, choosing the target by
 * the field code fixed at construction; only the email field also resets validation and the
 * Continue button.
 */
package app.actions2;

import android.text.Editable;
import android.text.TextWatcher;

import com.mobile.whitelabel.presentation.auth.signup.email.SignUpEmailFragment;

import kotlin.Pair;

public final class SignUpEmailTextWatcher implements TextWatcher {
    public final SignUpEmailFragment fragment;
    /**
     * 0 selects email, 1 references and 2 contacts; any other value posts to the navigation state.
     */
    public final int watchedField;

    public SignUpEmailTextWatcher(SignUpEmailFragment signUpEmailFragment, int watchedField) {
        this.watchedField = watchedField;
        fragment = signUpEmailFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int n = watchedField;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    // String.valueOf turns a null Editable into the text "null", not an empty
                    // string.
                    this.fragment.requireViewModel().getNavigationState().postValue(String.valueOf(editable));
                    return;
                }
                this.fragment.requireViewModel().getContactsState().postValue(String.valueOf(editable));
                return;
            }
            this.fragment.requireViewModel().getReferencesState().postValue(String.valueOf(editable));
            return;
        }
        // Resetting the pair to (null, false) drops any earlier validation result before the new
        // email is posted, and the button then takes its enabled flag from the pair's second
        // element.
        Pair<String, Boolean> pair = new Pair<>(null, false);
        this.fragment.setValidationState(pair);
        this.fragment.requireBinding().buttonContinue.setEnabled(this.fragment.getValidationState().getSecond());
        this.fragment.requireViewModel().getEmailField().postValue(String.valueOf(editable));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
