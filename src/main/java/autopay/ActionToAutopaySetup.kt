/*
 * Navigation direction to the autopay setup destination, carrying the given LeaseRecurring under
 * "lease_recurring" and an isEdit flag that is always true. AutopaySetupFragmentArgs.fromBundle
 * reads the same two keys back.
 */
package autopay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.tenantcloud.tenant.R
import java.io.Serializable

class ActionToAutopaySetup(
    val leaseRecurring: LeaseRecurring
) : NavDirections {

    private val isEdit = true

    override val actionId = R.id.action_to_autopay_setup
    override val arguments: Bundle
        get() {
            val result = Bundle()
            when {
                // Parcelable is checked first, so a type that implements both interfaces is put as
                // a Parcelable.
                Parcelable::class.java.isAssignableFrom(LeaseRecurring::class.java) -> {
                    result.putParcelable("lease_recurring", leaseRecurring as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(LeaseRecurring::class.java) -> {
                    result.putSerializable("lease_recurring", leaseRecurring as Serializable)
                }
                else -> {
                    throw UnsupportedOperationException("${LeaseRecurring::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            result.putBoolean("isEdit", isEdit)
            return result
        }

    override fun equals(other: Any?): Boolean =
        this === other || other is ActionToAutopaySetup && leaseRecurring == other.leaseRecurring

    /**
     * equals compares only leaseRecurring. Because isEdit never changes, hashCode still agrees
     * with it.
     */
    override fun hashCode(): Int = leaseRecurring.hashCode() * 31 + isEdit.hashCode()

    override fun toString(): String = "ActionToAutopaySetup(leaseRecurring=$leaseRecurring, isEdit=$isEdit)"
}
