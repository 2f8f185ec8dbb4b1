package app.lease.autopay

import androidx.recyclerview.widget.RecyclerView
import app.listeners.AutoPayClickListener
import com.mobile.whitelabel.databinding.ItemSelectedValueBinding
import com.mobile.whitelabel.models.leases.InitAutoPay

/**
 * Keeps the selected autopay value and exposes the click listener.
 */
class SelectedValueViewHolder(
    val itemBinding: ItemSelectedValueBinding,
    val selectedValue : InitAutoPay,
    onItemClick  : AutoPayClickListener
): RecyclerView.ViewHolder(itemBinding.root){

    /**
     * This compiles without a cast only because AutoPayClickListener is a Function1.
     */
    val onItemClick: Function1<*, *> = onItemClick
}
