/*
 * Sets the maintenance request with the given id to the CANCELED status through the API, using
 * fixed field lists, and returns the updated request.
 */
package maintenance.usecases

import api.ApiClientHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.enums.MaintenanceRequestStatuses
import com.mobile.whitelabel.models.mr.MaintenanceRequest

class CancelMaintenanceRequestUseCase(private val repository: ApiClientHolder) : BaseUseCase<Any?, MaintenanceRequest>() {

    override suspend fun executeOnBackground(params: Any?): MaintenanceRequest {
        // params must be an Int; any other value fails the cast.
        val requestId = params as Int
        return repository.apiService.updateMaintenanceRequest(
            mrId = requestId,
            mr = "status,original_id,created_at",
            assignee = "level,name",
            assigneeItem = "categories,avatar,video,video.preview",
            status = MaintenanceRequest(status = MaintenanceRequestStatuses.CANCELED.id)
        )
    }
}
