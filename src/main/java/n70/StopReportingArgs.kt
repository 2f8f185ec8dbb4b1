/*
 * Navigation arguments for the stop-reporting screen, carrying the required lease id read from a
 * Bundle.
 */
package n70

import android.os.Bundle
import androidx.navigation.NavArgs

data class StopReportingArgs(val leaseId: String) : NavArgs {

    override fun toString(): String = "TellaRioStopFragmentArgs(leaseId=$leaseId)"

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): StopReportingArgs {
            // The class loader is set before any value is read, so stored values can be unparceled
            // with this app's classes.
            bundle.classLoader = StopReportingArgs::class.java.classLoader
            if (!bundle.containsKey("leaseId")) {
                throw IllegalArgumentException("Required argument \"leaseId\" is missing and does not have an android:defaultValue")
            }
            val leaseId = bundle.getString("leaseId")
            // A key that is present but holds null gets its own error, separate from a missing
            // key.
            if (leaseId == null) {
                throw IllegalArgumentException("Argument \"leaseId\" is marked as non-null but was passed a null value.")
            }
            return StopReportingArgs(leaseId)
        }
    }
}
