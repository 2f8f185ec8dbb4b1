/*
 * Bundles the verification screen's button and dialog handlers as zero-argument functions bound to
 * one VerificationFragment, with the id given at construction choosing the branch invoke runs.
 * VerificationCallback builds these by number as dialog options (ids 1 to 5 and 9), so the
 * numbering must stay in step with those call sites. Any id not listed navigates up.
 */
package app.verification.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.databinding.FragmentAuthVerificationBinding
import com.mobile.whitelabel.presentation.auth.verification.VerificationFragment

/** No-argument actions of the verification screen; [id] selects the action. */
internal class VerificationAction(
    private val fragment: VerificationFragment,
    private val id: Int
) : () -> Unit {
    override operator fun invoke() {
        when (id) {
            // Shows progress, then asks the view model to request a password reset for the email
            // from the navigation arguments.
            0 -> {
                fragment.startProgress()
                fragment.requireViewModel().requestResetPassword(fragment.verificationArgs.email)
            }

            1 -> fragment.findNavController().navigateUp()

            // First option of the details-messages dialog: posts true to closeEvent and finishes
            // navigation with no terms value, leaving progress running.
            2 -> {
                fragment.requireViewModel().closeEvent.postValue(true)
                fragment.finishNavigation(null)
            }

            // Second option of that dialog, which stops progress before leaving.
            3 -> {
                fragment.stopProgress()
                fragment.findNavController().navigateUp()
            }

            4 -> fragment.findNavController().navigateUp()

            5 -> fragment.findNavController().navigateUp()

            // Hides the code field's error text only when it is currently visible.
            6 -> {
                val tvError = (fragment.requireBinding() as FragmentAuthVerificationBinding).verificationCode.error
                if (tvError.visibility == View.VISIBLE) {
                    tvError.visibility = View.GONE
                }
            }

            7 -> fragment.findNavController().navigate(
                directions = ActionToBackupCode(fragment.verificationArgs.secret)
            )

            8 -> {
                fragment.startProgress()
                fragment.requireViewModel().resendCode(fragment.verificationArgs.email)
            }

            // Marks the stored user confirmed and saves it before leaving; when there is no user,
            // the flag is skipped but saveUser still receives null.
            9 -> {
                val dataStore = fragment.requireViewModel().dataStore
                val user = dataStore.getUser().value
                user?.isConfirmed = true
                dataStore.saveUser(user)
                fragment.findNavController().navigateUp()
            }

            10 -> {
                fragment.startProgress()
                fragment.requireViewModel().requestNewCode(true)
            }

            else -> fragment.findNavController().navigateUp()
        }
    }
}
