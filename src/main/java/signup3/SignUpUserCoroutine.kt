/*
 * Runs one create-user call for the password view model and writes its outcome to resultState. On
 * success it also remembers the social provider and sends an analytics event.
 */
package signup3

import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.CreateUserRequest

class SignUpUserCoroutine(val viewModel: SignUpPasswordViewModel, val request: CreateUserRequest, val signUpWithSocial : Boolean) {

    /**
     * On failure, logs out with the social provider, if any, before posting a generic
     * error.
     */
    suspend operator fun invoke() {
        viewModel.signUpCase.signUp(request)
        .onFailure {
                // The logout callback is empty, and the provider is null when the request has no
                // social profile.
                viewModel.logOutHelper.logoutWithReason(
                    { },
                    request.socializerProfile?.provider
                )
                viewModel.resultState.value =
                    Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(it))
        }.onSuccess {
            viewModel.resultState.value = Res.SUCCESS(it)

            // The provider is stored only when one exists, so an email sign-up leaves any earlier
            // stored value in place.
            request.socializerProfile?.provider?.let { viewModel.dataStore.prefs.putString("auth_provider", it) }
            if(signUpWithSocial){
                // "email" only when there is no social profile at all
                val signupType = request.socializerProfile.let { profile -> if (profile != null) profile.provider else "email" }
                // A profile with a null provider is tracked as an empty string.
                viewModel.analytics.track(AnalyticsEventNames.TENANT_GUEST_SIGN_UPS, mapOf("signupType" to signupType.orEmpty()))
            }else{
                viewModel.analytics.track(AnalyticsEventNames.TENANT_ACCOUNT_CREATED_EMAIL, mapOf("email" to it.email.toString()))
            }
        }
    }
}
