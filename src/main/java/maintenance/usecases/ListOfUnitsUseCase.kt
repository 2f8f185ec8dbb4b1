/*
 * Fetches the tenant's units from the API and returns them as MaintenanceRequestUnitData.
 */
package maintenance.usecases

import api.ApiClientHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.mr.MaintenanceRequestUnitData

class ListOfUnitsUseCase(private val repository: ApiClientHolder) : BaseUseCase<Any?, MaintenanceRequestUnitData>() {
    /**
     * params is ignored; the call takes no arguments.
     */
    override suspend fun executeOnBackground(params: Any?): MaintenanceRequestUnitData {
        return repository.apiService.getTenantUnits()
    }

}
