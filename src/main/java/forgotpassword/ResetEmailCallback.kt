/*
 * Handles the reset-password email screen's callbacks, and kind picks the branch. Kind 0 navigates
 * back, kind 1 reacts to the Res result of the reset request, and kind 2 or any other value shows
 * an ErrorResponse in a dialog. Kind 1 stops progress and then either moves on with
 * requestPasswordReset or shows errors. For errors it builds kind 2 and kind 3 instances of this
 * same class as the dialog callbacks passed to handleErrors.
 */
package forgotpassword

import com.mobile.whitelabel.databinding.FragmentResetPasswordEmailBinding
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.auth.reset.email.ResetPasswordEmailFragment
import androidx.navigation.fragment.findNavController

class ResetEmailCallback(private val fragment: ResetPasswordEmailFragment, private val kind: Int) :
    Function1<Any?, Unit> {

    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                fragment.findNavController().navigateUp()
                return
            }

            1 -> {
                val res = p1 as Res<Unit>
                // A result that was already handled returns at once, so the same event is never
                // acted on twice.
                if (!res.contentIfNotHandled) return
                // Success moves on through requestPasswordReset, the same call used below for the
                // not-found email message.
                if (res is Res.SUCCESS<*>) {
                    fragment.stopProgress()
                    fragment.requestPasswordReset()
                } else if (res is Res.ERROR) {
                    fragment.stopProgress()
                    (fragment.requireBinding() as FragmentResetPasswordEmailBinding).buttonResetPassword.isEnabled = false
                    val errors = res.error.errors
                    if (errors != null) {
                        // Each entry maps a field key to a list of messages, and only the email
                        // key is handled inline.
                        for ((key, value) in errors) {
                            // Other email messages are joined with newlines and shown on the email
                            // field, so ["a", "b"] becomes "a\nb".
                            if (key == "email") {
                                // An unknown address goes on the same way as a successful request.
                                if (value.contains("Sorry, we can’t find this email.")) {
                                    fragment.requestPasswordReset()
                                } else {
                                    (fragment.requireBinding() as FragmentResetPasswordEmailBinding).emailHolder.error =
                                        value.joinToString("\n")
                                }
                            } else {
                                // handleErrors runs once for each non-email key, each time with
                                // the whole error and a kind 2 callback.
                                fragment.handleErrors(res.error, true) { ResetEmailCallback(fragment, 2)(it) }
                            }
                        }
                    } else {
                        // With no field errors, the whole error goes to handleErrors with a kind 3
                        // callback, which behaves like kind 2.
                        fragment.handleErrors(res.error, true) { ResetEmailCallback(fragment, 3)(it) }
                    }
                    return
                } else {
                    // Any other Res subtype is ignored.
                    return
                }
            }

            2 -> {
                // p1 must be an ErrorResponse, or the cast throws.
                fragment.showDialog(p1 as ErrorResponse)
                return
            }

            else -> {
                fragment.showDialog(p1 as ErrorResponse)
                return
            }
        }
    }
}
