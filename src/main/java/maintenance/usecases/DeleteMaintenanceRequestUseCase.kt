package maintenance.usecases

import api.ApiClientHolder
import com.mobile.whitelabel.base.BaseUseCase

class DeleteMaintenanceRequestUseCase(private val repository: ApiClientHolder) : BaseUseCase() {

    override suspend fun executeOnBackground(params: Any?): Any {
        // Throws if params is null or not an Int.
        return repository.apiService.deleteMaintenanceRequest(params as Int)
    }

}
