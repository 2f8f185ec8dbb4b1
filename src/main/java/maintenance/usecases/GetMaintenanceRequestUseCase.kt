package maintenance.usecases

import api.ApiClientHolder
import com.mobile.whitelabel.base.BaseUseCase

/**
 * Loads one maintenance request with its related records.
 */
class GetMaintenanceRequestUseCase(private val repository: ApiClientHolder) : BaseUseCase() {

    override suspend fun executeOnBackground(params: Any?): Any {
        // Throws if params is null or not an Int.
        val requestId = params as Int
        // Each *Include string lists the attributes fetched for that related type. Includes names
        // the relations to embed, and dotted paths such as assignee.item.avatar reach nested ones.
        return repository.apiService.getMaintenanceRequest(
            id = requestId,
            maintenanceRequestFields = "available_on,created_at,due,entry_allowed,initiated_at,original_id," +
                    "priority,residence_alarm_code,residence_pets,recurring_id,assignee_id,status,text,title",
            levelsInclude = "level,name",
            propertiesInclude = "fullAddress,name,type",
            unitsInclude = "name",
            managersInclude = "type,shared",
            membersInclude = "name,phone,role,email,category",
            statusesInclude = "status",
            companyInclude = "name,email,phone",
            userLandlordInclude = "name",
            includes = "user_landlord,author,assignee,assignee.item,assignee.item.avatar," +
                    "assignee.item.simpli_verified,assignee.item.simpli_verified.license," +
                    "assignee.item.thread,assignee.item.verification,categories," +
                    "user_landlord.avatar,files,property,thread,unit,video,video.preview,video.video_job"
        )
    }
}
