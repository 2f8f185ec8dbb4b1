/*
 * Builds the navigation action to the autopay view destination; unlike the setup action, it allows
 * a null lease recurring and carries no edit flag.
 */
package recurring

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.tenantcloud.tenant.R

import java.io.Serializable

data class ActionToAutopayView(
  val leaseRecurring: LeaseRecurring?,
) : NavDirections {
  override val actionId: Int = R.id.action_to_autopay_view

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(LeaseRecurring::class.java)) {
        // The casts are to nullable types, so a null recurring is still stored under
        // lease_recurring as a null value.
        result.putParcelable("lease_recurring", this.leaseRecurring as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(LeaseRecurring::class.java)) {
        result.putSerializable("lease_recurring", this.leaseRecurring as Serializable?)
      } else {
        throw UnsupportedOperationException(LeaseRecurring::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
