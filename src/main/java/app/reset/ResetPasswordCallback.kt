/*
 * Packs the fragment's one-argument callbacks into one function object. Its id picks the branch,
 * and each branch casts the untyped argument to the type it expects. Id 1 handles the reset
 * result: success stores the new session and finishes navigation, a warning shows a role dialog,
 * and an error goes to handleErrors. Id 6 acts only on errors and sends two-factor ones to the pin
 * view. Ids 7, 8, 9 and any other id set password rule slots 0 to 3. Every branch returns Unit
 * except id 4, which returns a string.
 */
package app.reset

import android.view.View
import com.mobile.whitelabel.base.extension.getOrigin
import com.mobile.whitelabel.base.extension.hideKeyboard
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.reset.ResetPasswordRequest
import com.mobile.whitelabel.presentation.auth.reset.password.ResetPasswordNewPassFragment
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import roles.RoleWarnings

// [id] selects which of the fragment's one-argument callbacks this instance performs.
class ResetPasswordCallback(
    private val fragment: ResetPasswordNewPassFragment,
    val id: Int
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? =
        when (id) {
            0 -> {
                // Same as action 3 of ResetPasswordActions but with true in place of false, and it
                // then hides the soft keyboard.
                fragment.isPinCodeEntered = true
                fragment.updateSaveButton(true, fragment.requireViewModel().stateHolder.value == true)
                fragment.requireActivity().hideKeyboard()
                Unit
            }
            1 -> {
                val res = p0 as Res<*>
                if (res.contentIfNotHandled) {
                    if (res is Res.SUCCESS<*>) {
                        val viewModel = fragment.requireViewModel()
                        // The login flag is reset (the user the onboarding check saved stays) before
                        // the view model's authorization and refresh token are saved. Navigation to
                        // the onboarding destination comes last.
                        val dataStore = viewModel.dataStore as AppDataStore
                        dataStore.clearLogin()
                        dataStore.saveAuthorization(viewModel.authorization)
                        dataStore.saveRefreshToken(viewModel.refreshToken)
                        fragment.finishNavigation(fragment.requireViewModel().onBoardingHelper.acceptedTerms)
                    } else if (res is Res.WARNING<*>) {
                        // Progress is stopped on a warning or an error but not on success, where
                        // navigation follows instead.
                        fragment.stopProgress()
                        // Callback id 4 is handed over so that RoleWarnings can turn an Int
                        // resource id into a string through the fragment; the returned pair gives
                        // the role name and the link.
                        val (role, link) = RoleWarnings.parseRoleWarning(ResetPasswordCallback(fragment, 4), res.data)
                        // An empty link picks the super-role message with action 0. Otherwise the
                        // role is put into role_warning twice, and the dialog also gets the role,
                        // the link and the here text, with action 1.
                        if (link.isEmpty()) {
                            val message = fragment.getString(R.string.role_supper_warning, role)
                            fragment.showDialog(
                                message = message,
                                isCancelable = false,
                                optionFunction = ResetPasswordActions(fragment, 0)
                            )
                        } else {
                            val message = fragment.getString(R.string.role_warning, role, role)
                            fragment.showDialog(
                                message,
                                arrayOf(role),
                                link,
                                fragment.getString(R.string.here),
                                false,
                                optionFunction = ResetPasswordActions(fragment, 1)
                            )
                        }
                    } else if (res is Res.ERROR<*>) {
                        fragment.stopProgress()
                        // Each error handleErrors passes back is forwarded to callback id 5, which
                        // shows it in a dialog.
                        fragment.handleErrors(res.error, true) { ResetPasswordCallback(fragment, 5)(it) }
                    }
                }
                Unit
            }
            // Ids 2, 3 and 5 all show the given ErrorResponse in a dialog; they differ only in
            // which branch passes them to handleErrors.
            2 -> {
                fragment.showDialog(p0 as ErrorResponse)
                Unit
            }
            3 -> {
                fragment.showDialog(p0 as ErrorResponse)
                Unit
            }
            // Returns the string for a resource id; this is the lookup given to
            // RoleWarnings.parseRoleWarning above.
            4 -> fragment.getString(p0 as Int)
            5 -> {
                fragment.showDialog(p0 as ErrorResponse)
                Unit
            }
            6 -> {
                val res = p0 as Res<*>
                if (res.contentIfNotHandled) {
                    // Progress stops here for any unhandled result, success included, though only
                    // errors get further handling.
                    fragment.stopProgress()
                    if (res is Res.ERROR<*>) {
                        val errors = res.error.errors
                        if (errors != null) {
                            var errorsShown = false
                            // Example: with one entry for the two-factor code and one for the
                            // password, the pin is cleared and its error shown, and handleErrors
                            // runs once; it still receives the full res.error, the two-factor
                            // entry included.
                            for (entry in errors.entries) {
                                // An error keyed by the twoFactorAuthCode field clears the pin
                                // input and shows the pin error. Any other keys go to
                                // handleErrors, once for all such entries.
                                if (entry.key == ResetPasswordRequest::twoFactorAuthCode.getOrigin()) {
                                    fragment.requireBinding().pinView.code.setText("")
                                    fragment.requireBinding().pinView.error.visibility = View.VISIBLE
                                } else if (!errorsShown) {
                                    errorsShown = true
                                    fragment.handleErrors(res.error, true) { ResetPasswordCallback(fragment, 2)(it) }
                                }
                            }
                        } else {
                            // An error with no errors map gets no pin handling and is passed whole
                            // to handleErrors with callback id 3.
                            fragment.handleErrors(res.error, true) { ResetPasswordCallback(fragment, 3)(it) }
                        }
                    }
                }
                Unit
            }
            7 -> {
                val done = p0 as Boolean
                // Ids 7, 8 and 9 and the fallback each report one password rule. Together they
                // update validation slots 0, 1, 2 and 3 in that order with the rule's pass state.
                fragment.requireBinding().createPasswordForm.passwordValidationRules.setSlotFilled(0, done)
                Unit
            }
            8 -> {
                val done = p0 as Boolean
                fragment.requireBinding().createPasswordForm.passwordValidationRules.setSlotFilled(1, done)
                Unit
            }
            9 -> {
                val done = p0 as Boolean
                fragment.requireBinding().createPasswordForm.passwordValidationRules.setSlotFilled(2, done)
                Unit
            }
            else -> {
                // Any id not matched above, negative ones included, lands here and sets slot 3, so
                // a non-Boolean argument throws ClassCastException.
                val done = p0 as Boolean
                fragment.requireBinding().createPasswordForm.passwordValidationRules.setSlotFilled(3, done)
                Unit
            }
        }
}
