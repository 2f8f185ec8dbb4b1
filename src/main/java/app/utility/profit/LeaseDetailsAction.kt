/*
 * Navigation direction to the lease details destination, carrying the lease id under the "leaseId"
 * key.
 */
package app.utility.profit

import android.os.Bundle
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections

data class LeaseDetailsAction(
    val leaseId: String,
) : NavDirections {
    override val actionId: Int = R.id.action_to_lease_details
    /**
     * Builds a new Bundle on each read.
     */
    override val arguments: Bundle
        get() =
            Bundle().apply {
                putString("leaseId", leaseId)
            }

    override fun toString(): String = "ActionToLeaseDetails(leaseId=$leaseId)"
}
