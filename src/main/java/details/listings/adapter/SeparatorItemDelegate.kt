/*
 * Binds the separator rows of the listings list, showing the size that a separator carries through
 * a formatted string resource. itemType ties this delegate to SeparatorItem, and createViewHolder
 * inflates a status row for it.
 */
package details.listings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mobile.whitelabel.base.pager.ItemDelegate
import com.mobile.whitelabel.databinding.ItemStatusBinding
import com.mobile.whitelabel.models.details.ui.ListOfListingsUiModel
import com.tenantcloud.tenant.R

class SeparatorItemDelegate : ItemDelegate<ListOfListingsUiModel, SeparatorViewHolder> {
    override fun bindView(position: Int, item: ListOfListingsUiModel, holder: SeparatorViewHolder) {
        val size = (item as ListOfListingsUiModel.SeparatorItem).size
        with(holder.binding) {
            // The size is passed in as text, so a size of 12 becomes "12" in item_count_status. A
            // non-separator item throws at the cast above.
            status.text = root.context.getString(R.string.item_count_status, size.toString())
        }
    }

    override fun createViewHolder(parent: ViewGroup): SeparatorViewHolder {
        val itemBinding =
            ItemStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeparatorViewHolder(itemBinding)
    }

    override fun itemType(): Class<out ListOfListingsUiModel> {
        return ListOfListingsUiModel.SeparatorItem::class.java
    }
}
