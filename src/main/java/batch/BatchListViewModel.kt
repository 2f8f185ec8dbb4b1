package batch

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import app.datetime.DateUtil
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.models.CheckoutSetupData
import com.mobile.whitelabel.models.rent.Transaction
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity

/**
 * The batch screen: its rows are drawn with [delegates] (the batch row kind of MultiTypeAdapter,
 * which formats due dates with it), and the checked transactions are paid in one checkout.
 */
class BatchListViewModel(val dateUtil: DateUtil) : ViewModel() {

    /** What MultiTypeAdapter's batch rows take: the date formatter. */
    val delegates: DateUtil get() = dateUtil

    /** The checkout of [checked] as one batch: their total balance, in the order shown. */
    fun createPaymentIntent(context: Context, checked: List<Transaction>): Intent =
        Intent(context, CheckoutActivity::class.java).putExtras(
            bundleOf(
                "setup_data" to CheckoutSetupData(
                    transactionType = CheckoutTypes.BATCH,
                    balance = checked.sumOf { it.balance ?: 0.0 },
                    listOfTransaction = checked,
                )
            )
        )
}
