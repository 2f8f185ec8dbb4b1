package transaction.items

import androidx.recyclerview.widget.DiffUtil
import com.mobile.whitelabel.base.pager.DelegateAdapter
import com.mobile.whitelabel.base.pager.ItemDelegate
import com.mobile.whitelabel.models.rent.TransactionUIModel

/**
 * The paged transactions list: each transaction or date separator is drawn by the delegate
 * registered for its class.
 */
class TransactionAdapter(
    diffCallback: DiffUtil.ItemCallback<TransactionUIModel>,
    delegates: Array<ItemDelegate<TransactionUIModel, *>>,
) : DelegateAdapter<TransactionUIModel>(diffCallback, *delegates) {

    /** Date separators are the list's section headers (kept on top by StickyHeaderDecoration). */
    fun isHeader(position: Int): Boolean =
        position in 0 until itemCount && peek(position) is TransactionUIModel.Separator
}
