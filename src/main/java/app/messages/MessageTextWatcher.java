package app.messages;

import android.text.Editable;
import android.text.TextWatcher;

import com.mobile.whitelabel.presentation.main.details.messages.sm.SendMessageFragment;

public final class MessageTextWatcher implements TextWatcher {
    // Selects which view model field receives the text.
    public final int action;
    public final SendMessageFragment fragment;

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.action;
        SendMessageFragment fragment = this.fragment;
        // Actions 0 to 3 map to first name, last name, phone and email (as SendMessageFragment passes
        // them); any other value writes the
        // message text. A null Editable becomes the string "null".
        switch (i) {
            case 0:
                fragment.requireViewModel().firstNameText.postValue(String.valueOf(editable));
                return;
            case 1:
                fragment.requireViewModel().lastNameText.postValue(String.valueOf(editable));
                return;
            case 2:
                fragment.requireViewModel().phoneText.postValue(String.valueOf(editable));
                return;
            case 3:
                fragment.requireViewModel().emailText.postValue(String.valueOf(editable));
                return;
            default:
                fragment.requireViewModel().messageText.postValue(String.valueOf(editable));
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // These two callbacks do nothing, so only the text after each change is forwarded.
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public MessageTextWatcher(SendMessageFragment sendMessageFragment, int action) {
        this.action = action;
        this.fragment = sendMessageFragment;
    }
}
