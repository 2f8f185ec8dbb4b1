package transactiondetails

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The details screen's argument: the transaction's id under "transaction_id" (as
 * ActionToTransactionDetails and TransactionActivity's extras write it); -1 when absent.
 */
data class TransactionDetailsArgs(val transactionId: Int) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putInt("transaction_id", transactionId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionDetailsArgs =
            TransactionDetailsArgs(bundle.getInt("transaction_id", -1))
    }
}
