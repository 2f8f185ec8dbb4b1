package channelsearch

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

/**
 * Opens the chats search; isMaintenanceRequest tells it to search the maintenance-request chats.
 */
data class SearchChatDirections(val isMaintenanceRequest: Boolean) : NavDirections {

    // The messages graph's action to the chats search (the channels screen opens it by this id too).
    override val actionId: Int
        get() = R.id.action_to_search_place

    override val arguments: Bundle
        get() = Bundle().apply { putBoolean("isMaintenanceRequest", isMaintenanceRequest) }
}
