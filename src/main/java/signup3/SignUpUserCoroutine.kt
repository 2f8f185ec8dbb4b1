package signup3

import actions.LogoutAction
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.CreateUserRequest

class SignUpUserCoroutine(val viewModel: SignUpPasswordViewModel, val request: CreateUserRequest, val signUpWithSocial : Boolean) {

    /**
     * On failure, logs out with reason 6 and the social provider, if any, before posting a generic
     * error.
     */
    suspend operator fun invoke() {
        viewModel.signUpCase.signUp(request)
        .onFailure {
                viewModel.logOutHelper.logoutWithReason(
                    LogoutAction(6),
                    request.socializerProfile?.provider
                )
                viewModel.resultState.value =
                    Res.ERROR(viewModel.apiErrorMapper.getUnknownErrorResponse(it))
        }.onSuccess {
            // The result is posted before the provider is saved and analytics are sent.
            viewModel.resultState.value = Res.SUCCESS(it)

            request.socializerProfile?.provider?.let (viewModel.dataStore::saveAuthProvider)
            if(signUpWithSocial){
                // "email" only when there is no social profile at all
                val signupType = request.socializerProfile.let { profile -> if (profile != null) profile.provider else "email" }
                viewModel.analytics.track(AnalyticsEventNames.TENANT_GUEST_SIGN_UPS, mapOf("signupType" to signupType))
            }else{
                // A null email is sent as the text "null".
                viewModel.analytics.track(AnalyticsEventNames.TENANT_ACCOUNT_CREATED_EMAIL, mapOf("email" to it.email.toString()))
            }
        }
    }
}
