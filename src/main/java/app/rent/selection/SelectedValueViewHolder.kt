package app.rent.selection

import androidx.recyclerview.widget.RecyclerView
import app.home.requests.RequestDelegateAction
import com.mobile.whitelabel.databinding.ItemSelectedValueBinding

class SelectedValueViewHolder(
    val binding: ItemSelectedValueBinding,
    onItemClick: RequestDelegateAction
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stored with star projections, so a caller must cast it to a concrete function type before
     * invoking it.
     */
    val onItemClick: Function1<*, *> = onItemClick
}
