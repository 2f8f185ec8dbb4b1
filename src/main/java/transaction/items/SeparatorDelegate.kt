/*
 * Renders separator rows in the transaction list. It claims TransactionUIModel.Separator items and
 * inflates the separator layout into a SeparatorViewHolder. On bind, it writes the separator date
 * into the holder's title using the holder's own DateUtil.
 */
package transaction.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mobile.whitelabel.base.pager.ItemDelegate
import com.mobile.whitelabel.databinding.ItemTransactionSeparatorBinding
import com.mobile.whitelabel.models.rent.TransactionUIModel
import app.datetime.DatePattern
import app.datetime.DateUtil

class SeparatorDelegate(private val dateUtil: DateUtil) : ItemDelegate<TransactionUIModel, SeparatorViewHolder> {
    override fun itemType(): Class<TransactionUIModel.Separator> = TransactionUIModel.Separator::class.java

    override fun createViewHolder(parent: ViewGroup): SeparatorViewHolder =
        SeparatorViewHolder(
            ItemTransactionSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            dateUtil,
        )

    /**
     * The data string is read as DASH_DATE_FORMAT and rewritten as SEPARATOR_DATE. Null data skips
     * binding, and a non-Separator item makes the cast throw.
     */
    override fun bindView(position: Int, item: TransactionUIModel, holder: SeparatorViewHolder) {
        (item as TransactionUIModel.Separator).data?.let { d -> holder.let { vh -> vh.binding.title.text = vh.dateUtil.reformatDate(d, DatePattern.DASH_DATE_FORMAT, DatePattern.SEPARATOR_DATE) } }
    }
}
