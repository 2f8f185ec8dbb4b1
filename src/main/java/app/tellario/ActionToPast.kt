/*
 * Packs one TellaRioSetupData for the destination reached through R.id.action_to_past, with
 * includeOngoingRentReport fixed at true. The navigation framework reads actionId and arguments
 * when navigating. equals and hashCode compare both values, so two actions built from equal data
 * are interchangeable.
 */
package app.tellario

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.models.rent.TellaRioSetupData
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections
import java.io.Serializable

class ActionToPast(
    val data: TellaRioSetupData
) : NavDirections {

    val includeOngoingRentReport: Boolean = true
    override val actionId: Int get() = R.id.action_to_past

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("includeOngoingRentReport", this.includeOngoingRentReport)
        // The interface checks run on the declared class each time arguments is read. Parcelable
        // is tried first, so a type that implements both interfaces is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(TellaRioSetupData::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TellaRioSetupData::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(TellaRioSetupData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionToPast

        if (data != other.data) return false
        if (includeOngoingRentReport != other.includeOngoingRentReport) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + includeOngoingRentReport.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToPast(data=$data, includeOngoingRentReport=$includeOngoingRentReport)"
    }
}
