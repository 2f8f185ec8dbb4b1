package attachment

import app.applications2.ApplicationServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.details.Thread

class FetchApplicationUseCase(
    val applicationsRepository: ApplicationServiceHolder
) : BaseUseCase<String, Thread>() {
    /**
     * Opens (or returns) the chat thread of the application named by the string id.
     */
    override suspend fun executeOnBackground(params: String) = applicationsRepository.applicationService.openThread(params)
}
