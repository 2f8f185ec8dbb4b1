/*
 * Sends an ApplicationAnswersRequest to updateApplicationAnswers, taking the target id from the
 * request itself. The request's id must be set before execution, and the response carries no data.
 */
package attachment

import app.applications2.ApplicationServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.application.answer.ApplicationAnswersRequest
import com.mobile.whitelabel.models.EmptyArrayResponse

class SaveAnswersUseCase(
    val questionsRepository: ApplicationServiceHolder
) : BaseUseCase<ApplicationAnswersRequest, EmptyArrayResponse>() {
    override suspend fun executeOnBackground(params: ApplicationAnswersRequest) = questionsRepository.applicationService.updateApplicationAnswers(
        params.id,
        params
    )
}
