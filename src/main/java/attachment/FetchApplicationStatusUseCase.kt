package attachment

import app.applications2.ApplicationServiceHolder
import com.mobile.whitelabel.base.BaseUseCase

internal class FetchApplicationStatusUseCase(
    val applicationsRepository: ApplicationServiceHolder
) : BaseUseCase<Int, Any?>() {
    /**
     * The result is typed Any?, so callers cast the status themselves.
     */
    override suspend fun executeOnBackground(params: Int) =
        applicationsRepository.applicationService.fetchApplicationStatus(params)
}
