/*
 * Navigation directions to the setup destination that carry only the setup data, written into a
 * new Bundle on each read of arguments.
 */
package tellario

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mobile.whitelabel.models.rent.TellaRioSetupData
import com.tenantcloud.tenant.R
import java.io.Serializable

internal data class ActionToSetup(
    val data: TellaRioSetupData,
) : NavDirections {
    override val actionId: Int = R.id.action_to_setup

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a class that implements both is stored
            // as a Parcelable under "data".
            if (Parcelable::class.java.isAssignableFrom(TellaRioSetupData::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TellaRioSetupData::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                // When neither interface matches, reading arguments throws instead of returning a
                // Bundle.
                throw UnsupportedOperationException(TellaRioSetupData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
