/*
 * Holds an item binding, whose root becomes the row view, and a DateUtil, adding no behavior of
 * its own.
 */
package screening.report.adapter

import androidx.recyclerview.widget.RecyclerView

import app.datetime.DateUtil

import com.mobile.whitelabel.databinding.ItemCriminalAsurintSearchCaseBinding

class CriminalCaseViewHolder(
    val itemBinding: ItemCriminalAsurintSearchCaseBinding,
    val dateUtil: DateUtil) : RecyclerView.ViewHolder(itemBinding.root) {
}
