package attachment

import app.applications2.ApplicationServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.application.ApplicationId

class FetchApplicationDraftUseCase(
    val applicationsRepository: ApplicationServiceHolder
) : BaseUseCase<String, ApplicationId>() {
    /**
     * Takes an invitation token and claims the invitation; the answer names the application.
     */
    override suspend fun executeOnBackground(params: String): ApplicationId = applicationsRepository.applicationService.claimInvitation(params)
}
