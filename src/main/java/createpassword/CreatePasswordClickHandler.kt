package createpassword

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.presentation.main.more.settings.password.create.CreatePasswordFragment
import kotlinx.coroutines.launch

/**
 * Kind 0 sends the new password and its confirmation; every other kind navigates back.
 */
class CreatePasswordClickHandler(
    private val fragment: CreatePasswordFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // RefreshCallback(4) stops this progress once the result is handled.
                fragment.startProgress()
                val viewModel = fragment.requireViewModel()
                val form = fragment.requireBinding().createPasswordForm
                val password = form.newPassword.text.toString()
                val passwordConfirmation = form.newConfirmPassword.text.toString()
                viewModel.viewModelScope.launch {
                    viewModel.createPassword(password, passwordConfirmation)
                }
            }
            else -> fragment.findNavController().navigateUp()
        }
    }
}
