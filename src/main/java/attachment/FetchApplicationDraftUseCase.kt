package attachment

import app.applications2.ApplicationServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import retrofit2.Response

internal class FetchApplicationDraftUseCase(
    val applicationsRepository: ApplicationServiceHolder
) : BaseUseCase<String, Response<ApplicationDetails>>() {
    /**
     * Takes the same string key as FetchApplicationUseCase but calls the draft endpoint.
     */
    override suspend fun executeOnBackground(params: String): Response<ApplicationDetails> = applicationsRepository.applicationService.fetchApplicationDraft(params)
}
