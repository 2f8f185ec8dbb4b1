/*
 * Builds the navigation action that opens the autopay setup destination. It packs a lease
 * recurring and an edit flag, which defaults to false, into the argument bundle that the
 * destination reads back.
 */
package recurring

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.tenantcloud.tenant.R

import java.io.Serializable

public data class ActionToAutopaySetup(
  public val leaseRecurring: LeaseRecurring,
  public val isEdit: Boolean = false,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_autopay_setup

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check is on the class, not the instance, so the same branch runs for every recurring.
      // The value goes under the key lease_recurring, which the reading side must match.
      if (Parcelable::class.java.isAssignableFrom(LeaseRecurring::class.java)) {
        result.putParcelable("lease_recurring", this.leaseRecurring as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LeaseRecurring::class.java)) {
        result.putSerializable("lease_recurring", this.leaseRecurring as Serializable)
      } else {
        throw UnsupportedOperationException(LeaseRecurring::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isEdit", this.isEdit)
      return result
    }
}
