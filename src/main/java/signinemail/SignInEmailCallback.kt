/*
 * Handles one-argument callbacks of the e-mail sign-in screen, with the handler picked by an
 * integer code fixed at construction. Code 4 sends a login result to a verification screen or to
 * error handling. Code 5 stores the new session or shows a role warning after the onboarding
 * check. Every handler returns Unit except the fallback, which turns a string resource id into
 * text, and every cast assumes the caller passes the matching type.
 */
package signinemail

import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.extension.origin
import com.mobile.whitelabel.enums.AuthRedirects
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.login.LoginRequestData
import com.mobile.whitelabel.models.auth.login.LoginResponseData
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.auth.signin.email.SignInEmailFragment
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import roles.parseRoleWarning

/**
 * One-argument callbacks of [SignInEmailFragment]; [type] selects which handler runs.
 */
class SignInEmailCallback(
    private val fragment: SignInEmailFragment,
    private val type: Int,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (type) {
            0 -> {
                // back press
                fragment.findNavController().popBackStack()
                return Unit
            }
            1 -> {
                // Codes 1, 2 and 3 behave alike; a value that is not an ErrorResponse throws
                // ClassCastException.
                fragment.showDialog(value as ErrorResponse)
                return Unit
            }
            2 -> {
                fragment.showDialog(value as ErrorResponse)
                return Unit
            }
            3 -> {
                fragment.showDialog(value as ErrorResponse)
                return Unit
            }
            4 -> {
                // login result
                val res = value as Res<*>
                // Nothing happens unless contentIfNotHandled is true; the result is Unit either
                // way.
                if (res.contentIfNotHandled) {
                    if (res is Res.SUCCESS<*>) {
                        fragment.stopProgress()
                        val data = res.data as LoginResponseData
                        val redirectType = data.redirectType
                        // The redirect code picks the next screen. The access token with a Bearer
                        // prefix becomes the secret, and the new-device case also carries the
                        // typed e-mail.
                        if (redirectType == AuthRedirects.VERIFICATION_NEW_DEVICE.value) {
                            val navController = fragment.findNavController()
                            val secret = "Bearer " + data.accessToken
                            val email = fragment.requireBinding().email.text.toString()
                            navController.navigate(ActionToVerification(R.string.auth_new_device, secret, email))
                        } else if (redirectType == AuthRedirects.VERIFICATION_TWO_FACTOR.value) {
                            val navController = fragment.findNavController()
                            val secret = "Bearer " + data.accessToken
                            // Two-factor verification passes an empty e-mail.
                            navController.navigate(ActionToVerification(R.string.two_factor_auth, secret, ""))
                        } else if (redirectType == AuthRedirects.VERIFICATION_BY_EMAIL.value) {
                            val navController = fragment.findNavController()
                            val email = data.email
                            // E-mail verification uses the other directions class and falls back
                            // to an empty string when the response has no e-mail.
                            navController.navigate(signup3.ActionToVerification(email ?: ""))
                        } else {
                            // An unmatched redirect code only shows a dialog.
                            fragment.showDialog()
                        }
                    } else if (res is Res.ERROR<*>) {
                        val error = res.error as ErrorResponse
                        val errors = error.errors
                        if (errors != null) {
                            // Each error key is checked on its own: a reCaptcha key shows the
                            // captcha message and skips further handling for that key, and any
                            // other key goes to handleErrors with code 2.
                            for ((key, _) in errors) {
                                if (key == LoginRequestData::reCaptcha.origin) {
                                    fragment.stopProgress()
                                    fragment.showCaptchaError(R.string.captcha_error_message)
                                    continue
                                }
                                fragment.stopProgress()
                                fragment.handleErrors(error, true) { SignInEmailCallback(fragment, 2)(it) }
                            }
                        } else {
                            fragment.stopProgress()
                            // With no field errors, the whole response goes to handleErrors with
                            // code 3.
                            fragment.handleErrors(error, true) { SignInEmailCallback(fragment, 3)(it) }
                        }
                    }
                }
                return Unit
            }
            5 -> {
                // result after the onboarding check
                val res = value as Res<*>
                if (res.contentIfNotHandled) {
                    if (res is Res.SUCCESS<*>) {
                        fragment.stopProgress()
                        val viewModel = fragment.requireViewModel()
                        val dataStore = viewModel.dataStore as AppDataStore
                        // Stored login data is cleared first, so the header and refresh token
                        // saved next, set by the view model's login, are the current session.
                        dataStore.clearLogin()
                        dataStore.setGuestMode(false)
                        dataStore.saveToken(viewModel.authorizationHeader)
                        dataStore.saveRefreshToken(viewModel.refreshToken)
                        // The device token is registered only when the device_token_sent
                        // preference is missing or false.
                        if (!dataStore.preferences.getBoolean("device_token_sent", false)) {
                            viewModel.deviceTokenHelper.registerDeviceToken()
                        }
                        fragment.finishNavigation(fragment.requireViewModel().onBoardingHelper.acceptedTerms)
                    } else if (res is Res.WARNING) {
                        val data = res.data
                        // parseRoleWarning gets an instance with code 6, which falls to the
                        // resolver branch, to look up strings; its pair supplies the texts below.
                        val pair = parseRoleWarning(SignInEmailCallback(fragment, 6), data)
                        val second = pair.second
                        val first = pair.first
                        // In details-messages mode progress keeps running: action 3 skips auth
                        // messages and finishes, and action 4 stops progress and refocuses the
                        // e-mail field.
                        if (fragment.detailsMessages) {
                            fragment.showDialogDetailsMessages(
                                SignInEmailAction(fragment, 3),
                                SignInEmailAction(fragment, 4),
                            )
                        } else {
                            fragment.stopProgress()
                            // An empty second value gives the single-argument warning; otherwise
                            // second goes to the dialog with the here text, and the option action
                            // refocuses the e-mail field.
                            if ((second as CharSequence).length == 0) {
                                val string = fragment.getString(R.string.role_supper_warning, first)
                                fragment.showDialog(message = string)
                            } else {
                                val string = fragment.getString(R.string.role_warning, first, first)
                                val hereText = fragment.getString(R.string.here)
                                fragment.showDialog(
                                    string,
                                    arrayOf(first as String),
                                    second as String,
                                    hereText,
                                    optionFunction = SignInEmailAction(fragment, 0),
                                )
                            }
                        }
                    } else if (res is Res.ERROR<*>) {
                        fragment.stopProgress()
                        // Errors from the onboarding check go to handleErrors with code 1.
                        fragment.handleErrors(res.error as ErrorResponse, true) { SignInEmailCallback(fragment, 1)(it) }
                    }
                }
                return Unit
            }
            else -> {
                // Any other code, such as 6, treats value as a string resource id and returns its
                // text; a non-Int throws ClassCastException.
                return fragment.getString(value as Int)
            }
        }
    }
}
