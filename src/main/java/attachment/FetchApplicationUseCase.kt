package attachment

import app.applications2.ApplicationServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import retrofit2.Response

internal class FetchApplicationUseCase(
    val applicationsRepository: ApplicationServiceHolder
) : BaseUseCase<String, Response<ApplicationDetails>>() {
    /**
     * The Response is returned unchanged, so HTTP error codes do not become exceptions here.
     */
    override suspend fun executeOnBackground(params: String) = applicationsRepository.applicationService.fetchApplication(params)
}
