/*
 * Runs a two-step social sign-in. The social login use case exchanges a provider token for an
 * account response. If that response holds an access token, a login-by-token call exchanges it for
 * session tokens. Results go to three LiveData streams the fragment observes: logInResult for
 * redirects, logInByTokenResult for onboarding or login-by-token failure, and socialLoginResult
 * for missing info or errors. Failure branches log the provider out.
 */
package auth.social

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.auth.suspend.LoginByTokenUseCase
import app.auth.suspend.SocialLoginUseCase
import app.ratings.DeviceTokenViewModel
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.SocialLoginInfo
import com.mobile.whitelabel.models.auth.login.LoginByTokenRequestData
import com.mobile.whitelabel.models.auth.login.LoginResponseData
import com.mobile.whitelabel.models.auth.login.SocialLoginRequestData
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.utils.common.SocialAuthProviders
import java.util.TimeZone
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import datastore.DataStore
import analytics.Analytics
import favorites2.LogoutViewModel
import kotlinx.coroutines.launch
import onboarding.OnBoardingViewModel

class SocialAuthViewModel(
    val apiErrorMapper: ErrorMapper,
    val socialLogInUseCase: SocialLoginUseCase,
    val logInByTokenUseCase: LoginByTokenUseCase,
    val dataStore: DataStore,
    val analytics: Analytics,
    val onBoardingHelper: OnBoardingViewModel,
    val deviceTokenHelper: DeviceTokenViewModel,
    val logOutHelper: LogoutViewModel
) : ViewModel() {

    /**
     * When true, a completed login logs the guest sign-up event instead of the provider-specific
     * one.
     */
    var isGuestSignUp = false
    /**
     * Built as token type, a space, then access token: type Bearer and token abc give "Bearer
     * abc". It stays null until a login without a redirect succeeds.
     */
    var accessTokenHeader: String? = null
    var refreshToken: String? = null
    
    val logInResult = MutableLiveData<Res<LoginResponseData?>>()
    val logInByTokenResult = MutableLiveData<Res<LoginResponseData?>>()
    val socialLoginResult = MutableLiveData<Res<SocialLoginInfo?>>()

    /**
     * Google passes its ID token, Facebook its access token; [provider] is the provider's name.
     */
    fun socialAuth(
        idToken: String?,
        accessToken: String? = null,
        timeZone: String? = TimeZone.getDefault().id,
        role: String? = "tenant",
        provider: String,
    ) {
        // viewModelScope cancels the work when the ViewModel is cleared.
        viewModelScope.launch { socialLogin(idToken, accessToken, timeZone, role, provider) }
    }

    suspend fun socialLogin(
        idToken: String?,
        accessToken: String?,
        timeZone: String?,
        role: String?,
        socialProviderName: String
    ) {
        // The request and provider name travel together as one Pair argument.
        val result = socialLogInUseCase.execute(
            SocialLoginRequestData(
                idToken,
                accessToken,
                timeZone,
                role
            ) to socialProviderName
        )
        // Branch order matters. An access token wins, then a need for extra info, then a need for
        // a role; anything else is a generic error.
        if (result.isSuccess) {
            val res = result.getOrNull()
            if (res?.accessToken != null) {
                // The nested launch lets socialLogin return before the login-by-token call
                // finishes.
                viewModelScope.launch {
                    val loginResult = logInByTokenUseCase.execute(
                        LoginByTokenRequestData(
                            accessToken = res.accessToken!!,
                            fingerprint = (dataStore as AppDataStore).uniqueId
                        )
                    )

                    if (loginResult.isSuccess) {
                        loginResult.getOrNull()
                            ?.let { loginResponseData ->
                                if (loginResponseData.redirectType != null) {
                                    // Redirects (new device, two-factor) go to the screen's
                                    // redirect handler; the onboarding result goes to
                                    // logInByTokenResult.
                                    logInResult.value = Res.SUCCESS(loginResponseData)
                                } else {
                                    // Both token fields are set before checkOnBoarding, because
                                    // the fragment reads them when the onboarding result arrives.
                                    refreshToken = loginResponseData.refreshToken
                                    accessTokenHeader =
                                        "${loginResponseData.tokenType} ${loginResponseData.accessToken}"
                                    onBoardingHelper.checkOnBoarding(
                                        { logInByTokenResult.value = it as Res<LoginResponseData?> },
                                        accessTokenHeader!!
                                    )
                                }
                                // The provider is saved for redirect and non-redirect logins
                                // alike.
                                dataStore.prefs.putString("auth_provider", socialProviderName)
                                // The guest flag takes precedence. Otherwise Google or Facebook
                                // picks its own event, and any other provider logs nothing.
                                if (isGuestSignUp) {
                                    analytics.logEvent(
                                        AnalyticsEventNames.TENANT_GUEST_SIGN_UPS,
                                        mapOf("signupType" to socialProviderName)
                                    )
                                } else if (socialProviderName == SocialAuthProviders.GOOGLE.value) {
                                    analytics.logEvent(AnalyticsEventNames.TENANT_ACCOUNT_CREATED_GOOGLE)
                                } else if (socialProviderName == SocialAuthProviders.FACEBOOK.value) {
                                    analytics.logEvent(AnalyticsEventNames.TENANT_ACCOUNT_CREATED_FACEBOOK)
                                }
                            }
                    } else {
                        // A failure is the case here, so exceptionOrNull is non-null. The provider
                        // is logged out before the error is posted.
                        logOutHelper.logoutWithReason({ }, socialProviderName)
                        logInByTokenResult.value = Res.ERROR(
                            apiErrorMapper.toErrorResponse(loginResult.exceptionOrNull()!!)
                        )
                    }
                }
            } else if (res?.needAdditionalInfo() == true) {
                // res.id must be non-null here, or the !! throws.
                socialLoginResult.value = Res.SUCCESS(
                    SocialLoginInfo(
                        id = res.id!!,
                        provider = socialProviderName,
                        email = res.email,
                        firstName = res.firstName,
                        lastName = res.lastName
                    )
                )
            } else if (res?.needAdditionalRole() == true) {
                // Posts a social sign-up error, then logs out of the provider.
                socialLoginResult.value = Res.ERROR(
                    ErrorResponse(
                        R.string.social_sign_up_error,
                        ErrorStatus.BAD_RESPONSE
                    )
                )
                logOutHelper.logoutWithReason({ }, socialProviderName)
            } else {
                socialLoginResult.value = Res.ERROR(
                    ErrorResponse(
                        R.string.something_went_wrong,
                        ErrorStatus.BAD_RESPONSE
                    )
                )
                logOutHelper.logoutWithReason({ }, socialProviderName)
            }
        } else {
            // The social login call itself failed, so its exception is mapped into the error
            // response.
            logOutHelper.logoutWithReason({ }, socialProviderName)
            socialLoginResult.value = Res.ERROR(
                apiErrorMapper.toErrorResponse(result.exceptionOrNull()!!)
            )
        }
    }

}
