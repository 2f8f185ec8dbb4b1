/*
 * Passes the pair's string and its ZeroCompletionRequest, in that order, to
 * completeInformationRequest on the application service. The result is an EmptyArrayResponse, so
 * callers learn success or failure but get no data back.
 */
package attachment

import app.applications2.ApplicationServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.application.ZeroCompletionRequest
import com.mobile.whitelabel.models.EmptyArrayResponse

class CompleteZeroApplicationUseCase(
    val applicationsRepository: ApplicationServiceHolder
) : BaseUseCase<Pair<String, ZeroCompletionRequest>, EmptyArrayResponse>() {
    override suspend fun executeOnBackground(params: Pair<String, ZeroCompletionRequest>) =
        applicationsRepository.applicationService.completeInformationRequest(
            params.first,
            params.second
        )
}
