package attachment

import app.applications2.ApplicationServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.application.details.ApplicationDetails

internal class UpdateApplicationUseCase(
    val applicationRepository: ApplicationServiceHolder
) : BaseUseCase<ApplicationDetails, Any?>() {
    /**
     * The details' own id selects the target, and the result is typed Any?.
     */
    override suspend fun executeOnBackground(params: ApplicationDetails) = applicationRepository.applicationService.updateApplication(
        params.id,
        params
    )
}
