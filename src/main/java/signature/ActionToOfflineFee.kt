/*
 * Wraps an OfflineFee as a navigation action: actionId fixes the destination, and arguments
 * carries the fee under "offline_fee_data" in a new Bundle built on each read.
 */
package signature

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mobile.whitelabel.models.application.OfflineFee
import com.tenantcloud.tenant.R
import java.io.Serializable

data class ActionToOfflineFee(
    val offlineFeeData: OfflineFee
) : NavDirections {
    override val actionId: Int = R.id.action_to_offline_fee

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(OfflineFee::class.java)) {
                result.putParcelable("offline_fee_data", this.offlineFeeData as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(OfflineFee::class.java)) {
                    // If OfflineFee has neither interface, reading arguments throws instead of
                    // returning a bundle.
                    throw UnsupportedOperationException("${OfflineFee::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("offline_fee_data", this.offlineFeeData as Serializable)
            }
            return result
        }
}
