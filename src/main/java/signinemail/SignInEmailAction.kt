/*
 * Runs one of several no-argument actions on the e-mail sign-in screen. An integer code fixed at
 * construction picks the action, so one class can be passed wherever a () -> Unit is expected.
 */
package signinemail

import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.presentation.auth.signin.email.SignInEmailFragment
import com.tenantcloud.tenant.R

/**
 * No-argument actions of [SignInEmailFragment]; [type] selects which action runs.
 */
class SignInEmailAction(
    private val fragment: SignInEmailFragment,
    private val type: Int,
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                fragment.requireBinding().email.requestFocus()
            }
            // Starts the progress indicator, then reads both fields and starts login; the login
            // result handlers stop progress later.
            1 -> {
                fragment.startProgress()
                val viewModel = fragment.requireViewModel()
                val usernameOrEmail = fragment.requireBinding().email.text.toString()
                val password = fragment.requireBinding().password.text.toString()
                viewModel.login(usernameOrEmail, password)
            }
            2 -> fragment.findNavController().navigate(R.id.action_to_reset_password_email)
            3 -> {
                // Marks auth messages as skipped, then finishes navigation with null in place of
                // an accepted-terms value.
                fragment.requireViewModel().skipAuthMessagesObservable.active.postValue(true)
                fragment.finishNavigation(null)
            }
            else -> {
                fragment.stopProgress()
                fragment.requireBinding().email.requestFocus()
            }
        }
    }
}
