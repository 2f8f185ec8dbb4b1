/*
 * Rebuilds the navigation arguments of the second maintenance-request step from a Bundle.
 * fromBundle requires a non-null "data" entry and throws IllegalArgumentException when it is
 * absent or null, while "isExternally" is optional and falls back to false.
 */
package app.maintenance.request

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.models.mr.MaintenanceRequestData
import java.io.Serializable
import androidx.navigation.NavArgs

data class CreateSecondMaintenanceRequestFragmentArgs(
    val data: MaintenanceRequestData,
    val isExternally: Boolean
) :
    NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateSecondMaintenanceRequestFragmentArgs {
            // The Bundle's class loader is set to this class's loader so that the stored
            // MaintenanceRequestData can be unmarshalled when it is read.
            bundle.classLoader = CreateSecondMaintenanceRequestFragmentArgs::class.java.classLoader
            val __requestData: com.mobile.whitelabel.models.mr.MaintenanceRequestData?
            if (bundle.containsKey("data")) {
                // The check is on the declared type, not on the stored value, so
                // UnsupportedOperationException is thrown only if MaintenanceRequestData is
                // neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(MaintenanceRequestData::class.java) ||
                    Serializable::class.java.isAssignableFrom(MaintenanceRequestData::class.java)
                ) {
                    __requestData = bundle.get("data") as com.mobile.whitelabel.models.mr.MaintenanceRequestData?
                    if (__requestData == null) {
                        throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        com.mobile.whitelabel.models.mr.MaintenanceRequestData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }

            // Unlike data, this key may be left out, and then the screen counts as not opened
            // externally.
            val __isExternally: Boolean = if (bundle.containsKey("isExternally")) {
                bundle.getBoolean("isExternally")
            } else {
                false
            }

            return CreateSecondMaintenanceRequestFragmentArgs(__requestData, __isExternally)
        }


    }
}
