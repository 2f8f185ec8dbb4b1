package offenderrecord

import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateUtil
import com.mobile.whitelabel.databinding.ItemCriminalAsurintOffenderRecordBinding

/**
 * A sex-offender registry record row of the background report. The binding's root is the row's view; ReportItemAdapter fills the binding.
 */
class OffenderRecordViewHolder(
    val binding: ItemCriminalAsurintOffenderRecordBinding,
    val dateUtil: DateUtil,
) : RecyclerView.ViewHolder(binding.root)
