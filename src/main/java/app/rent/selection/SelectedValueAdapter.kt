/*
 * Binds a single-choice list: each row gets the adapter-wide selectedPosition plus a callback, and
 * when a holder reports a pick the adapter stores the new index and rebinds every row so both the
 * old and new choice redraw. Item clicks reach each holder through onItemClick, passed in at
 * creation.
 */
package app.rent.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.databinding.ItemSelectedValueBinding
import app.home.requests.RequestDelegateAction

class SelectedValueAdapter(
    var selectedPosition: Int,
    private val onItemClick: RequestDelegateAction,
) : BaseAdapter<Any?, SelectedValueViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SelectedValueViewHolder, position: Int) = with(holder) {
        val item = getItem(position)
        // The row's own index is not passed here, only the shared selection.
        holder.bind(
            position = selectedPosition,
            item = item,
            // Called by the holder when its row gets picked
            selectedPosition = { newPosition ->
                this@SelectedValueAdapter.selectedPosition = newPosition
                notifyDataSetChanged()
            },
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedValueViewHolder =
        SelectedValueViewHolder(
            ItemSelectedValueBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick
        )
}
