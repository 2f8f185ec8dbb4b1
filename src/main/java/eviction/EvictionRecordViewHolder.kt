package eviction

import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateUtil
import com.mobile.whitelabel.databinding.ItemEvictionRecordAsurintBinding

/**
 * An eviction record row of the eviction report. The binding's root is the row's view; ReportItemAdapter fills the binding.
 */
class EvictionRecordViewHolder(
    val binding: ItemEvictionRecordAsurintBinding,
    val dateUtil: DateUtil,
) : RecyclerView.ViewHolder(binding.root)
