/*
 * Loads ApplicationDetails for the integer id. The query parameters come from a freshly built
 * ApplicationQuery converted to a map, so every call sends the same default query.
 */
package attachment

import app.applications2.ApplicationServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.application.ApplicationQuery
import com.mobile.whitelabel.models.application.details.ApplicationDetails

class FetchApplicationWithQueryUseCase(
    val applicationsRepository: ApplicationServiceHolder
) : BaseUseCase<Int, ApplicationDetails>() {
    override suspend fun executeOnBackground(params: Int) =
        applicationsRepository.applicationService.getApplication(
            params, ApplicationQuery().toMap()
        )
}
