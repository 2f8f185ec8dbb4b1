package attachment

import app.applications2.ApplicationServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.application.ZeroCompletionRequest
import retrofit2.Response

internal class CompleteZeroApplicationUseCase(
    val applicationsRepository: ApplicationServiceHolder
) : BaseUseCase<Pair<String, ZeroCompletionRequest>, Response<Unit>>() {
    /**
     * The pair's first element is the string key. The second is sent as the completion request.
     */
    override suspend fun executeOnBackground(params: Pair<String, ZeroCompletionRequest>) =
        applicationsRepository.applicationService.completeZeroApplication(
            params.first,
            params.second
        )
}
