package maintenance.usecases

import api.ApiClientHolder
import com.mobile.whitelabel.base.BaseUseCase

class GetMaintenanceRequestsPageUseCase(private val repository: ApiClientHolder) : BaseUseCase() {
    override suspend fun executeOnBackground(params: Any?): Any {
        // params is ignored. The arguments are positional, so their order must match the parameter
        // order of getMaintenanceRequests.
        return repository.apiService.getMaintenanceRequests(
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
