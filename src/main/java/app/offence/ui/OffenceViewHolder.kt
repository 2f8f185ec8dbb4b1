/*
 * Holds one RecyclerView row's view binding, whose root is the row view, together with a DateUtil
 * for formatting.
 */
package app.offence.ui

import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateUtil
import com.mobile.whitelabel.databinding.ItemCriminalAsurintSearchOffenceBinding

class OffenceViewHolder(
    val binding: ItemCriminalAsurintSearchOffenceBinding,
    val dateUtil: DateUtil,
) : RecyclerView.ViewHolder(binding.root)
