/*
 * Creates a maintenance request by sending the given MaintenanceRequest to the API, and returns
 * what the API sends back.
 */
package maintenance.usecases

import api.ApiClientHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.mr.MaintenanceRequest

class SubmitMaintenanceRequestUseCase(private val repository: ApiClientHolder) : BaseUseCase<Any?, MaintenanceRequest>() {

    override suspend fun executeOnBackground(params: Any?): MaintenanceRequest {
        // params must be a MaintenanceRequest; it is sent exactly as received.
        val request = params as MaintenanceRequest
        return repository.apiService.createMaintenanceRequest(request)
    }
}
