/*
 * Row holder for the profile summary info item; it keeps only the view binding.
 */
package app.profile.summary

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemProfileSummaryInfoBinding

class InfoSummaryViewHolder(
    val itemBinding: ItemProfileSummaryInfoBinding
) : RecyclerView.ViewHolder(itemBinding.root)
