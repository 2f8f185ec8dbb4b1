/*
 * Packs the new-password fragment's no-argument actions into one function object, and the
 * constructor's id picks which branch runs on invoke. Ids 0 and 1 go to the social sign-in
 * destination. Id 2 hides a visible pin error. Id 3 marks the pin as not entered and refreshes the
 * save button. Every other id builds the reset request from the navigation arguments and the form,
 * then submits it.
 */
package app.reset

import android.view.View
import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.reset.ResetPasswordRequest
import com.mobile.whitelabel.presentation.auth.reset.password.ResetPasswordNewPassFragment
import com.tenantcloud.tenant.R
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

// [id] selects which of the fragment's no-argument actions this instance performs.
class ResetPasswordActions(
    private val fragment: ResetPasswordNewPassFragment,
    val id: Int
) : () -> Unit {

    override fun invoke() {
        when(id) {
            1 -> fragment.findNavController().navigate(R.id.action_to_sign_in_with_social)
            2 -> {
                val pinCodeError = fragment.requireBinding().pinView.error
                if (pinCodeError.visibility == View.VISIBLE) {
                    pinCodeError.visibility = View.GONE
                }
            }
            3 -> {
                fragment.isPinCodeEntered = false
                // The second argument is true only when stateHolder's value is exactly true, so a
                // null value counts as false.
                fragment.updateSaveButton(false, fragment.requireViewModel().stateHolder.value == true)
            }
            0 -> fragment.findNavController().navigate(R.id.action_to_sign_in_with_social)
            else -> {
                fragment.startProgress()
                val viewModel = fragment.requireViewModel()
                // A fresh request is built on every submit from the arguments and the current text
                // of both password fields, replacing any earlier request on the view model.
                viewModel.request = ResetPasswordRequest(
                    fragment.args.emial,
                    fragment.args.verificationCode,
                    fragment.requireBinding().createPasswordForm.newPassword.text.toString(),
                    fragment.requireBinding().createPasswordForm.newConfirmPassword.text.toString()
                )
                // The pin text is attached only when the arguments require two-factor; otherwise
                // twoFactorAuthCode stays as the new request was built.
                if (fragment.args.isTwoFactorRequired) {
                    fragment.requireViewModel().request.twoFactorAuthCode =
                        fragment.requireBinding().pinView.code.text.toString()
                }
                val submitViewModel = fragment.requireViewModel()
                // The submit runs on viewModelScope, so it belongs to the view model's lifetime;
                // its outcome comes back through the view model's live data, not here.
                submitViewModel.viewModelScope.launch {
                    SubmitResetPasswordCoroutine(submitViewModel).submit()
                }
            }
        }
    }
}
