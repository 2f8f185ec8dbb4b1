/*
 * Acts as a no-argument click callback for the change-password screen. On submit it starts the
 * fragment's progress, copies the three field texts into plain strings, then launches a coroutine
 * in the view model's scope to send them. The outcome is not returned here; it comes back through
 * the view model.
 */
package app.changepassword

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.presentation.main.more.settings.password.change.ChangePasswordFragment
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController

class ChangePasswordClickHandler(
    private val fragment: ChangePasswordFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 submits the password form, every other kind navigates back.
        when (kind) {
            0 -> {
            fragment.startProgress()
            val viewModel = fragment.requireViewModel()
            val binding = fragment.requireBinding()
            val passwordCurrent = binding.passwordForm.currentPassword.text.toString()
            val passwordNew = binding.passwordForm.newPassword.text.toString()
            val passwordConfirmation = binding.passwordForm.newConfirmPassword.text.toString()
            // The texts are read before launch, so the coroutine never touches the views.
            viewModel.viewModelScope.launch {
                updatePasswordCoroutine(viewModel, passwordCurrent, passwordNew, passwordConfirmation)
            }
        }
            1 -> {
            fragment.findNavController().navigateUp()
        }
            else -> {
            fragment.findNavController().navigateUp()
        }
        }
    }
}
