/*
 * Runs one of two actions on the reset-password email screen, picked by kind. Kind 0 starts
 * progress, reads the typed email and launches resetPassword in the view model's scope. Any other
 * kind navigates to social sign-in.
 */
package forgotpassword

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.databinding.FragmentResetPasswordEmailBinding
import com.mobile.whitelabel.presentation.auth.reset.email.ResetPasswordEmailFragment
import com.tenantcloud.tenant.R
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController

class ResetEmailFragmentAction(
    private val fragment: ResetPasswordEmailFragment,
    private val kind: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val baseFragment = fragment
                // Progress starts before the request and is stopped by ResetEmailCallback's result
                // branch on success or error.
                baseFragment.startProgress()
                val viewModel = baseFragment.requireViewModel()
                // The email is read exactly as typed, with no trimming or empty check, so an empty
                // field is still sent.
                val email = (baseFragment.requireBinding() as FragmentResetPasswordEmailBinding).email.text.toString()
                // The coroutine runs in viewModelScope, so it is cancelled only when the view
                // model is cleared, not when the fragment's view goes away.
                viewModel.viewModelScope.launch { viewModel.resetPassword(email) }
            }

            else -> {
                fragment.findNavController().navigate(R.id.action_to_sign_in_with_social)
            }
        }
    }
}
