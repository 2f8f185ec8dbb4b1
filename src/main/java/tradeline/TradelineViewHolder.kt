/*
 * Keeps one tradeline list row's binding, whose root is the item view, alongside a DateUtil.
 */
package tradeline

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemTradelineBinding
import app.datetime.DateUtil

internal class TradelineViewHolder(
    val itemBinding: ItemTradelineBinding,
    val dateUtil: DateUtil
) : RecyclerView.ViewHolder(itemBinding.root)
