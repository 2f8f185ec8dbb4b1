/*
 * Tells DiffUtil which listing rows are the same entry and whether their shown data changed.
 */
package details.listings.adapter

import androidx.recyclerview.widget.DiffUtil

import com.mobile.whitelabel.models.details.ui.ListOfListingsUiModel

class ListingDiffCallback : DiffUtil.ItemCallback<ListOfListingsUiModel>() {
    override fun areItemsTheSame(
        oldItem: ListOfListingsUiModel,
        newItem: ListOfListingsUiModel
    ): Boolean {
        // Real rows match by listingId and separators match by size, so two separators with size 3
        // count as the same item. A real row and a separator never match.
        return if (oldItem is ListOfListingsUiModel.RealItem && newItem is ListOfListingsUiModel.RealItem) oldItem.data.listingId == newItem.data.listingId
        else if (oldItem is ListOfListingsUiModel.SeparatorItem && newItem is ListOfListingsUiModel.SeparatorItem) oldItem.size == newItem.size
        else false
    }

    override fun areContentsTheSame(
        oldItem: ListOfListingsUiModel,
        newItem: ListOfListingsUiModel
    ): Boolean {
        // Contents are compared with equals.
        return oldItem == newItem
    }
}
