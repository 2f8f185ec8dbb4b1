package inquiry

import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateUtil
import com.mobile.whitelabel.databinding.ItemInquireBinding

/**
 * A credit inquiry row of the credit report. The binding's root is the row's view; ReportItemAdapter fills the binding.
 */
class InquiryViewHolder(
    val binding: ItemInquireBinding,
    val dateUtil: DateUtil,
) : RecyclerView.ViewHolder(binding.root)
