package attachment

import app.applications2.ApplicationServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.application.details.ApplicationDetails

class UpdateApplicationUseCase(
    val applicationRepository: ApplicationServiceHolder
) : BaseUseCase<ApplicationDetails, ApplicationDetails>() {
    /**
     * The details' own id selects the target, and the stored application comes back.
     */
    override suspend fun executeOnBackground(params: ApplicationDetails) = applicationRepository.applicationService.updateApplication(
        params.id,
        params
    )
}
