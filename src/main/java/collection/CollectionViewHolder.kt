package collection

import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateUtil
import com.mobile.whitelabel.databinding.ItemCollectionBinding

/**
 * A collection account row of the credit report. The binding's root is the row's view; ReportItemAdapter fills the binding.
 */
class CollectionViewHolder(
    val binding: ItemCollectionBinding,
    val dateUtil: DateUtil,
) : RecyclerView.ViewHolder(binding.root)
