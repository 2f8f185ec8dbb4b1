/*
 * Navigation directions to the maintenance requests destination. They carry a request id and a
 * screen type, and always set isExternally to true. The arguments Bundle is rebuilt on each read.
 * equals comes from the data class, so it compares only mrId and the destination type.
 */
package transactiondetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mobile.whitelabel.enums.MaintenanceRequestScreenTypes
import com.tenantcloud.tenant.R
import java.io.Serializable

data class MaintenanceRequestsAction(
    val mrId: Int,
    val maintenanceRequestDestination: MaintenanceRequestScreenTypes
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_maintenance_requests

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check runs on the declared class at runtime. A Parcelable type is stored with
        // putParcelable, otherwise a Serializable type with putSerializable. If the type is
        // neither, the key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(MaintenanceRequestScreenTypes::class.java)) {
            result.putParcelable(
                "maintenance_request_destination",
                this.maintenanceRequestDestination as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(MaintenanceRequestScreenTypes::class.java)) {
            result.putSerializable(
                "maintenance_request_destination",
                this.maintenanceRequestDestination as Serializable
            )
        }

        result.putInt("mrId", this.mrId)
        // isExternally is not a constructor property, so every instance sends true.
        result.putBoolean("isExternally", true)
        return result
    }

    override fun hashCode(): Int {
        var result = mrId.hashCode()
        result = 31 * result + maintenanceRequestDestination.hashCode()
        // The constant true is mixed in to match the arguments. It is the same for every instance,
        // so only mrId and the destination change the hash.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionToMaintenanceRequests(mrId=$mrId, maintenanceRequestDestination=$maintenanceRequestDestination, isExternally=true)"
}
