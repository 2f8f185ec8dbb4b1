/*
 * Navigation directions for action_to_maintenance_requests that carry a request id and a screen
 * type. Each read of arguments builds a fresh Bundle with the keys mrId,
 * maintenance_request_destination and isExternally, and isExternally is always true. equals,
 * hashCode and toString treat isExternally as that fixed true rather than as a stored field.
 */
package maintenance.navigation

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.enums.MaintenanceRequestScreenTypes
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections
import java.io.Serializable

class ActionToMaintenanceRequests(
    val mrId: Int,
    val maintenanceRequestDestination: MaintenanceRequestScreenTypes,
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_maintenance_requests

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check looks at the declared class, not at the instance. If that class is neither
        // Parcelable nor Serializable, the destination key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(
                MaintenanceRequestScreenTypes::class.java
            )
        ) {
            result.putParcelable(
                "maintenance_request_destination",
                maintenanceRequestDestination as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(
                MaintenanceRequestScreenTypes::class.java
            )
        ) {
            result.putSerializable("maintenance_request_destination", this.maintenanceRequestDestination as Serializable)
        }
        result.putInt("mrId", this.mrId)
        result.putBoolean("isExternally", true)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // isExternally is not compared, because it is true for every instance.
        return if (other is ActionToMaintenanceRequests) {
            if (this.mrId != other.mrId ||
                maintenanceRequestDestination != other.maintenanceRequestDestination
            ) return false

            true
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result = mrId.hashCode()
        result = 31 * result + maintenanceRequestDestination.hashCode()
        // This is a constant term for isExternally, so it changes no equality outcome.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToMaintenanceRequests${String.format("(mrId=%s,", this.mrId)}${
            String.format(
                " maintenanceRequestDestination=%s,",
                this.maintenanceRequestDestination
            )
        }${"${String.format(" isExternally=%s)", true)}"}"
    }
}
