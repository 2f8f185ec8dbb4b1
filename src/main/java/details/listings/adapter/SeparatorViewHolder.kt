/*
 * Holds a status row binding, with its root view as the item view.
 */
package details.listings.adapter

import androidx.recyclerview.widget.RecyclerView

import com.mobile.whitelabel.databinding.ItemStatusBinding

class SeparatorViewHolder(itemBinding: ItemStatusBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    val binding = itemBinding
}
