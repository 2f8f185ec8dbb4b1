/*
 * Navigation action to the transactions screen that packs a transaction array, a destination type
 * and two payment flags into its argument Bundle. A new Bundle is built each time arguments is
 * read.
 */
package rent

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.enums.TransactionFragmentsTypes
import com.mobile.whitelabel.models.rent.Transaction
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionToTransactions(val list: Array<Transaction>, val destination: TransactionFragmentsTypes, val isPaymentOrderEnabled: Boolean, val isPartialPaymentsAllow: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.action_to_transactions

    override val arguments: Bundle get() {
        val result = Bundle()
        // The destination goes in as Parcelable if its type implements Parcelable, otherwise as
        // Serializable; if it is neither, no destination key is written at all.
        if (Parcelable::class.java.isAssignableFrom(TransactionFragmentsTypes::class.java)) {
            result.putParcelable("destination", destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionFragmentsTypes::class.java)) {
            result.putSerializable("destination", destination as Serializable)
        }
        result.putParcelableArray("list", list as Array<Parcelable>)
        result.putBoolean("isPaymentOrderEnabled", isPaymentOrderEnabled)
        result.putBoolean("isPartialPaymentsAllow", isPartialPaymentsAllow)
        return result
    }
}
