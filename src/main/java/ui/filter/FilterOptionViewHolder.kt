/*
 * Binds one filter option row: the checkbox mirrors the option's checked flag and the label shows
 * the value's name. Tapping the row flips the checkbox, runs updateList, then passes the new
 * checkbox state to stateUpdate.
 */
package ui.filter

import androidx.recyclerview.widget.RecyclerView

import com.mobile.whitelabel.databinding.ItemOptionWithCheckboxBinding
import com.mobile.whitelabel.models.filter.FilterUIData

class FilterOptionViewHolder(itemBinding: ItemOptionWithCheckboxBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    val binding = itemBinding

    fun bind(
        option: FilterUIData,
        stateUpdate: (Boolean) -> Unit,
        updateList: () -> Unit
    ) {
        binding.optionCheckbox.isChecked = option.isChecked

        val filterValue = option.value
        binding.optionName.text = filterValue.name

        // Each bind replaces the listener, so a recycled row calls the callbacks of its latest
        // option.
        binding.optionContainer.setOnClickListener {
            binding.optionCheckbox.isChecked = !binding.optionCheckbox.isChecked
            updateList()
            stateUpdate(binding.optionCheckbox.isChecked)
        }
    }
}
