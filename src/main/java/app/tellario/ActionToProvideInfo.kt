/*
 * Navigates through R.id.action_to_provide_info with a credit bureau record and a lease id, while
 * the subscription id and three report flags are fixed: ongoing reporting on, back rent off and
 * ended leases off. The arguments getter writes the two strings and three flags to a Bundle before
 * the record. The method that stores the record is chosen by which interface CreditBureauData
 * implements. Equality and hashing cover all six values.
 */
package app.tellario

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.models.jsonapi.transaction.CreditBureauData
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections
import java.io.Serializable

class ActionToProvideInfo(
    val creditBureauData: CreditBureauData,
    val leaseId: String
) : NavDirections {

    /**
     * Fixed as the string "0", which is the same value the click listener sends when a lease has
     * no subscription.
     */
    val subscriptionId: String = "0"
    val includeOngoingRentReport: Boolean = true
    val includeBackRentReport: Boolean = false
    val includeEndedLeases: Boolean = false
    override val actionId: Int get() = R.id.action_to_provide_info

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("leaseId", this.leaseId)
        result.putString("subscriptionId", this.subscriptionId)
        result.putBoolean("includeOngoingRentReport", this.includeOngoingRentReport)
        result.putBoolean("includeBackRentReport", this.includeBackRentReport)
        result.putBoolean("includeEndedLeases", this.includeEndedLeases)
        // Parcelable is tested before Serializable. If CreditBureauData implements neither, every
        // read of arguments throws UnsupportedOperationException and no Bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(CreditBureauData::class.java)) {
            result.putParcelable("creditBureauData", this.creditBureauData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreditBureauData::class.java)) {
            result.putSerializable("creditBureauData", this.creditBureauData as Serializable)
        } else {
            throw UnsupportedOperationException(CreditBureauData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionToProvideInfo

        if (creditBureauData != other.creditBureauData) return false
        if (leaseId != other.leaseId) return false
        if (subscriptionId != other.subscriptionId) return false
        if (includeOngoingRentReport != other.includeOngoingRentReport) return false
        if (includeBackRentReport != other.includeBackRentReport) return false
        if (includeEndedLeases != other.includeEndedLeases) return false

        return true
    }

    /**
     * Combines the six fields in the order that equals checks them, multiplying by 31 at each
     * step. Because of this, swapping two flags with different values changes the hash.
     */
    override fun hashCode(): Int {
        var result = creditBureauData.hashCode()
        result = 31 * result + leaseId.hashCode()
        result = 31 * result + subscriptionId.hashCode()
        result = 31 * result + includeOngoingRentReport.hashCode()
        result = 31 * result + includeBackRentReport.hashCode()
        result = 31 * result + includeEndedLeases.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToProvideInfo(creditBureauData=$creditBureauData, leaseId=" + leaseId + ", subscriptionId=" + subscriptionId + ", includeOngoingRentReport=" + includeOngoingRentReport + ", includeBackRentReport=" + includeBackRentReport + ", includeEndedLeases=" + includeEndedLeases + ")"
    }
}
