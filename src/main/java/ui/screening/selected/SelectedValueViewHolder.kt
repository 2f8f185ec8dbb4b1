/*
 * Row holder whose item view is the binding's root; it also carries one PropertyUnit and a
 * MaintenanceCallback, both fixed when it is built.
 */
package ui.screening.selected

import androidx.recyclerview.widget.RecyclerView
import app.maintenance.request.MaintenanceCallback
import com.mobile.whitelabel.databinding.ItemSelectedValueBinding
import com.mobile.whitelabel.models.screening.PropertyUnit

class SelectedValueViewHolder(
    val binding: ItemSelectedValueBinding,
    val selectedValue: PropertyUnit,
    val onItemClick: MaintenanceCallback
) : RecyclerView.ViewHolder(binding.root) {
}
