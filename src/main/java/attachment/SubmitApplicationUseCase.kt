package attachment

import app.di2.ApplicationApiHolder
import com.mobile.whitelabel.base.BaseUseCase
import retrofit2.Response

internal class SubmitApplicationUseCase(
    val applicationSubmitRepository: ApplicationApiHolder
) : BaseUseCase<String, Response<Unit>>() {
    /**
     * Submits the application named by the string and returns the raw response.
     */
    override suspend fun executeOnBackground(params: String) =
        applicationSubmitRepository.applicationApiService.submitApplication(params)
}
