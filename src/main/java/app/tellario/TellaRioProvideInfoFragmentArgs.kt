/*
 * Rebuilds the provide-info screen's navigation arguments from a Bundle. The two ids default to
 * "0" and the three flags to false when their keys are absent. The credit bureau data has no
 * default and must be present. For example, a bundle holding only "creditBureauData" yields
 * leaseId "0", subscriptionId "0" and all flags false.
 */
package app.tellario

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.models.jsonapi.transaction.CreditBureauData
import java.io.Serializable
import androidx.navigation.NavArgs

data class TellaRioProvideInfoFragmentArgs(
        val creditBureauData: CreditBureauData,
        @JvmField
        val leaseId: String = "0",
        @JvmField
        val subscriptionId: String = "0",
        val includeOngoingRentReport: Boolean = false,
        val includeBackRentReport: Boolean = false,
        val includeEndedLeases: Boolean = false
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): TellaRioProvideInfoFragmentArgs {
            var __creditBureauData : CreditBureauData
            var __leaseId : String
            var __subscriptionId : String
            var __includeOngoingRentReport : Boolean
            var __includeBackRentReport : Boolean
            var __includeEndedLeases : Boolean
            // Sets the class loader before any read, so the credit bureau data can be restored as
            // one of the app's own classes.
            bundle.setClassLoader(TellaRioProvideInfoFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("leaseId")) {
                // A key that is present but holds null is an error, not a fallback to "0"; only a
                // missing key gets the default.
                __leaseId = bundle.getString("leaseId") ?: throw IllegalArgumentException("Argument \"leaseId\" is marked as non-null but was passed a null value.")
            } else {
                __leaseId = "0"
            }
            if (bundle.containsKey("subscriptionId")) {
                __subscriptionId = bundle.getString("subscriptionId") ?: throw IllegalArgumentException("Argument \"subscriptionId\" is marked as non-null but was passed a null value.")
            } else {
                __subscriptionId = "0"
            }
            if (bundle.containsKey("includeOngoingRentReport")) {
                // getBoolean gives false if the stored value is not a Boolean, which is the same
                // as the default.
                __includeOngoingRentReport = bundle.getBoolean("includeOngoingRentReport")
            } else {
                __includeOngoingRentReport = false
            }
            if (bundle.containsKey("includeBackRentReport")) {
                __includeBackRentReport = bundle.getBoolean("includeBackRentReport")
            } else {
                __includeBackRentReport = false
            }
            if (bundle.containsKey("includeEndedLeases")) {
                __includeEndedLeases = bundle.getBoolean("includeEndedLeases")
            } else {
                __includeEndedLeases = false
            }
            if (bundle.containsKey("creditBureauData")) {
                // The type is checked at run time on each call; if it implements neither
                // interface, the UnsupportedOperationException below is thrown, even when the key
                // is present.
                if (Parcelable::class.java.isAssignableFrom(CreditBureauData::class.java) ||
                        Serializable::class.java.isAssignableFrom(CreditBureauData::class.java)) {
                    // A stored null throws here, just as a missing key throws below, so the result
                    // never holds null credit bureau data.
                    __creditBureauData = bundle.get("creditBureauData") as CreditBureauData? ?: throw IllegalArgumentException("Argument \"creditBureauData\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(CreditBureauData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"creditBureauData\" is missing and does not have an android:defaultValue")
            }
            return TellaRioProvideInfoFragmentArgs(__creditBureauData, __leaseId, __subscriptionId, __includeOngoingRentReport, __includeBackRentReport, __includeEndedLeases)
        }
    }
}
