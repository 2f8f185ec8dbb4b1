/*
 * Renders general transaction rows. It claims TransactionUIModel.GeneralTransaction items and
 * builds a TransactionViewHolder carrying the date formatter, the Moshi instance, the current user
 * id and the click callback. It then binds each item's Transaction to that holder.
 */
package transaction.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.transaction.TransactionsCallback
import com.mobile.whitelabel.base.pager.ItemDelegate
import com.mobile.whitelabel.databinding.ItemTransactionBinding
import com.mobile.whitelabel.models.rent.TransactionUIModel
import com.squareup.moshi.Moshi
import app.datetime.DateUtil

class TransactionDelegate(
    private val dateUtil: DateUtil,
    private val moshi: Moshi,
    private val userId: String?,
    private val onItemClick: TransactionsCallback,
) : ItemDelegate<TransactionUIModel, TransactionViewHolder> {
    override fun itemType(): Class<TransactionUIModel.GeneralTransaction> = TransactionUIModel.GeneralTransaction::class.java

    override fun createViewHolder(parent: ViewGroup): TransactionViewHolder =
        TransactionViewHolder(
            ItemTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            dateUtil,
            moshi,
            userId,
            onItemClick,
        )

    /**
     * Items whose data is null are not bound, so this call sets no text or click listener for
     * them.
     */
    override fun bindView(position: Int, item: TransactionUIModel, holder: TransactionViewHolder) {
        (item as TransactionUIModel.GeneralTransaction).data?.let { holder.bind(it) }
    }
}
