/*
 * Loads the maintenance request categories through ApiClientHolder's apiService and ignores its
 * input, so every call sends the same request.
 */
package maintenance.usecases

import api.ApiClientHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.mr.MaintenanceRequestCategory

class MaintenanceCategoriesUseCase(private val repository: ApiClientHolder) : BaseUseCase<Any?, List<MaintenanceRequestCategory>>() {
    override suspend fun executeOnBackground(params: Any?): List<MaintenanceRequestCategory> {
        // params is ignored, and the duration is requested in seconds.
        return repository.apiService.getMaintenanceCategories(units = "second")
    }

}
