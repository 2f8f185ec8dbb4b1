package offenderregion

import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateUtil
import com.mobile.whitelabel.databinding.ItemCriminalAsurintSearchRegionBinding

/**
 * A sex-offender registry region (a state and its records) of the background report. The binding's root is the row's view; ReportItemAdapter fills the binding.
 */
class OffenderRegionViewHolder(
    val binding: ItemCriminalAsurintSearchRegionBinding,
    val dateUtil: DateUtil,
) : RecyclerView.ViewHolder(binding.root)
