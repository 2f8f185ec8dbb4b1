/*
 * Holds a maintenance-request row binding, using its root view as the row.
 */
package app.clicklisteners

import androidx.recyclerview.widget.RecyclerView

import com.mobile.whitelabel.databinding.ItemMaintenanceRequestBinding

class MaintenanceRequestViewHolder(val binding: ItemMaintenanceRequestBinding) :
    RecyclerView.ViewHolder(
        binding.root)
