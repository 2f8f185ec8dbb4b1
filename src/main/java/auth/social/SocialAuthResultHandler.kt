/*
 * Turns social sign-in results into fragment actions through one function object whose integer
 * kind selects the behaviour. Kind 0 handles login responses that ask for a new-device or
 * two-factor check, kind 1 opens the extra-info screen, and kind 2 saves the session and finishes
 * navigation or shows a role warning. The error branches wrap a new handler of kind 4 to 7 as the
 * dialog callback passed to handleErrors. Kind 2 reads the token fields SocialAuthViewModel sets
 * before it posts, so those must be filled before that event arrives.
 */
package auth.social

import com.mobile.whitelabel.base.extension.getOrigin
import com.mobile.whitelabel.enums.AuthRedirects
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.SocialLoginInfo
import com.mobile.whitelabel.models.auth.login.LoginResponseData
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.auth.socialauth.SocialAuthFragment
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import androidx.navigation.fragment.findNavController
import roles.parseRoleWarning
import signin.social.navigation.ActionToSocialInfo

// One callback type for the fragment: kinds 0-2 observe results, 3 resolves strings, the rest show error dialogs
class SocialAuthResultHandler(
    val fragment: SocialAuthFragment<*>,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Each kind casts value to the type it expects; passing the wrong type throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val event = value as Res<*>
                // Skips the event unless contentIfNotHandled is true.
                if (event.contentIfNotHandled) {
                    fragment.stopProgress()
                    when (event) {
                        is Res.SUCCESS -> {
                            // A new-device redirect passes the provider name (empty when none is
                            // set). A two-factor redirect passes an empty provider. Any other
                            // redirect type does nothing beyond stopping progress.
                            if ((event.data as LoginResponseData).redirectType ==
                                AuthRedirects.VERIFICATION_NEW_DEVICE.value
                            ) {
                                fragment.onSocialAuthResult(
                                    R.string.auth_new_device,
                                    (event.data as LoginResponseData).accessToken,
                                    fragment.socialProvider ?: ""
                                )
                            } else if ((event.data as LoginResponseData).redirectType ==
                                AuthRedirects.VERIFICATION_TWO_FACTOR.value
                            ) {
                                fragment.onSocialAuthResult(
                                    R.string.two_factor_auth,
                                    (event.data as LoginResponseData).accessToken,
                                    ""
                                )
                            }
                        }
                        is Res.ERROR -> {
                            if (event.error.errors != null) {
                                event.error.errors!!.forEach {
                                    // Each error key is checked on its own. With keys for the
                                    // captcha field and email, the captcha key shows the captcha
                                    // message and the email key calls handleErrors once; two
                                    // non-captcha keys call handleErrors twice with the same
                                    // error.
                                    if (it.key == ReCaptchaProperty.getOrigin()) {
                                        fragment.showCaptchaError(R.string.captcha_error_message)
                                    } else {
                                        fragment.handleErrors(event.error, true) { SocialAuthResultHandler(fragment, 5)(it) }
                                    }
                                }
                            } else {
                                // With no field errors, the whole error goes to handleErrors and
                                // then to the kind 6 dialog.
                                fragment.handleErrors(event.error, true) { SocialAuthResultHandler(fragment, 6)(it) }
                            }
                        }
                        else -> {}
                    }
                }
            }
            1 -> {
                val event = value as Res<*>
                if (event.contentIfNotHandled) {
                    fragment.stopProgress()
                    when (event) {
                        is Res.SUCCESS -> {
                            // On success, navigates with the returned SocialLoginInfo as the
                            // destination argument.
                            fragment.findNavController()
                                .navigate(
                                    ActionToSocialInfo(event.data as SocialLoginInfo)
                                )
                        }
                        is Res.ERROR -> {
                            fragment.handleErrors(event.error, true) { SocialAuthResultHandler(fragment, 7)(it) }
                        }
                        else -> {}
                    }
                }
            }
            2 -> {
                val event = value as Res<*>
                if (event.contentIfNotHandled) {
                    // Unlike kinds 0 and 1, progress stays running on success, because
                    // finishNavigation follows directly.
                    when (event) {
                        is Res.SUCCESS -> {
                            with(fragment.requireViewModel() as SocialAuthViewModel) {
                                // The data store must be an AppDataStore, or the cast throws.
                                // clearLogin runs before the new header and refresh token are
                                // saved.
                                with(dataStore as AppDataStore) {
                                    clearLogin()
                                    setGuestMode(false)
                                    saveToken(accessTokenHeader)
                                    saveRefreshToken(refreshToken)
                                    // The device token is registered only while the
                                    // device_token_sent flag is false or unset.
                                    if (!prefs.getBoolean("device_token_sent", false)) {
                                        deviceTokenHelper.registerDeviceToken()
                                    }
                                }
                            }

                            fragment.finishNavigation((fragment.requireViewModel() as SocialAuthViewModel).onBoardingHelper.acceptedTerms)
                        }
                        is Res.WARNING -> {
                            fragment.stopProgress()
                            // The kind 3 handler is cast to (Int) -> String; this works because
                            // kind 3 alone returns a String. The pair's first value fills the
                            // message. An empty second value shows the message without a link;
                            // otherwise the second value becomes the link on the here text.
                            with(parseRoleWarning(SocialAuthResultHandler(fragment, 3) as (Int) -> String, event.data)) {
                                if (second.isEmpty())
                                    fragment.showDialog(
                                        message = fragment.getString(R.string.role_supper_warning, first)
                                    )
                                else
                                    fragment.showDialog(message = fragment.getString(R.string.role_warning, first, first), wordToBold = arrayOf(first), link = second, wordForLink = fragment.getString(R.string.here))
                            }
                        }
                        is Res.ERROR -> {
                            fragment.stopProgress()
                            fragment.handleErrors(event.error, true) { SocialAuthResultHandler(fragment, 4)(it) }
                        }
                        else -> {}
                    }
                }
            }
            // Value must be a string resource id; the resolved text is the only non-Unit result.
            3 -> return fragment.getString(value as Int)
            // Kinds 4 to 7 and any unlisted kind all show the ErrorResponse in a dialog. They
            // differ only in which branch created them.
            4 -> {
                fragment.showDialog(value as ErrorResponse)
            }
            5 -> {
                fragment.showDialog(value as ErrorResponse)
            }
            6 -> {
                fragment.showDialog(value as ErrorResponse)
            }
            7 -> {
                fragment.showDialog(value as ErrorResponse)
            }
            else -> {
                fragment.showDialog(value as ErrorResponse)
            }
        }
        return Unit
    }
}
