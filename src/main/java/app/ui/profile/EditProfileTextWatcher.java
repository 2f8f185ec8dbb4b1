/*
 * Posts the full current text of an edited field to the fragment's view model after every change,
 * with the target fixed at construction by kind.
 */
package app.ui.profile;

import android.text.Editable;
import android.text.TextWatcher;

import com.mobile.whitelabel.presentation.main.more.settings.edit.EditProfileFragment;

/**
 * Routes edited text to the view model: kind 0 feeds signOutResult, kind 1 feeds
 * deleteAccountResult, and any other kind feeds phoneNumber (the phone field's text, which the
 * phone validator checks).
 */
public final class EditProfileTextWatcher implements TextWatcher {
    public final int kind;
    public final EditProfileFragment fragment;

    public EditProfileTextWatcher(EditProfileFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    // Per-field change callbacks; they do nothing.

    private void beforeFirstFieldChanged(int start, int before, int count, CharSequence s){
    }

    private void onFirstFieldChanged(int start, int before, int count, CharSequence s){
    }

    private void beforeSecondFieldChanged(int start, int before, int count, CharSequence s){
    }

    private void onSecondFieldChanged(int start, int before, int count, CharSequence s){
    }

    private void beforeThirdFieldChanged(int start, int before, int count, CharSequence s){
    }

    private void onThirdFieldChanged(int start, int before, int count, CharSequence s){
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text "null" rather than throwing. The view
        // model is cast to EditProfileViewModel on every edit, so any other type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((EditProfileViewModel) this.fragment.requireViewModel()).signOutResult.postValue(String.valueOf(editable));
                return;
            case 1:
                ((EditProfileViewModel) this.fragment.requireViewModel()).deleteAccountResult.postValue(String.valueOf(editable));
                return;
            default:
                ((EditProfileViewModel) this.fragment.requireViewModel()).getPhoneNumber().postValue(String.valueOf(editable));
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // For every kind this callback has no effect; all of the work happens in afterTextChanged.
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // For every kind this callback has no effect; all of the work happens in afterTextChanged.
        int kind = this.kind;
    }
}
