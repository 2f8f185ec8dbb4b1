/*
 * Runs one account-creation call for SignUpFormViewModel and reports the outcome on the view
 * model's signUpResult LiveData. Every collaborator it uses is read from the view model, including
 * the sign-up helper, analytics, logout helper, error mapper and data store. On success it stores
 * the social provider, if there is one, and logs one analytics event chosen by guestSignUp. On
 * failure it logs out with the provider as the reason and posts the mapped error.
 */
package app.actions2

import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.CreateUserRequest
import datastore.AppDataStore

class CreateUserCoroutine(
    private val viewModel: SignUpFormViewModel,
    private val request: CreateUserRequest,
    private val guestSignUp: Boolean
) {
    suspend operator fun invoke() {
        val signUpResult = viewModel.signUpResult
        val analytics = viewModel.analytics
        val signUpCase = viewModel.signUpCase
        val logOutHelper = viewModel.logOutHelper

        val result = signUpCase.signUp(request)
        val exception = result.exceptionOrNull()
        // Success is tested through exceptionOrNull, so the getOrThrow below always returns a
        // value here.
        if (exception == null) {
            val response = result.getOrThrow()
            signUpResult.value = Res.SUCCESS(response)

            // Only a sign-up with a non-null provider writes auth_provider; an email sign-up
            // leaves any earlier value in place.
            val authType = request.socializerProfile?.provider
            authType?.let {
                (viewModel.dataStore as AppDataStore).prefs.putString("auth_provider", it)
            }

            if (guestSignUp) {
                // A missing profile falls back to "email"; a profile without a provider sends "".
                val socializerProfile = request.socializerProfile
                analytics.logEvent(
                    AnalyticsEventNames.TENANT_GUEST_SIGN_UPS,
                    mapOf("signupType" to (if (socializerProfile != null) socializerProfile.provider else "email").orEmpty())
                )
            } else {
                with(analytics) {
                    logEvent(
                        AnalyticsEventNames.TENANT_ACCOUNT_CREATED_EMAIL,
                        mapOf("email" to response.email.toString())
                    )
                }
            }
        } else {
            logOutHelper.logoutWithReason({}, request.socializerProfile?.provider)
            signUpResult.value = Res.ERROR(
                viewModel.apiErrorMapper.toErrorResponse(exception)
            )
        }
    }
}
