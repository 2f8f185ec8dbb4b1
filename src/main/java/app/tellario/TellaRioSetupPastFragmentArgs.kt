/*
 * Holds the past-setup fragment's arguments, a TellaRioSetupData and the ongoing-report flag, and
 * rebuilds them from a Bundle through fromBundle. It reads the same keys that ActionToPast writes,
 * "data" and "includeOngoingRentReport". Equality and hashing cover both values.
 */
package app.tellario

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.models.rent.TellaRioSetupData
import androidx.navigation.NavArgs
import java.io.Serializable

class TellaRioSetupPastFragmentArgs(
    val data: TellaRioSetupData,
    val includeOngoingRentReport: Boolean
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TellaRioSetupPastFragmentArgs

        if (data != other.data) return false
        if (includeOngoingRentReport != other.includeOngoingRentReport) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + includeOngoingRentReport.hashCode()
        return result
    }

    override fun toString(): String {
        return "TellaRioSetupPastFragmentArgs(data=$data, includeOngoingRentReport=$includeOngoingRentReport)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TellaRioSetupPastFragmentArgs {
            // The class loader is set before any read so that "data" can be unmarshalled with this
            // app's classes. Without it, TellaRioSetupData may fail to load.
            bundle.classLoader = TellaRioSetupPastFragmentArgs::class.java.classLoader
            val includeOngoingRentReport: Boolean
            // A missing flag reads as false. ActionToPast always writes true, so false comes only
            // from a Bundle that ActionToPast did not build.
            if (bundle.containsKey("includeOngoingRentReport")) {
                includeOngoingRentReport = bundle.getBoolean("includeOngoingRentReport")
            } else {
                includeOngoingRentReport = false
            }

            // Unlike the flag, "data" has no default, so a missing key throws
            // IllegalArgumentException.
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            } else {
                // This repeats the interface check in ActionToPast, so a type implementing neither
                // interface fails here with the same message.
                if (!Parcelable::class.java.isAssignableFrom(TellaRioSetupData::class.java) && !Serializable::class.java.isAssignableFrom(
                        TellaRioSetupData::class.java
                    )
                ) {
                    throw UnsupportedOperationException(TellaRioSetupData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // bundle.get returns the entry whether it was stored as parcelable or
                    // serializable. A key that is present but holds null still fails with
                    // IllegalArgumentException below.
                    val data = bundle.get("data") as TellaRioSetupData?
                    if (data == null) {
                        throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                    } else {
                        return TellaRioSetupPastFragmentArgs(data, includeOngoingRentReport)
                    }
                }
            }
        }
    }
}
