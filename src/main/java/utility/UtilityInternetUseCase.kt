/*
 * Sends an internet utility update, where the pair's first value identifies the target and the
 * second is the request body, and returns the API's response.
 */
package utility

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.utility.RequestUtilityInternet
import com.mobile.whitelabel.models.utility.ResponseUtilityInternet
import app.api2.ApiDataSource

class UtilityInternetUseCase(val zenvoLinRepository: ApiDataSource) : BaseUseCase<Pair<String, RequestUtilityInternet>, ResponseUtilityInternet>() {

    override suspend fun executeOnBackground(input: Pair<String, RequestUtilityInternet>): ResponseUtilityInternet {
        return zenvoLinRepository.utilityApi.updateInternetUtility(input.first, input.second)
    }

}
