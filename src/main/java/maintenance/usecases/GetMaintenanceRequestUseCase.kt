/*
 * Loads one maintenance request by id through the API. Fixed comma-separated strings name the
 * fields to fetch for the request, its category, property, units, assignee, verification and
 * users. A separate include list names the related records to fetch.
 */
package maintenance.usecases

import api.ApiClientHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.mr.MaintenanceRequest

class GetMaintenanceRequestUseCase(private val repository: ApiClientHolder) : BaseUseCase<Any?, MaintenanceRequest>() {

    override suspend fun executeOnBackground(params: Any?): MaintenanceRequest {
        // params must be an Int id; anything else fails the cast.
        val requestId = params as Int
        // Each argument is a single comma-separated string. Include entries use dotted paths such
        // as assignee.item.avatar to name records nested under other records. Adding a field here
        // does not add it to the MaintenanceRequest model.
        return repository.apiService.getMaintenanceRequest(
            mrId = requestId,
            mrRequest = "available_on,created_at,due,entry_allowed,initiated_at,original_id," +
                    "priority,residence_alarm_code,residence_pets,recurring_id,assignee_id,status,text,title",
            mrCategory = "level,name",
            property = "fullAddress,name,type",
            units = "name",
            assignee = "type,shared",
            assigneeItem = "name,phone,role,email,category",
            verification = "status",
            user = "name,email,phone",
            userClient = "name",
            include = "user_landlord,author,assignee,assignee.item,assignee.item.avatar," +
                    "assignee.item.simpli_verified,assignee.item.simpli_verified.license," +
                    "assignee.item.thread,assignee.item.verification,categories," +
                    "user_landlord.avatar,files,property,thread,unit,video,video.preview,video.video_job"
        )
    }
}
