package app.utility.adapter

import androidx.recyclerview.widget.RecyclerView

import com.mobile.whitelabel.databinding.ItemSelectedValueBinding
import com.mobile.whitelabel.models.utility.UtilityItemProvider

/**
 * The root of the binding becomes the holder's item view, and the click callback takes a nullable
 * value.
 */
class UtilityItemViewHolder(
    val itemBinding: ItemSelectedValueBinding,
    val utilityItemProvider: UtilityItemProvider?,
    val onItemClick: (Any?) -> Unit
) : RecyclerView.ViewHolder(itemBinding.root) {
    /** The binding and the click callback under the names the choice adapter reads. */
    val binding: ItemSelectedValueBinding
        get() = itemBinding
    val itemDelegate: (Any?) -> Unit
        get() = onItemClick
}
