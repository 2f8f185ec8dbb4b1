/*
 * Describes a navigation to the maintenance requests screen, packing the request id, the target
 * screen type and the isExternally flag into a fresh Bundle on each read of arguments.
 */
package app.messages.tasks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mobile.whitelabel.enums.MaintenanceRequestScreenTypes
import com.tenantcloud.tenant.R
import java.io.Serializable

data class ActionToMaintenanceRequests(
    val mrId: Int,
    val maintenanceRequestDestination: MaintenanceRequestScreenTypes,
    val isExternally: Boolean = true
) : NavDirections {
    override val actionId: Int = R.id.action_to_maintenance_requests

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // If MaintenanceRequestScreenTypes were neither Parcelable nor Serializable, the
            // destination key would be left out while mrId and isExternally are still written.
            if (Parcelable::class.java.isAssignableFrom(MaintenanceRequestScreenTypes::class.java)) {
                result.putParcelable("maintenance_request_destination",
                        maintenanceRequestDestination as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MaintenanceRequestScreenTypes::class.java)) {
                result.putSerializable("maintenance_request_destination",
                        maintenanceRequestDestination as Serializable)
            }
            result.putInt("mrId", this.mrId)
            // Written even when the caller leaves it at its default of true.
            result.putBoolean("isExternally", this.isExternally)
            return result
        }
}
