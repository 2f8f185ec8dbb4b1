/*
 * Holds the transaction separator binding and the DateUtil that SeparatorDelegate reads when it
 * sets the title.
 */
package transaction.items

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemTransactionSeparatorBinding
import app.datetime.DateUtil

class SeparatorViewHolder(
    val binding: ItemTransactionSeparatorBinding,
    val dateUtil: DateUtil,
) : RecyclerView.ViewHolder(binding.root)
