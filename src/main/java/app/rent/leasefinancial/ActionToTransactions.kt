/*
 * Wraps a transactions destination, an optional recurring charge and an optional custom lease into
 * a navigation action, and builds a new arguments Bundle each time arguments is read. Each value
 * goes in as Parcelable or Serializable under a fixed key, depending on which interface its
 * declared class implements.
 */
package app.rent.leasefinancial

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.enums.TransactionFragmentsTypes
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.models.rent.CustomLease
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionToTransactions(
    val destination: TransactionFragmentsTypes,
    val leaseRecurring: LeaseRecurring?,
    val customLease: CustomLease?,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_transactions
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test is made on the declared class, not on the instance, so each type always
            // takes the same branch. A type that is neither Parcelable nor Serializable leaves its
            // key out of the Bundle.
            if (Parcelable::class.java.isAssignableFrom(TransactionFragmentsTypes::class.java)) {
                result.putParcelable("destination", this.destination as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TransactionFragmentsTypes::class.java)) {
                result.putSerializable("destination", this.destination as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(LeaseRecurring::class.java)) {
                // A null leaseRecurring is still written under its key, because the cast is
                // nullable.
                result.putParcelable("lease_recurring",
                    this.leaseRecurring as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LeaseRecurring::class.java)) {
                result.putSerializable("lease_recurring",
                    this.leaseRecurring as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(CustomLease::class.java)) {
                // customLease is usually null when this action comes from LeaseFinancialCallback,
                // so the Bundle then holds a null entry for it.
                result.putParcelable("customLease", this.customLease as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CustomLease::class.java)) {
                result.putSerializable("customLease", this.customLease as Serializable?)
            }
            return result
        }
}
