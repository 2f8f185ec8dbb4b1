/*
 * Holds one vehicle row's binding so the adapter can fill its views.
 */
package app.vehicles

import androidx.recyclerview.widget.RecyclerView

import com.mobile.whitelabel.databinding.ItemVehicleBinding

class VehicleViewHolder(val itemBinding: ItemVehicleBinding) :
    RecyclerView.ViewHolder(itemBinding.root)
