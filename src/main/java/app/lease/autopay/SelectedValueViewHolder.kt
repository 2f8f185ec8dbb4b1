package app.lease.autopay

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemSelectedValueBinding
import com.mobile.whitelabel.models.leases.InitAutoPay

/**
 * Keeps the selected autopay value and exposes the click listener.
 */
class SelectedValueViewHolder(
    val itemBinding: ItemSelectedValueBinding,
    val selectedValue : InitAutoPay,
    onItemClick  : (InitAutoPay) -> Unit
): RecyclerView.ViewHolder(itemBinding.root){

    /**
     * The click callback takes the autopay choice; it is kept with star projections.
     */
    val onItemClick: Function1<*, *> = onItemClick
}
