/*
 * Passes the string parameter unchanged to submitApplication on the application service and
 * returns its EmptyArrayResponse.
 */
package attachment

import app.applications2.ApplicationServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.EmptyArrayResponse

class SubmitApplicationUseCase(
    val applicationSubmitRepository: ApplicationServiceHolder
) : BaseUseCase<String, EmptyArrayResponse>() {
    override suspend fun executeOnBackground(params: String) =
        applicationSubmitRepository.applicationService.submitApplication(params)
}
