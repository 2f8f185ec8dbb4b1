/*
 * Rebuilds the view screen's arguments from a Bundle. The "lease_recurring" key must be present,
 * but its value may be null, which matches ActionToAutopayView always writing null.
 */
package autopay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mobile.whitelabel.models.leases.LeaseRecurring
import java.io.Serializable

data class AutopayViewFragmentArgs(
    val leaseRecurring: LeaseRecurring?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutopayViewFragmentArgs {
            bundle.classLoader = AutopayViewFragmentArgs::class.java.classLoader
            require(bundle.containsKey("lease_recurring")) {
                "Required argument \"lease_recurring\" is missing and does not have an android:defaultValue"
            }
            if (!Parcelable::class.java.isAssignableFrom(LeaseRecurring::class.java) &&
                !Serializable::class.java.isAssignableFrom(LeaseRecurring::class.java)
            ) {
                throw UnsupportedOperationException("${LeaseRecurring::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored null passes through the nullable cast and yields args with a null
            // leaseRecurring.
            val leaseRecurring = bundle.get("lease_recurring") as LeaseRecurring?
            return AutopayViewFragmentArgs(leaseRecurring)
        }
    }
}
