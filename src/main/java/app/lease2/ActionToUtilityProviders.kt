/*
 * Navigation direction to the utility providers action. Its Bundle is built fresh on every read of
 * arguments. The Bundle holds the lease id, a push flag that defaults to false, and the screen
 * type under "maintenance_request_destination". The screen type is stored as Parcelable or as
 * Serializable, depending on which interface its class implements, checked in that order.
 */
package app.lease2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mobile.whitelabel.enums.ZenvoLinScreenTypes
import com.tenantcloud.tenant.R
import java.io.Serializable

data class ActionToUtilityProviders(
    val leaseId: String?,
    val maintenanceRequestDestination: ZenvoLinScreenTypes,
    val isFromPush: Boolean = false
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_utility_providers

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("leaseId", this@ActionToUtilityProviders.leaseId)
            putBoolean("isFromPush", this@ActionToUtilityProviders.isFromPush)

            // An enum class falls into the Serializable branch, since every Java enum is
            // Serializable, unless it also implements Parcelable. If the type implements neither,
            // reading arguments throws UnsupportedOperationException instead of returning a
            // Bundle.
            when {
                Parcelable::class.java.isAssignableFrom(ZenvoLinScreenTypes::class.java) -> {
                    putParcelable(
                        "maintenance_request_destination",
                        this@ActionToUtilityProviders.maintenanceRequestDestination as Parcelable
                    )
                }
                Serializable::class.java.isAssignableFrom(ZenvoLinScreenTypes::class.java) -> {
                    putSerializable(
                        "maintenance_request_destination",
                        this@ActionToUtilityProviders.maintenanceRequestDestination as Serializable
                    )
                }
                else -> throw UnsupportedOperationException(
                    ZenvoLinScreenTypes::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}
