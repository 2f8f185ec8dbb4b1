package app.vehicles

import androidx.recyclerview.widget.AsyncListDiffer

import app.clicklisteners.ItemDiffCallback

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.databinding.ItemVehicleBinding
import com.mobile.whitelabel.models.State
import com.mobile.whitelabel.models.jsonapi.Vehicle

import extensions.getVehicleEntryType

class VehicleAdapter(val stateList: List<State>) : BaseAdapter<VehicleViewHolder>() {

    /**
     * The differ diffs new lists off the main thread and sends the changes to this adapter, so
     * counts and binding must read differ.currentList.
     */
    private val differ = AsyncListDiffer<Vehicle>(this, ItemDiffCallback())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        // Passing the parent supplies layout params, and false leaves attaching the view to
        // RecyclerView.
        val binding = ItemVehicleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        with(holder) {
            val item = differ.currentList[position]
            val state = stateList

            itemBinding.apply {
                val customEntry =
                    item.vehicleType.getVehicleEntryType()
                title.label.text = this.root.context.getText(customEntry.typeResId)
                makeValue.text = toDashType(item.make)
                modelValue.text = toDashType(item.model)
                colorValue.text = toDashType(item.color)
                yearMadeValue.text = toDashType(item.year)
                licencePlateValue.text = toDashType(item.license)
                // Null or empty licenseState shows "-". An abbreviation with no matching State
                // passes null to toDashType, and the first match wins.
                registeredInValue.text = if (item.licenseState.isNullOrEmpty()) "-"
                else toDashType(state.firstOrNull { it.abbreviation == item.licenseState }?.name)
            }
        }
    }

}
