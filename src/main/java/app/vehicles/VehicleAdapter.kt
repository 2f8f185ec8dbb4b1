/*
 * Shows a list of vehicles in a RecyclerView, one ItemVehicleBinding row each. submit hands a new
 * list to an AsyncListDiffer, which diffs off the main thread and then updates currentList, the
 * list that both getItemCount and onBindViewHolder read. The registered-in field shows a state's
 * name found by its abbreviation in stateList.
 */
package app.vehicles

import androidx.recyclerview.widget.AsyncListDiffer

import app.clicklisteners.ItemDiffCallback

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.databinding.ItemVehicleBinding
import com.mobile.whitelabel.models.State
import com.mobile.whitelabel.models.jsonapi.Vehicle

import extensions.getVehicleEntryType

class VehicleAdapter(val stateList: List<State>) : RecyclerView.Adapter<VehicleViewHolder>() {

    private val differ = AsyncListDiffer<Vehicle>(this, ItemDiffCallback<Vehicle>(19))

    /**
     * If a newer list arrives while a diff runs, the newer one wins.
     */
    fun submit(list: List<Vehicle>) {
        differ.submitList(list)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val binding = ItemVehicleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        with(holder) {
            val item = differ.currentList[position]
            val state = stateList

            itemBinding.apply {
                // The row title text comes from the resource id of the vehicle type's entry.
                val customEntry =
                    item.vehicleType.getVehicleEntryType()
                title.titleText.text = this.root.context.getText(customEntry.typeResId)
                makeValue.text = item.make.toDashType()
                modelValue.text = item.model.toDashType()
                colorValue.text = item.color.toDashType()
                yearMadeValue.text = item.year.toDashType()
                licencePlateValue.text = item.license.toDashType()
                // An empty or null licenseState shows "-"; a code with no match in stateList
                // passes a null name to toDashType.
                registeredInValue.text = if (item.licenseState.isNullOrEmpty()) "-"
                else state.firstOrNull { it.abbreviation == item.licenseState }?.name.toDashType()
            }
        }
    }

}
