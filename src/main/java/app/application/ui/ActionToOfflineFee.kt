/*
 * Builds the navigation action for the offline-fee screen, passing the fee data under the key
 * offline_fee_data.
 */
package app.application.ui

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.models.application.OfflineFee
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionToOfflineFee(
    val offlineFeeData: OfflineFee
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_offline_fee

    /**
     * The branch is chosen from OfflineFee's declared class, so every instance is stored the same
     * way. The cast in the chosen branch always succeeds because that branch's check proved the
     * interface.
     */
    override val arguments: Bundle get() = Bundle().apply {
        when {
            Parcelable::class.java.isAssignableFrom(OfflineFee::class.java) -> {
                putParcelable("offline_fee_data", offlineFeeData as Parcelable)
            }

            Serializable::class.java.isAssignableFrom(OfflineFee::class.java) -> {
                putSerializable("offline_fee_data", offlineFeeData as Serializable)
            }

            else -> {
                // Stops at runtime if OfflineFee implements neither interface, instead of sending
                // the screen an empty Bundle.
                throw UnsupportedOperationException(
                    "${OfflineFee::class.java.name} must implement Parcelable or " +
                            "Serializable or must be an Enum."
                )
            }
        }
    }
}
