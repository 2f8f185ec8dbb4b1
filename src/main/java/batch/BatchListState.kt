package batch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mobile.whitelabel.models.rent.Transaction

/**
 * The batch screen's arguments, as ActionToTransactions writes them: the landlord's open
 * transactions ("list"), whether they must be paid in order ("isPaymentOrderEnabled": the banner
 * shows and rows cannot be unchecked) and whether a partial payment is allowed
 * ("isPartialPaymentsAllow": the last row may still be unchecked).
 */
data class BatchListState(
    val transactions: Array<Transaction>,
    val noPaymentOrderBanner: Boolean,
    val allowLastItem: Boolean,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelableArray("list", transactions)
        putBoolean("isPaymentOrderEnabled", noPaymentOrderBanner)
        putBoolean("isPartialPaymentsAllow", allowLastItem)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): BatchListState {
            bundle.classLoader = BatchListState::class.java.classLoader
            val list = bundle.getParcelableArray("list")?.map { it as Transaction }?.toTypedArray() ?: emptyArray()
            return BatchListState(
                list,
                bundle.getBoolean("isPaymentOrderEnabled", false),
                bundle.getBoolean("isPartialPaymentsAllow", false),
            )
        }
    }
}
