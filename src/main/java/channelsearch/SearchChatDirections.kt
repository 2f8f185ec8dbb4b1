package channelsearch

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

/**
 * Opens the chats search; isMaintenanceRequest tells it to search the maintenance-request chats.
 */
data class SearchChatDirections(val isMaintenanceRequest: Boolean) : NavDirections {

    override val actionId: Int
        get() = R.id.action_to_search

    override val arguments: Bundle
        get() = Bundle().apply { putBoolean("isMaintenanceRequest", isMaintenanceRequest) }
}
