package attachment

import app.applications2.ApplicationServiceHolder
import com.mobile.whitelabel.base.BaseUseCase

class FetchApplicationStatusUseCase(
    val applicationsRepository: ApplicationServiceHolder
) : BaseUseCase<Int, Any?>() {
    /**
     * Deletes the application with the given id; the result is typed Any?.
     */
    override suspend fun executeOnBackground(params: Int) =
        applicationsRepository.applicationService.deleteApplication(params)
}
