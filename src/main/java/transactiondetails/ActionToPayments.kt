/*
 * Navigation directions to the payments destination. They put the payment and discount models as a
 * Parcelable array under "list", along with the expense flag.
 */
package transactiondetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mobile.whitelabel.models.payments.PaymentUIModel
import com.tenantcloud.tenant.R

/**
 * Because list is an array, data class equality compares it by reference, not by content.
 */
data class ActionToPayments(
    val list: Array<PaymentUIModel>,
    val isExpense: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.action_to_payments

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelableArray("list", this.list)
            result.putBoolean("isExpense", this.isExpense)
            return result
        }
}
