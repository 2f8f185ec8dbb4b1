/*
 * Routes the verification screen's one-argument callbacks through a single function type, with the
 * constructor id choosing the branch. Id 0 submits the code, id 2 resolves strings, ids 1, 4 and 6
 * reset the code field, and ids 3 and 5 show error dialogs; id 7 onward consume Res results from
 * the view model and act only when contentIfNotHandled is true. Branches create further
 * VerificationCallback and VerificationAction objects by number, so ids must match across both
 * classes. Every branch returns Unit except id 2, which returns the resolved text.
 */
package app.verification.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import app.dialog.actions.DialogType
import roles.parseRoleWarning
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.databinding.FragmentAuthVerificationBinding
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.presentation.auth.verification.VerificationFragment
import com.tenantcloud.tenant.R

/** Single-argument callbacks of the verification screen; [id] selects the handler. */
internal class VerificationCallback(
    private val fragment: VerificationFragment,
    private val id: Int
) : (Any) -> Any {
    override operator fun invoke(value: Any): Any {
        when (id) {
            // Casts the value to the typed code and submits it after showing progress, passing the
            // arguments' secret first and the typed value second.
            0 -> {
                val secret = value as String
                fragment.startProgress()
                fragment.submitHandler(fragment.verificationArgs.secret, secret)
            }

            // Empties the code field and shows its error text; ids 4 and 6 repeat this and serve
            // as error fallbacks for the id 12-style and id 10 results below.
            1 -> {
                (fragment.requireBinding() as FragmentAuthVerificationBinding).verificationCode.code.setText(
                    ""
                )
                (fragment.requireBinding() as FragmentAuthVerificationBinding).verificationCode.error.visibility =
                    View.VISIBLE
            }

            // Resolves a string resource id to text and returns it early; this is what
            // parseRoleWarning receives as keySelector in the WARNING branch.
            2 -> {
                val msg = value as Int
                return fragment.getString(msg)
            }

            // Shows the error in a dialog; the id 7 branch uses it as the error fallback.
            3 -> {
                val error = value as ErrorResponse
                fragment.showDialog(error = error)
            }

            4 -> {
                (fragment.requireBinding() as FragmentAuthVerificationBinding).verificationCode.code.setText(
                    ""
                )
                (fragment.requireBinding() as FragmentAuthVerificationBinding).verificationCode.error.visibility =
                    View.VISIBLE
            }

            // Same error dialog as id 3; the id 11 branch uses it as its error fallback.
            5 -> {
                val error = value as ErrorResponse
                fragment.showDialog(error = error)
            }

            6 -> {
                (fragment.requireBinding() as FragmentAuthVerificationBinding).verificationCode.code.setText(
                    ""
                )
                (fragment.requireBinding() as FragmentAuthVerificationBinding).verificationCode.error.visibility =
                    View.VISIBLE
            }

            // Handles a Res whose success means the view model holds a new token pair, whose
            // warning carries a role map and whose error is shown.
            7 -> {
                val result = value as Res<*>
                // Only proceeds when contentIfNotHandled is true, so a result already consumed
                // does nothing.
                if (result.contentIfNotHandled) {
                    when (result) {
                        is Res.SUCCESS<*> -> {
                            // Resets stored login data and leaves guest mode, then writes the view
                            // model's token and refresh token.
                            with(fragment.requireViewModel()) {
                                dataStore.clearLogin()
                                dataStore.isGuestMode = false
                                dataStore.saveToken(token)
                                dataStore.saveRefreshToken(refreshToken)
                            }

                            // Finishes navigation with the acceptedTerms flag from the view
                            // model's navigation state.
                            fragment.finishNavigation(
                                fragment.requireViewModel().navigation.acceptedTerms
                            )
                        }

                        is Res.WARNING<*> -> {
                            // The WARNING data is a role map; parseRoleWarning turns it into a
                            // role label and an error text, using callback id 2 to look up
                            // strings.
                            val role = result.data
                            val (roleText, errorText) = parseRoleWarning(
                                keySelector = VerificationCallback(fragment, 2),
                                map = role
                            )
                            // With details messages on, the dialog's options are actions 2 and 3,
                            // and progress is only stopped if action 3 runs.
                            if (fragment.isDetailsMessages) {
                                fragment.showDialogDetailsMessages(
                                    VerificationAction(fragment, 2),
                                    VerificationAction(fragment, 3)
                                )
                            } else {
                                fragment.stopProgress()
                                // An empty errorText gives a plain warning with the role inserted;
                                // otherwise the header bolds the role and errorText becomes a link
                                // anchored on the here string. Neither dialog can be cancelled,
                                // and each option (actions 4 and 5) navigates up.
                                if (errorText.isEmpty()) {
                                    val msg = fragment.getString(R.string.role_supper_warning, roleText)
                                    fragment.showDialog(
                                        message = msg,
                                        isCancelable = false,
                                        optionFunction = VerificationAction(fragment, 4)
                                    )
                                } else {
                                    // The role text fills both format arguments of role_warning.
                                    val headerMsg = fragment.getString(R.string.role_warning, roleText, roleText)
                                    val secondaryMsg = errorText
                                    val actionText = fragment.getString(R.string.here)
                                    fragment.showDialog(
                                        message = headerMsg,
                                        wordToBold = arrayOf(roleText),
                                        link = secondaryMsg,
                                        wordForLink = actionText,
                                        isCancelable = false,
                                        optionFunction = VerificationAction(fragment, 5)
                                    )
                                }
                            }
                        }

                        is Res.ERROR -> {
                            fragment.stopProgress()
                            // Passes true to handleErrors and falls back to callback id 3, which
                            // shows the error in a dialog.
                            fragment.handleErrors(result.error, true) { VerificationCallback(fragment, 3)(it) }
                        }

                        else -> {}
                    }
                }
            }

            // Only ERROR results act here; any other state is consumed by the check and dropped.
            8 -> {
                val result = value as Res<*>
                if (result.contentIfNotHandled) {
                    when (result) {
                        is Res.ERROR -> {
                            fragment.stopProgress()
                            when (result.error.errorStatus) {
                                // UNAUTHORIZED shows a non-cancellable expired-session dialog
                                // whose option (action 1) navigates up; any other status goes to
                                // handleErrors with callback id 1 resetting the code field.
                                ErrorStatus.UNAUTHORIZED -> {
                                    fragment.showDialog(
                                        message = fragment.getString(R.string.expired_session_error_message),
                                        isCancelable = false,
                                        optionFunction = VerificationAction(fragment, 1)
                                    )
                                }

                                else -> fragment.handleErrors(result.error, true) { VerificationCallback(fragment, 1)(it) }
                            }
                        }

                        else -> {}
                    }
                }
            }

            // Does not branch on the result state: every unhandled result stops progress and shows
            // the resend success dialog, with the email also passed to toCustomFont.
            9 -> {
                val result = value as Res<*>
                if (result.contentIfNotHandled) {
                    fragment.stopProgress()
                    fragment.showDialog(
                        fragment.getString(R.string.resend_code_success, fragment.verificationArgs.email)
                            .toCustomFont(
                                fragment.requireContext(),
                                *arrayOf(fragment.verificationArgs.email)
                            ),
                        title = fragment.getString(R.string.resend_code),
                        dialogType = DialogType.SUCCESS
                    )
                }
            }

            // Success shows a non-cancellable dialog whose option runs action 9, marking the
            // stored user confirmed and navigating up; errors reset the code field through
            // callback id 6.
            10 -> {
                val result = value as Res<*>
                if (result.contentIfNotHandled) {
                    fragment.stopProgress()
                    when (result) {
                        is Res.SUCCESS<*> -> fragment.showDialog(
                            title = fragment.getString(R.string.success),
                            dialogType = DialogType.SUCCESS,
                            message = fragment.getString(R.string.verification_email_done),
                            isCancelable = false,
                            optionFunction = VerificationAction(fragment, 9)
                        )

                        is Res.ERROR -> fragment.handleErrors(result.error, true) { VerificationCallback(fragment, 6)(it) }
                        else -> Unit
                    }
                }
            }

            // Success shows a non-cancellable resend confirmation with no option action; errors
            // call handleErrors without the true flag other branches pass, falling back to
            // callback id 5's dialog.
            11 -> {
                val result = value as Res<*>
                if (result.contentIfNotHandled) {
                    fragment.stopProgress()
                    when (result) {
                        is Res.SUCCESS<*> -> {
                            fragment.showDialog(
                                title = fragment.getString(R.string.success),
                                dialogType = DialogType.SUCCESS,
                                message = fragment.getString(R.string.resend_code_success, fragment.verificationArgs.email),
                                isCancelable = false
                            )
                        }

                        is Res.ERROR -> fragment.handleErrors(result.error, function = { VerificationCallback(fragment, 5)(it) })
                        else -> Unit
                    }
                }
            }

            else -> {
                // Every id not matched above lands here, negatives included; success navigates to
                // the set-new-password screen with the email, the code now in the field and the
                // result data cast to Boolean, which throws for any other type, and errors reset
                // the code field through callback id 4.
                val result = value as Res<*>
                if (result.contentIfNotHandled) {
                    fragment.stopProgress()
                    when (result) {
                        is Res.SUCCESS<*> -> {
                            fragment.findNavController().navigate(
                                directions = ActionToSetNewPass(
                                    fragment.verificationArgs.email,
                                    (fragment.requireBinding() as FragmentAuthVerificationBinding).verificationCode.code.text.toString(),
                                    result.data as Boolean
                                )
                            )
                        }

                        is Res.ERROR -> fragment.handleErrors(result.error, true) { VerificationCallback(fragment, 4)(it) }
                        else -> Unit
                    }
                }
            }
        }
        // Every branch except id 2 ends here, so callers get Unit.
        return Unit
    }
}
