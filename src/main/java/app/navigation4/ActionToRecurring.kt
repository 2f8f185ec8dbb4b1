/*
 * Describes a navigation to the recurring-payments screen. It packs a lease-recurring model and a
 * transaction destination type into a Bundle under fixed keys. The Bundle is rebuilt on every read
 * of arguments. That read throws if LeaseRecurring is neither Parcelable nor Serializable, while a
 * destination type of neither kind is simply left out.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.enums.TransactionFragmentsTypes
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections
import java.io.Serializable

class ActionToRecurring(val leaseRecurring: LeaseRecurring, val destination: TransactionFragmentsTypes) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_to_recurring
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check runs on the declared class each time, and each cast follows only the check
        // that passed.
        if (Parcelable::class.java.isAssignableFrom(TransactionFragmentsTypes::class.java)) {
            result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionFragmentsTypes::class.java)) {
            result.putSerializable("destination", this.destination as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(LeaseRecurring::class.java)) {
            result.putParcelable("lease_recurring", this.leaseRecurring as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LeaseRecurring::class.java)) {
            result.putSerializable("lease_recurring", this.leaseRecurring as Serializable)
        } else {
            // This fails when the arguments are read, not when the action is constructed, so a bad
            // model type shows up only at navigation time.
            throw UnsupportedOperationException(LeaseRecurring::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionToRecurring

        // Two actions are equal only when both values are equal by their own equals, so equality
        // of the lease model depends on how LeaseRecurring defines equals.
        if (leaseRecurring != other.leaseRecurring) return false
        if (destination != other.destination) return false
        return true
    }

    override fun hashCode(): Int {
        // The two hashes combine as 31*a+b. For example, hashes 5 and 7 give 31*5+7 = 162.
        var result = leaseRecurring.hashCode()
        result = 31 * result + destination.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToRecurring(leaseRecurring=$leaseRecurring, destination=$destination)"
    }
}
