/*
 * Navigation direction to the autopay view destination that always sends a null LeaseRecurring.
 * AutopayViewFragmentArgs.fromBundle accepts that null.
 */
package autopay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.tenantcloud.tenant.R
import java.io.Serializable

class ActionToAutopayView : NavDirections {

    override val actionId = R.id.action_to_autopay_view
    override val arguments: Bundle
        get() {
            val result = Bundle()
            when {
                Parcelable::class.java.isAssignableFrom(LeaseRecurring::class.java) -> {
                    // The key is still written, holding null, so the containsKey check in
                    // AutopayViewFragmentArgs.fromBundle passes.
                    result.putParcelable("lease_recurring", null)
                }
                Serializable::class.java.isAssignableFrom(LeaseRecurring::class.java) -> {
                    result.putSerializable("lease_recurring", null)
                }
                else -> {
                    throw UnsupportedOperationException("${LeaseRecurring::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return result
        }

    /**
     * The class has no fields, so all instances are equal and share hash 0.
     */
    override fun equals(other: Any?): Boolean = this === other || other is ActionToAutopayView

    override fun hashCode(): Int = 0

    override fun toString(): String = "ActionToAutopayView(leaseRecurring=null)"
}
