/*
 * Handles the results of the social sign-up screen, with kind choosing the reaction. Kind 2 takes
 * the create-user result. On success it stores the refresh token in fragment.pendingProvider and
 * the formatted access token in fragment.accessToken, then either starts the onboarding check or
 * goes to email verification. Kind 3 takes a later user-info result: it reads both stored tokens
 * with !!, so it must run after kind 2 has set them, and it saves the session and goes home. The
 * other kinds show an error dialog, or, for kind 1, reset the social data and navigate up.
 */
package app.presentation.social

import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.extension.getOrigin
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.CreateUserRequest
import com.mobile.whitelabel.models.auth.CreateUserResponse
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.user.UserInfoData
import com.mobile.whitelabel.presentation.auth.signup.socialinfo.SocialInfoFragment
import com.mobile.whitelabel.utils.common.SocialAuthProviders
import com.tenantcloud.tenant.R
import datastore.AppDataStore

// One-argument callbacks of SocialInfoFragment; kind selects which one runs.
public class SocialInfoResultHandler(
    private val fragment: SocialInfoFragment,
    private val kind: Int,
) : (kotlin.Any?) -> kotlin.Unit {

    override operator fun invoke(p1: kotlin.Any?) {
        when (kind) {
            0 -> {
                val response = p1 as ErrorResponse
                fragment.showDialog(response)
            }
            1 -> {
                val viewModel = fragment.requireViewModel() as SocialInfoViewModel
                viewModel.socialLoginData = MutableLiveData()
                fragment.findNavController().navigateUp()
            }
            2 -> {
                val res = p1 as Res<*>
                // Results that report as already handled are skipped, so the same result is never
                // acted on twice.
                if (res.contentIfNotHandled) {
                    if (res is Res.SUCCESS) {
                        // pendingProvider holds the refresh token here; kind 3 later reads it back
                        // as the refresh token.
                        fragment.pendingProvider = (res.data as CreateUserResponse).refreshToken
                        val accessToken = (res.data as CreateUserResponse).accessToken
                        // Kept as "<token type> <access token>"
                        val token = accessToken?.let { "${(res.data as CreateUserResponse).tokenType} $it" }
                        fragment.accessToken = token
                        // The flow goes on to the onboarding check only when both tokens exist.
                        // ViewModelCallbackAdapter kind 0 then writes the check's result into the
                        // view model's resultLiveData.
                        if (token != null && fragment.pendingProvider != null) {
                            val viewModel = fragment.requireViewModel() as SocialInfoViewModel
                            val secret = fragment.accessToken!!
                            viewModel.onBoardingHelper.checkOnBoarding(ViewModelCallbackAdapter(viewModel, 0), secret)
                        } else {
                            // Without both tokens, progress stops. The user is sent to
                            // verification if an email came back, and a generic dialog is shown if
                            // not.
                            fragment.stopProgress()
                            val email = (res.data as CreateUserResponse).email
                            if (email != null) {
                                val viewModel = fragment.requireViewModel() as SocialInfoViewModel
                                val provider = fragment.args.socialInfo.provider
                                // A provider other than Google or Facebook still navigates, but
                                // logs no event.
                                if (provider == SocialAuthProviders.GOOGLE.value) {
                                    viewModel.analytics.logEvent(AnalyticsEventNames.TENANT_ACCOUNT_CREATED_GOOGLE)
                                } else if (provider == SocialAuthProviders.FACEBOOK.value) {
                                    viewModel.analytics.logEvent(AnalyticsEventNames.TENANT_ACCOUNT_CREATED_FACEBOOK)
                                }
                                fragment.findNavController().navigate(ActionToVerification(email))
                            } else {
                                fragment.showDialog()
                            }
                        }
                    } else if (res is Res.ERROR) {
                        fragment.stopProgress()
                        val errors = res.error.errors
                        if (errors != null) {
                            // Each error key is handled on its own, so a response with several
                            // keys can show several dialogs or make several handler calls.
                            for (entry in errors.entries) {
                                val key = entry.key
                                // The key is compared with the name that getOrigin gives for the
                                // reCaptcha property of the request.
                                if (key == CreateUserRequest::reCaptcha.getOrigin()) {
                                    fragment.showCaptchaError(R.string.captcha_error_message)
                                } else if (key == "email") {
                                    // Only the first message listed under email is shown.
                                    fragment.showDialog(message = entry.value[0])
                                } else {
                                    // Any other key falls back to the fragment's generic error
                                    // handling, which passes it to a kind-4 handler that shows the
                                    // error dialog.
                                    fragment.handleErrors(res.error, true) { SocialInfoResultHandler(fragment, 4)(it) }
                                }
                            }
                        } else {
                            fragment.handleErrors(res.error, true) { SocialInfoResultHandler(fragment, 5)(it) }
                        }
                    }
                }
            }
            3 -> {
                val res = p1 as Res<*>
                if (res.contentIfNotHandled) {
                    // Progress stops before the result is checked, so it ends for success and
                    // error alike.
                    fragment.stopProgress()
                    if (res is Res.SUCCESS) {
                        val viewModel = fragment.requireViewModel() as SocialInfoViewModel
                        // Both !! reads rely on kind 2 having stored the tokens before it started
                        // the onboarding check.
                        val accessToken = fragment.accessToken!!
                        val refreshToken = fragment.pendingProvider!!
                        val dataStore = viewModel.dataStore as AppDataStore
                        // The old session is cleared and guest mode is switched off before the new
                        // tokens and the fetched user are saved.
                        dataStore.clearSession()
                        // Every session write follows clearSession, so no value from an earlier
                        // session is kept.
                        dataStore.setGuestMode(false)
                        dataStore.saveAccessToken(accessToken)
                        dataStore.saveRefreshToken(refreshToken)
                        dataStore.saveUser((res.data as UserInfoData).user)
                        // Device token registration is requested only while the device_token_sent
                        // flag is false or absent.
                        if (!dataStore.preferences.getBoolean("device_token_sent", false)) {
                            viewModel.deviceTokenHelper.registerDeviceToken()
                        }
                        fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_to_home))
                        // The hosting activity is finished after navigating home, so Back does not
                        // return to this screen.
                        fragment.requireActivity().finish()
                    } else if (res is Res.ERROR) {
                        fragment.handleErrors(res.error, true) { SocialInfoResultHandler(fragment, 0)(it) }
                    }
                }
            }
            // Kinds 4, 5 and 0 all show the error response in a dialog in the same way.
            4 -> {
                val response = p1 as ErrorResponse
                fragment.showDialog(response)
            }
            else -> {
                val response = p1 as ErrorResponse
                fragment.showDialog(response)
            }
        }
    }
}
