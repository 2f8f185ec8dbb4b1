package attachment

import app.applications2.ApplicationServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.application.ApplicationQuery
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import retrofit2.Response

internal class FetchApplicationWithQueryUseCase(
    val applicationsRepository: ApplicationServiceHolder
) : BaseUseCase<Int, Response<ApplicationDetails>>() {
    /**
     * A default-constructed ApplicationQuery is sent on every call, so the query never varies with
     * input.
     */
    override suspend fun executeOnBackground(params: Int) =
        applicationsRepository.applicationService.fetchApplicationWithQuery(
            params, ApplicationQuery().toMap()
        )
}
