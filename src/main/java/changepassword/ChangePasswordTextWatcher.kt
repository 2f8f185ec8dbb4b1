package changepassword

import android.text.Editable
import android.text.TextWatcher
import com.mobile.whitelabel.presentation.main.more.settings.password.change.ChangePasswordFragment

/**
 * Kind 0 puts the current password's text into passwordErrors, kind 1 the new password's into
 * errorMessage and every other kind the confirmation's into successEvent (the values the
 * fragment's field validators read).
 */
class ChangePasswordTextWatcher(
    private val fragment: ChangePasswordFragment,
    private val kind: Int,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.requireViewModel()
        when (kind) {
            0 -> viewModel.passwordErrors.value = s?.toString() ?: ""
            1 -> viewModel.errorMessage.value = s?.toString() ?: ""
            else -> viewModel.successEvent.value = s?.toString() ?: ""
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
