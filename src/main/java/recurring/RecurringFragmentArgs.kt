/*
 * Rebuilds the recurring screen's arguments from a bundle and requires a non-null lease recurring
 * under lease_recurring.
 */
package recurring

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.mobile.whitelabel.models.leases.LeaseRecurring

import java.io.Serializable

public data class RecurringFragmentArgs(
  public val leaseRecurring: LeaseRecurring,
) : NavArgs {
  public companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RecurringFragmentArgs {
      // The class loader is set before reading so that the bundle can restore the LeaseRecurring
      // class.
      bundle.setClassLoader(RecurringFragmentArgs::class.java.classLoader)
      val __leaseRecurring : LeaseRecurring?
      if (bundle.containsKey("lease_recurring")) {
        // Parcelable and Serializable values are both read by key with the same get call and then
        // cast.
        if (Parcelable::class.java.isAssignableFrom(LeaseRecurring::class.java) ||
            Serializable::class.java.isAssignableFrom(LeaseRecurring::class.java)) {
          __leaseRecurring = bundle.get("lease_recurring") as LeaseRecurring?
        } else {
          throw UnsupportedOperationException(LeaseRecurring::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key holding null and a missing key both throw IllegalArgumentException, so returned
        // args always hold a recurring.
        if (__leaseRecurring == null) {
          throw IllegalArgumentException("Argument \"lease_recurring\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lease_recurring\" is missing and does not have an android:defaultValue")
      }
      return RecurringFragmentArgs(__leaseRecurring)
    }
  }
}
