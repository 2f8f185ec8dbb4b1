/*
 * Navigation to the policies destination, carrying one listing under the key "details".
 */
package app.actions

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.models.details.DetailsListing
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionToPolicies(
  val details: DetailsListing,
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_to_policies

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() = Bundle().apply {
      // The check is on the declared class, not the runtime instance. Parcelable is chosen when
      // both interfaces apply. If neither applies, reading arguments throws instead of building
      // the Bundle.
      if (Parcelable::class.java.isAssignableFrom(DetailsListing::class.java)) {
        putParcelable("details", this@ActionToPolicies.details as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DetailsListing::class.java)) {
        putSerializable("details", this@ActionToPolicies.details as Serializable)
      } else {
        throw UnsupportedOperationException(DetailsListing::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
}
