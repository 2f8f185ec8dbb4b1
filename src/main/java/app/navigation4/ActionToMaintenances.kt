/*
 * Describes a navigation to the maintenance screen. It pairs a fixed action id with a Bundle that
 * holds the request id, the destination type and an isExternally flag that is always true.
 * Equality, hashing and toString cover the two constructor values, and the last two also include
 * the constant flag.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.enums.MaintenanceRequestScreenTypes
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections
import java.io.Serializable

class ActionToMaintenances(val maintenanceRequestId: Int, val maintenanceRequestDestination: MaintenanceRequestScreenTypes) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_to_maintenances
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // The destination is stored as Parcelable if its type implements that, and otherwise as
        // Serializable. If it implements neither, the key is left out and no error is raised.
        if (Parcelable::class.java.isAssignableFrom(MaintenanceRequestScreenTypes::class.java)) {
            result.putParcelable("maintenance_request_destination", this.maintenanceRequestDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MaintenanceRequestScreenTypes::class.java)) {
            result.putSerializable("maintenance_request_destination", this.maintenanceRequestDestination as Serializable)
        }
        // The id goes under "mrId", not under its property name, so the receiving side must read
        // that key.
        result.putInt("mrId", this.maintenanceRequestId)
        result.putBoolean("isExternally", true)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionToMaintenances

        if (maintenanceRequestDestination != other.maintenanceRequestDestination) return false
        if (maintenanceRequestId != other.maintenanceRequestId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = maintenanceRequestDestination.hashCode()
        result = 31 * result + maintenanceRequestId
        // Mixing in true.hashCode(), which is 1231, changes the value by a constant, so equal
        // instances still hash equally. For example, destination hash 4 and id 10 give
        // 31*(31*4+10)+1231 = 5385.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToMaintenances(maintenanceRequestDestination=$maintenanceRequestDestination, mrId=$maintenanceRequestId, isExternally=true)"
    }
}
