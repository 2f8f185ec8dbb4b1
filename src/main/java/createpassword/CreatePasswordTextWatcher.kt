package createpassword

import android.text.Editable
import android.text.TextWatcher
import com.mobile.whitelabel.presentation.main.more.settings.password.create.CreatePasswordFragment

/**
 * Kind 0 puts the new password's text into errorMessage, every other kind the confirmation's
 * into successEvent (the values the field validators read).
 */
class CreatePasswordTextWatcher(
    private val fragment: CreatePasswordFragment,
    private val kind: Int,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.requireViewModel()
        when (kind) {
            0 -> viewModel.errorMessage.value = s?.toString() ?: ""
            else -> viewModel.successEvent.value = s?.toString() ?: ""
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
