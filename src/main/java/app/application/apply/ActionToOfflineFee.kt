/*
 * Packs an OfflineFee into a navigation action: arguments stores it in a new Bundle under
 * "offline_fee_data", and actionId names the offline-fee destination.
 */
package app.application.apply

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mobile.whitelabel.models.application.OfflineFee
import com.tenantcloud.tenant.R
import java.io.Serializable

data class ActionToOfflineFee(
    val offlineFeeData: OfflineFee
) : NavDirections {
    override val arguments: Bundle
    get() {
        val bundle = Bundle()
        // The check is made on the declared class, not on the runtime object, and Parcelable is
        // chosen whenever the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(OfflineFee::class.java)) {
            bundle.putParcelable("offline_fee_data", this.offlineFeeData as Parcelable)
        } else {
            // Reading arguments throws each time if OfflineFee implements neither interface.
            if (!Serializable::class.java.isAssignableFrom(OfflineFee::class.java)) {
                throw UnsupportedOperationException("${OfflineFee::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("offline_fee_data", this.offlineFeeData as Serializable)
        }
        return bundle
    }

    override val actionId: Int
    get() = R.id.action_to_offline_fee
}
