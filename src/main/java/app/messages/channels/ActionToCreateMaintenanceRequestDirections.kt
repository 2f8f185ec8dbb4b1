/*
 * Navigation action to the create maintenance request destination, packing the screen type and an
 * isExternally flag into the arguments Bundle.
 */
package app.messages.channels

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.enums.MaintenanceRequestScreenTypes
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections
import java.io.Serializable

public data class ActionToCreateMaintenanceRequest(
    public val maintenanceRequestDestination: MaintenanceRequestScreenTypes,
    public val isExternally: Boolean = true,
) : NavDirections {
    override val actionId: Int = R.id.action_to_create_maintenance_request

    override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            val result = Bundle()
            // The choice follows the declared class; if it is neither Parcelable nor Serializable,
            // nothing is thrown and the destination key is simply absent from the Bundle.
            if (Parcelable::class.java.isAssignableFrom(MaintenanceRequestScreenTypes::class.java)) {
                result.putParcelable("maintenance_request_destination",
                        this.maintenanceRequestDestination as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MaintenanceRequestScreenTypes::class.java)
                    ) {
                result.putSerializable("maintenance_request_destination",
                        this.maintenanceRequestDestination as Serializable)
            }
            // Written on every call, true unless the caller passed false.
            result.putBoolean("isExternally", this.isExternally)
            return result
        }
}
