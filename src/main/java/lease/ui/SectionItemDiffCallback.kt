/*
 * Lets DiffUtil match section rows across list updates, then compares matched rows by equals to
 * decide whether they need rebinding.
 */
package lease.ui

import androidx.recyclerview.widget.DiffUtil

import com.mobile.whitelabel.models.leases.SectionItem

internal class SectionItemDiffCallback : DiffUtil.ItemCallback<SectionItem>() {
    override fun areItemsTheSame(
        oldItem: SectionItem,
        newItem: SectionItem,
    ): Boolean {
        // Headers match when their data is equal, and data rows when their ids are equal, so two
        // rows with null ids also match.
        if (oldItem is SectionItem.Header && newItem is SectionItem.Header) {
            return oldItem.data == newItem.data
        } else if (oldItem is SectionItem.Data && newItem is SectionItem.Data) {
            return oldItem.data.id == newItem.data.id
        }
        // A header paired with a data row, or any other pairing of kinds, is a different item.
        return false
    }

    override fun areContentsTheSame(
        oldItem: SectionItem,
        newItem: SectionItem,
    ) = oldItem == newItem
}
