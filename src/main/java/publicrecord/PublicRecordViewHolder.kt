package publicrecord

import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateUtil
import com.mobile.whitelabel.databinding.ItemPublicRecordBinding

/**
 * A public record row of the credit report. The binding's root is the row's view; ReportItemAdapter fills the binding.
 */
class PublicRecordViewHolder(
    val binding: ItemPublicRecordBinding,
    val dateUtil: DateUtil,
) : RecyclerView.ViewHolder(binding.root)
