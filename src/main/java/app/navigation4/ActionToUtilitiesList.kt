/*
 * Describes a navigation to the utilities list. It writes three ids, a navigateFromHome flag, an
 * isFromPush flag that is always false and a screen type into a Bundle. The screen type must be
 * Parcelable or Serializable, or reading arguments throws. Equality compares all five constructor
 * values, and the hash also mixes in the constant false.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.enums.ZenvoLinScreenTypes
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections
import java.io.Serializable

class ActionToUtilitiesList(val maintenanceRequestDestination: ZenvoLinScreenTypes,
    val utilityId: String,
    val leaseId: String?,
    val utilityItemId: String?,
    val navigateFromHome: Boolean) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_to_utilities_list
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("utilityId", this.utilityId)
        // putString accepts null, so a missing leaseId or utilityItemId still creates its key,
        // holding a null value.
        result.putString("leaseId", this.leaseId)
        result.putString("utilityItemId", this.utilityItemId)
        result.putBoolean("navigateFromHome", this.navigateFromHome)
        // This action always marks the navigation as not coming from a push.
        result.putBoolean("isFromPush", false)
        if (Parcelable::class.java.isAssignableFrom(ZenvoLinScreenTypes::class.java)) {
            // The key "maintenance_request_destination" is the same one ActionToMaintenances uses,
            // though the value here is a ZenvoLinScreenTypes.
            result.putParcelable("maintenance_request_destination", this.maintenanceRequestDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZenvoLinScreenTypes::class.java)) {
            result.putSerializable("maintenance_request_destination", this.maintenanceRequestDestination as Serializable)
        } else {
            // This is reached only when the screen type is neither Parcelable nor Serializable,
            // and it fails at the time the arguments are read.
            throw UnsupportedOperationException(ZenvoLinScreenTypes::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionToUtilitiesList

        if (maintenanceRequestDestination != other.maintenanceRequestDestination) return false
        if (utilityId != other.utilityId) return false
        if (leaseId != other.leaseId) return false
        if (utilityItemId != other.utilityItemId) return false
        if (navigateFromHome != other.navigateFromHome) return false
        return true
    }

    override fun hashCode(): Int {
        var result = maintenanceRequestDestination.hashCode()
        result = 31 * result + utilityId.hashCode()
        // A null id adds 0 before the next multiply. With a previous result of 3, for example,
        // this step gives 31*3+0 = 93.
        result = 31 * result + (leaseId?.hashCode() ?: 0)
        result = 31 * result + (utilityItemId?.hashCode() ?: 0)
        result = 31 * result + navigateFromHome.hashCode()
        // The constant false contributes 1237, the same for every instance, so equal actions still
        // hash equally.
        result = 31 * result + false.hashCode()
        return result
    }

    /**
     * The string includes isFromPush=false even though it is not a field, matching what the Bundle
     * carries.
     */
    override fun toString(): String {
        return "ActionToUtilitiesList(maintenanceRequestDestination=$maintenanceRequestDestination, utilityId=$utilityId, leaseId=$leaseId, utilityItemId=$utilityItemId, navigateFromHome=$navigateFromHome, isFromPush=false)"
    }
}
