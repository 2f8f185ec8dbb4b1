/*
 * Shows filter options as checkbox rows and tracks which are checked. A row tap flips its
 * FilterUIData, redraws the row and tells the listener whether checked options went from none to
 * some or back. isDefaultState records whether nothing has been chosen since the last load or
 * clear. updateOptions loads options marked from selected keys, getSelectedKeys and
 * getSelectedSummary read the choice back, and reset or clearSelection uncheck everything.
 */
package ui.filter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.databinding.ItemOptionWithCheckboxBinding
import com.mobile.whitelabel.enums.FilterStates
import com.mobile.whitelabel.models.filter.FilterUIData
import com.mobile.whitelabel.models.filter.FilterValue

class FilterOptionsAdapter : BaseAdapter<FilterUIData, RecyclerView.ViewHolder>() {

    var itemLabelProvider: (Any) -> Any = { (it as FilterValue).name }

    /**
     * Turns false when updateOptions gets selections or a row is checked; only clearSelection sets
     * it back to true.
     */
    var isDefaultState = true

    private var stateUpdateListener: ((FilterStates) -> Unit)? = null

    /**
     * Told on every toggle: INCREMENT when the first option gets checked, DECREMENT when the last
     * checked one is unchecked, WAIT otherwise (the screen counts active filter groups).
     */
    fun setStateUpdateListener(listener: (FilterStates) -> Unit) {
        stateUpdateListener = listener
    }

    /** Unchecks every option; the listener hears DECREMENT when something was checked. */
    fun reset() {
        // Counted before clearing, since afterwards the count is always zero.
        val hadSelection = countSelected() > 0
        clearSelection()
        if (hadSelection) stateUpdateListener?.invoke(FilterStates.DECREMENT)
    }

    fun updateOptions(dataList: ArrayList<FilterValue>, selectedValues: ArrayList<Any>) {
        // An empty selection leaves the flag as it was rather than setting it back to true.
        if (selectedValues.isNotEmpty()) isDefaultState = false

        val newOptions = arrayListOf<FilterUIData>()

        for (filterValue in dataList) {
            // Membership is by key equality, a linear scan of selectedValues for each option.
            if (filterValue.key in selectedValues) {
                newOptions.add(FilterUIData(filterValue, true))
            } else {
                newOptions.add(FilterUIData(filterValue, false))
            }
        }
        reloadList(newOptions)
    }

    fun getSelectedKeys(): ArrayList<Any> {
        val selectedOptions = items.filter { it.isChecked }
        val selectKeys: ArrayList<Any> = arrayListOf()
        selectedOptions.forEach { selectKeys.add(it.value.key) }
        return selectKeys
    }

    fun clearSelection() {
        isDefaultState = true
        val allOptions = arrayListOf<FilterUIData>()
        allOptions.addAll(items)

        // The same FilterUIData instances are unchecked in place and then re-added after clear, so
        // the list keeps its order.
        allOptions.filter { it.isChecked }.forEach { it.isChecked = false }
        clear()
        addItems(allOptions)
    }

    fun countSelected(): Int {
        return items.count { it.isChecked }
    }

    fun getSelectedSummary(): String {
        val container = items.asSequence()
            .filter { it.isChecked }
            .map { it.value.name }

        // Once the summary reaches 13 characters it is cut there and ends with an ellipsis
        var summary = ""
        container.forEach {
            // The cut happens only when another name follows: for "Apartment", "House", "Studio"
            // the summary goes "Apartment", then "Apartment, House" (16 chars), then "Apartment,
            // Ho...", which every later name leaves unchanged; two names alone are never cut.
            summary = if (summary.length >= 13) {
                summary.substring(0, 13) + "..."
            } else if (summary.isEmpty()) "${summary}${it}" else "$summary, $it"
        }

        return summary
    }

    // Flips the option at position and redraws its row.
    private fun updateList(position: Int, item: FilterUIData) {
        // The item is flipped before counting, so the count includes it: checking the first option
        // gives 1 and INCREMENT, and unchecking the last gives 0 and DECREMENT.
        item.isChecked = !item.isChecked
        updateItem(position, item)
        notifyItemChanged(position)
        val checkedCount = countSelected()
        stateUpdateListener?.invoke(
            when {
                item.isChecked && checkedCount == 1 -> FilterStates.INCREMENT
                !item.isChecked && checkedCount == 0 -> FilterStates.DECREMENT
                else -> FilterStates.WAIT
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOptionWithCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only FilterOptionViewHolder.
        val viewHolder = holder as FilterOptionViewHolder

        val itemData = getItem(position)
        // A checked row clears isDefaultState, but unchecking never restores it.
        val checkedChangeListener: (Boolean) -> Unit = {
            isDefaultState = isDefaultState && !it
        }
        val optionClick: () -> Unit = {
            updateList(position, itemData)
        }
        viewHolder.bind(itemData, checkedChangeListener, optionClick)
    }
}
