package auth.social

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.auth.suspend.LoginByTokenUseCase
import app.auth.suspend.SocialLoginUseCase
import app.home.sections.ArgumentDispatchFunction
import app.home.sections.CallbackDispatchFunction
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
     * In this class it only selects which analytics event is logged.
     */
    var isGuestSignUp = false
    var accessTokenHeader: String? = null
    var refreshToken: String? = null
    
    val logInResult = MutableLiveData<Res<LoginResponseData?>>()
    val logInByTokenResult = MutableLiveData<Res<LoginResponseData?>>()
    val socialLoginResult = MutableLiveData<Res<SocialLoginInfo?>>()

    suspend fun socialLogin(
        id: String,
        accessToken: String,
        firstName: String,
        lastName: String,
        socialProviderName: String
    ) {
        // The provider name rides along as the pair's second value.
        val result = socialLogInUseCase.execute(
            SocialLoginRequestData(
                id,
                accessToken,
                firstName,
                lastName
            ) to socialProviderName
        )
        // A successful result with a null body falls through to the generic error branch.
        if (result.isSuccess) {
            val res = result.getOrNull()
            if (res?.accessToken != null) {
                // Login by token runs in a new viewModelScope coroutine, so socialLogin returns
                // before it ends. Its outcome arrives only through logInByTokenResult or the
                // onboarding callback.
                viewModelScope.launch {
                    val loginResult = logInByTokenUseCase.execute(
                        LoginByTokenRequestData(
                            token = res.accessToken!!,
                            uniqueId = (dataStore as AppDataStore).uniqueId
                        )
                    )

                    if (loginResult.isSuccess) {
                        loginResult.getOrNull()
                            ?.let { loginResponseData ->
                                if (loginResponseData.redirectType != null) {
                                    logInByTokenResult.value = Res.SUCCESS(loginResponseData)
                                } else {
                                    refreshToken = loginResponseData.refreshToken
                                    // For example, tokenType "Bearer" and accessToken "abc" give
                                    // "Bearer abc".
                                    accessTokenHeader =
                                        "${loginResponseData.tokenType} ${loginResponseData.accessToken}"
                                    onBoardingHelper.checkOnBoarding(
                                        CallbackDispatchFunction(this@SocialAuthViewModel, 7),
                                        accessTokenHeader!!
                                    )
                                }
                                (dataStore as AppDataStore).prefs.putString("auth_provider", socialProviderName)
                                // The provider is saved and analytics are logged whether or not a
                                // redirect is pending. A guest sign-up outranks the provider
                                // events, and other providers log nothing.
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
                        // On token-login failure, logout happens before the error is posted.
                        logOutHelper.logoutWithReason(ArgumentDispatchFunction(10), socialProviderName)
                        logInByTokenResult.value = Res.ERROR(
                            apiErrorMapper.toErrorResponse(loginResult.exceptionOrNull())
                        )
                    }
                }
            } else if (res?.needAdditionalInfo() == true) {
                // res.id must be non-null whenever needAdditionalInfo is true, or !! throws.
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
                // Here the error is posted before logout. The failed-call branch below does the
                // reverse.
                socialLoginResult.value = Res.ERROR(
                    ErrorResponse(
                        R.string.social_sign_up_error,
                        ErrorStatus.BAD_RESPONSE
                    )
                )
                logOutHelper.logoutWithReason(ArgumentDispatchFunction(8), socialProviderName)
            } else {
                socialLoginResult.value = Res.ERROR(
                    ErrorResponse(
                        R.string.something_went_wrong,
                        ErrorStatus.BAD_RESPONSE
                    )
                )
                logOutHelper.logoutWithReason(ArgumentDispatchFunction(9), socialProviderName)
            }
        } else {
            logOutHelper.logoutWithReason(ArgumentDispatchFunction(11), socialProviderName)
            socialLoginResult.value = Res.ERROR(
                apiErrorMapper.toErrorResponse(result.exceptionOrNull())
            )
        }
    }

}
