/*
 * Wraps the integer parameter in an ApplyNowRequest and sends it through the application service's
 * applyNow call, returning the ApplyNowResponse from executeOnBackground.
 */
package attachment

import app.applications2.ApplicationServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.application.apply.ApplyNowRequest
import com.mobile.whitelabel.models.application.apply.ApplyNowResponse

class ApplyNowUseCase(
    val applicationsRepository: ApplicationServiceHolder
) : BaseUseCase<Int, ApplyNowResponse>() {
    override suspend fun executeOnBackground(params: Int) =
        applicationsRepository.applicationService.applyNow(ApplyNowRequest(params))
}
