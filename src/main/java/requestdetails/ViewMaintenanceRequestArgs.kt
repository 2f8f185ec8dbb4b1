package requestdetails

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The maintenance-request screen's arguments: the request's id ("mrId"), whether the screen was
 * opened from outside the requests flow (then leaving it closes the activity) and whether it was
 * opened from the list.
 */
data class ViewMaintenanceRequestArgs(
    val requestId: Int,
    val isExternally: Boolean = false,
    val fromList: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewMaintenanceRequestArgs {
            bundle.classLoader = ViewMaintenanceRequestArgs::class.java.classLoader
            if (!bundle.containsKey("mrId")) {
                throw IllegalArgumentException("Required argument \"mrId\" is missing and does not have an android:defaultValue")
            }
            return ViewMaintenanceRequestArgs(
                bundle.getInt("mrId"),
                bundle.getBoolean("isExternally", false),
                bundle.getBoolean("fromList", false),
            )
        }
    }
}
