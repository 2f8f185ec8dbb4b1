package attachment

import app.application2.ApplicationDataSource
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.application.answer.ApplicationAnswersRequest
import retrofit2.Response

internal class SaveAnswersUseCase(
    val questionsRepository: ApplicationDataSource
) : BaseUseCase<ApplicationAnswersRequest, Response<Unit>>() {
    /**
     * The request's own id selects the target, and the whole request is sent along.
     */
    override suspend fun executeOnBackground(params: ApplicationAnswersRequest) = questionsRepository.apiService.saveAnswers(
        params.id,
        params
    )
}
