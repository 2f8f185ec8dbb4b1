/*
 * Rebuilds the setup screen's arguments from the Bundle that ActionToAutopaySetup fills. It
 * requires a non-null LeaseRecurring and reads an optional isEdit flag.
 */
package autopay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mobile.whitelabel.models.leases.LeaseRecurring
import java.io.Serializable

data class AutopaySetupFragmentArgs(
    val leaseRecurring: LeaseRecurring,
    val isEdit: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutopaySetupFragmentArgs {
            // The class loader is set before any read so that a parcelled LeaseRecurring can be
            // rebuilt with this app's classes.
            bundle.classLoader = AutopaySetupFragmentArgs::class.java.classLoader
            // A missing key fails here with IllegalArgumentException, before any type checks.
            require(bundle.containsKey("lease_recurring")) {
                "Required argument \"lease_recurring\" is missing and does not have an android:defaultValue"
            }
            if (!Parcelable::class.java.isAssignableFrom(LeaseRecurring::class.java) &&
                !Serializable::class.java.isAssignableFrom(LeaseRecurring::class.java)
            ) {
                throw UnsupportedOperationException("${LeaseRecurring::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected just below.
            val leaseRecurring = bundle.get("lease_recurring") as LeaseRecurring?
            if (leaseRecurring == null) {
                throw IllegalArgumentException(
                    "Argument \"lease_recurring\" is marked as non-null " +
                            "but was passed a null value."
                )
            }
            // isEdit is optional and defaults to false. ActionToAutopaySetup always writes true.
            val isEdit = if (bundle.containsKey("isEdit")) {
                bundle.getBoolean("isEdit")
            } else {
                false
            }
            return AutopaySetupFragmentArgs(leaseRecurring, isEdit)
        }
    }
}
