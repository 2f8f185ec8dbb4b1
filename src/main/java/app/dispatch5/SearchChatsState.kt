package app.dispatch5

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The chats search's argument: whether it searches the maintenance-request chats (else the
 * tenant chats).
 */
data class SearchChatsState(val isMaintenanceRequest: Boolean = false) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putBoolean("isMaintenanceRequest", isMaintenanceRequest) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchChatsState {
            bundle.classLoader = SearchChatsState::class.java.classLoader
            return SearchChatsState(bundle.getBoolean("isMaintenanceRequest", false))
        }
    }
}
