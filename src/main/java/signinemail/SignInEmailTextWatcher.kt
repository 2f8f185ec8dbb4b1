/*
 * Text watchers for the sign-in fields: one copies each finished edit into the fragment's view
 * model, chosen by a field index, and the other ignores all events.
 */
package signinemail

import android.text.Editable
import android.text.TextWatcher
import com.mobile.whitelabel.presentation.auth.signin.email.SignInEmailFragment

/**
 * Copies the typed text into the view model: [field] 0 is the e-mail, 1 the password.
 */
class SignInEmailTextWatcher(
    private val fragment: SignInEmailFragment,
    private val field: Int,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Runs after each edit, and a null Editable is stored as an empty string.
     */
    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.requireViewModel()
        val text = s?.toString() ?: ""
        when (field) {
            // Any field value other than 0 writes to the password.
            0 -> viewModel.emailText.value = text
            else -> viewModel.passwordText.value = text
        }
    }
}

/** A text watcher that reacts to nothing. */
class EmptyTextWatcher : TextWatcher {
    /**
     * All three callbacks are empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
