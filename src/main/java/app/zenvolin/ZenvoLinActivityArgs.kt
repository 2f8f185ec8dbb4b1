/*
 * Carries the arguments of the ZenvoLin screen and converts them to and from a Bundle. toBundle
 * writes every field under fixed keys, and fromBundle reads the same keys back. It fills defaults
 * for absent optional keys and throws when the destination is absent or null.
 */
package app.zenvolin

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.enums.ZenvoLinScreenTypes
import androidx.navigation.NavArgs
import java.io.Serializable

data class ZenvoLinActivityArgs(
    val maintenanceRequestDestination: ZenvoLinScreenTypes,
    val utilityId: String,
    val leaseId: String?,
    val utilityItemId: String?,
    val navigateFromHome: Boolean,
    val isFromPush: Boolean
) : NavArgs {
    /** The arguments under the keys fromBundle reads. */
    fun toBundle(): Bundle {
        // A null leaseId or utilityItemId is still stored as a present key, and fromBundle reads
        // it back as null.
        val result = Bundle()
        result.putSerializable("maintenance_request_destination", maintenanceRequestDestination)
        result.putString("utilityId", utilityId)
        result.putString("leaseId", leaseId)
        result.putString("utilityItemId", utilityItemId)
        result.putBoolean("navigateFromHome", navigateFromHome)
        result.putBoolean("isFromPush", isFromPush)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZenvoLinActivityArgs {
            // Sets the loader used to deserialise the enum stored as Serializable.
            bundle.classLoader = ZenvoLinActivityArgs::class.java.classLoader
            // An absent key yields "-1", while a key present with a null value fails
            // requireNotNull with IllegalArgumentException.
            val utilityId: String = if (bundle.containsKey("utilityId")) {
                val utilityId = bundle.getString("utilityId")
                requireNotNull(utilityId) { "Argument \"utilityId\" is marked as non-null but was passed a null value." }
                utilityId
            } else {
                "-1"
            }
            // For leaseId and utilityItemId, an absent key and a stored null both yield null.
            val leaseId = if (bundle.containsKey("leaseId")) {
                bundle.getString("leaseId")
            } else {
                null
            }
            val utilityItemId = if (bundle.containsKey("utilityItemId")) {
                bundle.getString("utilityItemId")
            } else {
                null
            }
            // Missing flags read as false.
            val navigateFromHome = if (bundle.containsKey("navigateFromHome")) {
                bundle.getBoolean("navigateFromHome")
            } else {
                false
            }
            val isFromPush = if (bundle.containsKey("isFromPush")) {
                bundle.getBoolean("isFromPush")
            } else {
                false
            }
            // The destination is the only argument without a default.
            if (!bundle.containsKey("maintenance_request_destination")) {
                throw IllegalArgumentException("Required argument \"maintenance_request_destination\" is missing and does not have an android:defaultValue")
            }
            // An enum class is always Serializable, so this check passes for
            // ZenvoLinScreenTypes.
            if (!Parcelable::class.java.isAssignableFrom(ZenvoLinScreenTypes::class.java) && !Serializable::class.java.isAssignableFrom(
                    ZenvoLinScreenTypes::class.java)) {
                throw UnsupportedOperationException(ZenvoLinScreenTypes::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored null throws IllegalArgumentException, while a value of another type throws
            // ClassCastException from the cast.
            val maintenanceRequestDestination =
                bundle["maintenance_request_destination"] as ZenvoLinScreenTypes?
                    ?: throw IllegalArgumentException("Argument \"maintenance_request_destination\" is marked as non-null but was passed a null value.")
            return ZenvoLinActivityArgs(maintenanceRequestDestination, utilityId, leaseId, utilityItemId, navigateFromHome, isFromPush)
        }
    }
}
