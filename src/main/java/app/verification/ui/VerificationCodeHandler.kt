/*
 * Routes a submitted code to one verification continuation, chosen by the integer given at
 * construction. Each branch looks up the fragment's view model when invoked and launches the
 * continuation in viewModelScope. The work is therefore tied to the view model's lifetime, and
 * invoke returns before the request finishes. Results come back only through the view model's
 * observable fields.
 */
package app.verification.ui

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.presentation.auth.verification.VerificationFragment
import kotlinx.coroutines.launch

// Sends the entered code to the verification request selected by [code].
class VerificationCodeHandler(
    private val fragment: VerificationFragment,
    private val code: Int,
) : Function2<String, String, Unit> {

    override fun invoke(
        secret: String,
        enteredCode: String,
    ) {
        // Codes 1 and 2 run the same call. Code 4 passes only the entered code. Code 3 and every
        // value not matched above read email from the fragment's arguments and ignore secret.
        when (this.code) {
            0 -> {
                val viewModel = this.fragment.requireViewModel()
                viewModel.viewModelScope.launch {
                    confirmNewDeviceContinuation(viewModel, secret, enteredCode)
                }
            }
            1 -> {
                val viewModel = this.fragment.requireViewModel()
                viewModel.viewModelScope.launch {
                    verifyTwoFactorContinuation(viewModel, secret, enteredCode)
                }
            }
            2 -> {
                val viewModel = this.fragment.requireViewModel()
                viewModel.viewModelScope.launch {
                    verifyTwoFactorContinuation(viewModel, secret, enteredCode)
                }
            }
            3 -> {
                val viewModel = this.fragment.requireViewModel()
                val email = this.fragment.verificationArgs.email
                viewModel.viewModelScope.launch {
                    signUpEmailVerificationContinuation(viewModel, email, enteredCode)
                }
            }
            4 -> {
                val viewModel = this.fragment.requireViewModel()
                viewModel.viewModelScope.launch {
                    verifyCodeContinuation(viewModel, enteredCode)
                }
            }
            else -> {
                val viewModel = this.fragment.requireViewModel()
                val email = this.fragment.verificationArgs.email
                viewModel.viewModelScope.launch {
                    verifyResetPasswordCodeContinuation(viewModel, email, enteredCode)
                }
            }
        }
    }
}
