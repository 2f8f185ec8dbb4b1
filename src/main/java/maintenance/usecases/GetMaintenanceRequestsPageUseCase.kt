package maintenance.usecases

import api.ApiClientHolder
import com.mobile.whitelabel.base.BaseUseCase
import app.maintenance2.MaintenanceRequestsPage

class GetMaintenanceRequestsPageUseCase(private val repository: ApiClientHolder) : BaseUseCase<Any?, MaintenanceRequestsPage>() {
    override suspend fun executeOnBackground(params: Any?): MaintenanceRequestsPage {
        // params is ignored. The arguments are positional, so their order must match the parameter
        // order of getRecentMaintenanceRequests.
        return repository.apiService.getRecentMaintenanceRequests(
            1,
            10,
            "status,original_id,created_at",
            "level,name",
            "fullAddress,name,type,address1",
            "name",
            "categories,avatar,video,video.preview,property,unit"
        )
    }

}
