/*
 * Sends the view model's reset request and writes the outcome back into the view model. On success
 * the tokens are stored and the onboarding check runs with the combined authorization string,
 * posting its result to resultLiveData. On failure the error is mapped and set on errorLiveData.
 */
package app.reset

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.login.LoginResponseData
import datastore.AppDataStore

class SubmitResetPasswordCoroutine(
    private val viewModel: ResetPasswordViewModel
) {

    suspend fun submit() {
        // The device id is put on the request just before sending, so it is set whether the
        // request came from ResetPasswordActions or changePassword.
        viewModel.request.fingerprint = (viewModel.dataStore as AppDataStore).getUniqueId()
        viewModel.resetPasswordUseCase.execute(viewModel.request)
            .onSuccess {
                it.apply {
                    viewModel.refreshToken = refreshToken
                    // Example: tokenType Bearer and accessToken abc give Bearer abc.
                    viewModel.authorization = "$tokenType $accessToken"
                }.run {
                    viewModel.onBoardingHelper.checkOnBoarding(
                        { @Suppress("UNCHECKED_CAST") viewModel.resultLiveData.value = it as Res<LoginResponseData> },
                        "$tokenType $accessToken"
                    )
                }
            }
            .onFailure {
                // Setting value directly needs the main thread, which viewModelScope dispatches
                // on.
                viewModel.errorLiveData.value = Res.ERROR(
                    viewModel.apiErrorMapper.toErrorResponse(it)
                )
            }
    }
}
