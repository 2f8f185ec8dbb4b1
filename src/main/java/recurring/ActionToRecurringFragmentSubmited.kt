package recurring

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

/** After posting the next invoice early: that invoice's details (TransactionActivity opens them from "transaction_id"). */
data class ActionToRecurringFragmentSubmited(val transactionId: Int) : NavDirections {
    override val actionId: Int get() = R.id.action_to_transaction_detail

    override val arguments: Bundle get() = Bundle().apply { putInt("transaction_id", transactionId) }
}
