/*
 * Navigation action to the lease details screen that packs the lease id, an optional transaction
 * id and a checkout flag into its argument Bundle.
 */
package rent

import android.os.Bundle
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections

data class ActionToLeaseDetails(val leaseId: String, val transactionId: String? = null, val isFromCheckout: Boolean = false) : NavDirections {

    override val actionId: Int get() {
        return R.id.action_to_lease_details
    }

    override val arguments: Bundle get() {
        var result = Bundle()
        result.putString("leaseId", leaseId)
        // A null transactionId is still written under its key, so the key exists even when no
        // transaction is given.
        result.putString("transactionId", transactionId)
        result.putBoolean("isFromCheckout", isFromCheckout)
        return result
    }

}
