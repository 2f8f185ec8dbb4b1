/*
 * Navigation directions to the past destination, carrying the setup data and a flag for including
 * the ongoing rent report. Each read of arguments builds a new Bundle that stores the flag first,
 * then the data under "data" in the form its class supports.
 */
package tellario

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mobile.whitelabel.models.rent.TellaRioSetupData
import com.tenantcloud.tenant.R
import java.io.Serializable

internal data class ActionToPast(
    val data: TellaRioSetupData,
    val includeOngoingRentReport: Boolean = false,
) : NavDirections {
    override val actionId: Int = R.id.action_to_past

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("includeOngoingRentReport", this.includeOngoingRentReport)
            // The check is on the declared class, not the instance, so the same branch is taken on
            // every read.
            if (Parcelable::class.java.isAssignableFrom(TellaRioSetupData::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TellaRioSetupData::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(TellaRioSetupData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
