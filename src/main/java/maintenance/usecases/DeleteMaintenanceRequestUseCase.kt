/*
 * Deletes the maintenance request whose id is passed as params and returns the API's empty
 * response.
 */
package maintenance.usecases

import api.ApiClientHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.EmptyResponse

class DeleteMaintenanceRequestUseCase(private val repository: ApiClientHolder) : BaseUseCase<Any?, EmptyResponse>() {

    override suspend fun executeOnBackground(params: Any?): EmptyResponse {
        // A non-Int params fails the cast before any request is made.
        return repository.apiService.deleteMaintenanceRequest(params as Int)
    }

}
