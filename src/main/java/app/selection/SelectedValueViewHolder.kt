/*
 * Keeps a selected-value row's binding, its pair and its click callback, with the binding's root
 * as the item view.
 */
package app.selection

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemSelectedValueBinding
import app.home.requests.RequestDelegateAction

class SelectedValueViewHolder(
    val itemBinding: ItemSelectedValueBinding,
    val selectedValue: Pair<*, *>,
    onItemClick: RequestDelegateAction
) : RecyclerView.ViewHolder(itemBinding.root) {
    val onItemClick: Function1<*, *> = onItemClick
}
