/*
 * Navigation directions to the lease details destination. Each read of arguments builds a new
 * Bundle holding the lease id, the optional transaction id and the checkout flag.
 */
package tellario

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

internal data class ActionToLeaseDetails(
    val leaseId: String,
    val transactionId: String? = null,
    val isFromCheckout: Boolean = false,
) : NavDirections {
    override val actionId: Int = R.id.action_to_lease_details

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("leaseId", this.leaseId)
            result.putString("transactionId", this.transactionId)
            result.putBoolean("isFromCheckout", this.isFromCheckout)
            return result
        }
}
