package rent

import android.os.Bundle
import com.tenantcloud.tenant.R
import da.i0_2

data class ActionToLeaseDetails(val leaseId: String, val transactionId: String? = null, val isFromCheckout: Boolean = false) : i0_2 {

    override fun a(): Int {
        return R.id.action_to_lease_details
    }

    override fun getArguments(): Bundle {
        var result = Bundle()
        result.putString("leaseId", leaseId)
        // transactionId may be null; the key is still written, holding null.
        result.putString("transactionId", transactionId)
        result.putBoolean("isFromCheckout", isFromCheckout)
        return result
    }

}
