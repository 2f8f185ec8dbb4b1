package app.rent.selection

import android.view.View
import com.mobile.whitelabel.enums.transations.filters.Filter
import com.mobile.whitelabel.models.rent.CustomLease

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

    /**
     * Shows [item] (a filter's label, or a lease's short name) with the tick when this row is the
     * selected one ([position] is the list's selected index). A tap hands the item to onItemClick
     * and makes this row the selected one through [selectedPosition].
     */
    @Suppress("UNCHECKED_CAST")
    fun bind(position: Int, item: Any?, selectedPosition: (Int) -> Unit) {
        val context = binding.root.context
        binding.data.text = when (item) {
            is Filter -> context.getString(item.res)
            is CustomLease -> item.shortName
            else -> item?.toString().orEmpty()
        }
        binding.selected.visibility = if (position == bindingAdapterPosition) View.VISIBLE else View.INVISIBLE
        binding.root.setOnClickListener {
            (onItemClick as (Any?) -> Any?).invoke(item)
            selectedPosition(bindingAdapterPosition)
        }
    }
}
