/*
 * Builds the more-filters screen from the list of sections in the more_filters.json asset. Each
 * known filter name inflates a section, fills it from the view model's saved values and writes
 * changes back to it. Each section also registers a reset action in filterCallbacks. Sections
 * report INCREMENT or DECREMENT through updateFilterCount, which keeps the count shown in the
 * toolbar title. The open "no min"/"no max" entries and the year option lists have to be set on
 * the view model before the sections are built, because the pickers read them while binding. Show
 * result posts requestFilter, and this fragment's own observer then closes the activity.
 */
package com.mobile.whitelabel.presentation.main.more.search.filter.main

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentMoreFilterBinding
import com.mobile.whitelabel.databinding.LayoutAcceptsOnlineApplicationsBinding
import com.mobile.whitelabel.databinding.LayoutBathroomsBinding
import com.mobile.whitelabel.databinding.LayoutFilterPickerBinding
import com.mobile.whitelabel.databinding.LayoutPetsBinding
import com.mobile.whitelabel.databinding.LayoutSquareFeetBinding
import com.mobile.whitelabel.databinding.LayoutYearBuiltBinding
import com.mobile.whitelabel.enums.FilterStates
import com.mobile.whitelabel.enums.PetsTypes
import com.mobile.whitelabel.models.filter.FilterNumericValue
import com.mobile.whitelabel.models.filter.FilterValue
import com.mobile.whitelabel.models.filter.RawFilter
import com.mobile.whitelabel.utils.getJsonDataFromAsset
import com.tenantcloud.tenant.R
import ui.filter.FilterOptionsAdapter
import filtervalues.NumericOptions
import java.util.Calendar
import app.filter.callbacks.MoreFilterViewModel
import app.button.NumericRangePicker

class MoreFilterFragment : BaseFragment<FragmentMoreFilterBinding, MoreFilterViewModel>(
    MoreFilterViewModel::class
) {
    /**
     * Number of active filters shown in the title. It starts at 0 and is then seeded from the view
     * model's saved filters.
     */
    val selectedFilterCount = MutableLiveData(0)
    /**
     * Kept as a field so that the pets section's selection listener and its reset action both work
     * on the same adapter.
     */
    val petsAdapter = FilterOptionsAdapter()
    /**
     * Inflated once, on first use; the switch's reset action refers to this same instance.
     */
    val acceptsOnlineBinding by lazy {
        LayoutAcceptsOnlineApplicationsBinding.inflate(
            layoutInflater
        )
    }
    // Actions that bring each added filter section back to its initial state
    val filterCallbacks: ArrayList<() -> Unit> = arrayListOf()
    override fun onViewReady(savedInstanceState: Bundle?) {
        val noMin = getString(R.string.no_min)
        val noMax = getString(R.string.no_max)
        // The two shared open-ended entries are renamed in place, so every option list that holds
        // them shows these labels.
        requireViewModel().minNumeric.name = noMin
        requireViewModel().maxNumeric.name = noMax

        // Copies the base year values and adds every year from 2021 through next year, both ends
        // included; for a current year Y that adds Y + 1 - 2021 + 1 entries.
        val yearBuiltValues = NumericOptions.yearBuiltValues.toMutableList()
        val start = 2021
        val endYear = Calendar.getInstance().get(Calendar.YEAR) + 1
        for (index in start..endYear) {
            yearBuiltValues += FilterNumericValue(index.toString(), index)
        }
        // The minimum list starts with the open "no min" entry and the maximum list ends with "no
        // max", so each list has its open end where it belongs.
        requireViewModel().yearBuiltMinOptions =
            emptyList<FilterNumericValue>() + requireViewModel().minNumeric + yearBuiltValues
        requireViewModel().yearBuiltMaxOptions = yearBuiltValues + requireViewModel().maxNumeric

        // Runs every section's reset action, then posts the reset flag and a count of 0. Posting 0
        // last means it replaces any count a reset action has posted that has not been delivered
        // yet.
        click(requireBinding().toolbar.option, 300L) {
            filterCallbacks.forEach { it() }
            requireViewModel().resetFilterState.postValue(true)
            selectedFilterCount.postValue(0)
        }
        click(requireBinding().toolbar.buttonBack, 300L) {
            requireActivity().finish()
        }

        requireBinding().toolbar.title.text = getString(R.string.filters)
        requireBinding().toolbar.option.text = getString(R.string.reset)

        selectedFilterCount.observe(viewLifecycleOwner) {
            // A positive count is added to the title in brackets, for example 3 gives "<filters>
            // (3)"; zero or less shows the plain title.
            requireBinding().toolbar.title.text = if (it > 0) String.format(
                "%s (%d)",
                getString(R.string.filters),
                it
            ) else getString(
                R.string.filters
            )
        }
        // Starts the count from the filters already saved in the view model.
        selectedFilterCount.postValue(requireViewModel().filters.size)

        // Sections are added in the order of the asset list; a filter name with no matching branch
        // below adds nothing.
        val mapper = requireContext().getJsonDataFromAsset<List<RawFilter>>("more_filters.json", ArrayList())
        for (filter in mapper) {
            when (filter.filter) {
                "YEARBUILT" -> {
                    val binding = LayoutYearBuiltBinding.inflate(layoutInflater)
                    requireBinding().content.addView(binding.rootLayout)
                    with(binding.filterValuePicker) {
                        filterName.text = getString(R.string.year_built)
                        headerHolder.setOnClickListener {
                            toggle(listOf(binding.filterValuePicker), 1)
                        }
                        // The picker gets the maximum options before the minimum ones and starts
                        // from the saved yearBuilt range. Each change stores the new range and
                        // adjusts the count.
                        NumericRangePicker().apply {
                            openLowLabel = noMin
                            openHighLabel = noMax
                            bindPickers(
                                "", getString(R.string.any),
                                false,
                                requireViewModel().yearBuiltMaxOptions,
                                requireViewModel().yearBuiltMinOptions,
                                requireViewModel().yearBuilt,
                                minValue,
                                maxValue,
                                filterValueText,
                                requireBinding().buttonShowResult
                            ) { range, state -> requireViewModel().yearBuilt = range; updateFilterCount(state) }
                            // The reset action keeps a reference to this picker instance, so
                            // resetting clears this section only.
                            filterCallbacks.add { reset() }
                        }
                    }
                }
                "BATHROOMS" -> {
                    val binding = LayoutBathroomsBinding.inflate(layoutInflater)
                    requireBinding().content.addView(binding.rootLayout)
                    binding.range.let {
                        // The range comes back as whole numbers and is stored as floats.
                        it.setOnRangeChangeListener { range, state ->
                            requireViewModel().bathrooms = Pair(range.first?.toFloat(), range.second?.toFloat())
                            updateFilterCount(state)
                        }
                        // Saved float values are cut to whole numbers for display, so a stored 2.5
                        // shows as 2.
                        it.setData(Pair(requireViewModel().bathrooms.first?.toInt(), requireViewModel().bathrooms.second?.toInt()))
                    }
                    filterCallbacks.add { binding.range.reset() }
                }
                "PETS" -> {
                    // A fresh list each time the section is built, so building it again does not
                    // add the options twice.
                    requireViewModel().pendingItems = ArrayList()
                    filter.values?.forEach {
                        // Each pet key from the asset is shown under the label of its PetsTypes
                        // entry, and the raw key is kept for selection.
                        requireViewModel().pendingItems.add(
                            FilterValue(
                                name = getString(
                                    when (it.key) {
                                        "AreLargeDogsAllowed" -> PetsTypes.AreLargeDogsAllowed.value
                                        "AreCatsAllowed" -> PetsTypes.AreCatsAllowed.value
                                        "AreSmallDogsAllowed" -> PetsTypes.AreSmallDogsAllowed.value
                                        else -> 0
                                    }
                                ), key = it.key
                            )
                        )
                    }
                    val binding = LayoutPetsBinding.inflate(layoutInflater)
                    requireBinding().content.addView(binding.rootLayout)
                    with(binding) {
                        // The saved pet keys mark which options start out selected.
                        petsAdapter.updateOptions(requireViewModel().pendingItems, ArrayList<Any>(requireViewModel().pets))
                        petsAdapter.setStateUpdateListener { state ->
                            requireViewModel().pets = ArrayList(petsAdapter.getSelectedKeys().map { it.toString() })
                            updateFilterCount(state)
                        }
                        petsList.adapter = petsAdapter
                    }

                    filterCallbacks.add { petsAdapter.reset() }
                }
                "ACCEPTSONLINEAPPLICATIONS" -> {
                    requireBinding().content.addView(acceptsOnlineBinding.rootLayout)
                    acceptsOnlineBinding.acceptsApplicationsSwitch.apply {
                        // The saved value is applied before the listener is attached, so this
                        // first assignment is not written back to the view model.
                        isChecked = requireViewModel().acceptingApplications
                        setOnCheckedChangeListener { buttonView, isChecked ->
                            requireViewModel().acceptingApplications = isChecked
                        }
                    }

                    // Unchecking the switch goes through the listener, which writes false back to
                    // the view model.
                    filterCallbacks.add { acceptsOnlineBinding.acceptsApplicationsSwitch.isChecked = false }
                }
                "SQUAREFEET" -> {
                    val binding = LayoutSquareFeetBinding.inflate(layoutInflater)
                    requireBinding().content.addView(binding.rootLayout)
                    binding.filterValuePicker.let { filterPicker ->
                        val suffix: String = getString(R.string.sqft_text)
                        // Each option label gets the unit suffix; a value named 500 is shown as
                        // "500" followed by the square-feet text.
                        val squareFeetValues = NumericOptions.squareFeetValues.map {
                            FilterNumericValue(
                                "${it.name} $suffix",
                                it.key
                            )
                        }
                        // Same layout as the year lists: "no min" first in the minimum options,
                        // "no max" last in the maximum options.
                        requireViewModel().squareFeetMinOptions =
                            emptyList<FilterNumericValue>() + requireViewModel().minNumeric + squareFeetValues
                        requireViewModel().squareFeetMaxOptions = squareFeetValues + requireViewModel().maxNumeric
                        filterPicker.filterName.text = getString(R.string.square_feet)
                        filterPicker.headerHolder.setOnClickListener {
                            toggle(listOf(binding.filterValuePicker), 0)
                        }
                        NumericRangePicker().apply {
                            openLowLabel = noMin
                            openHighLabel = noMax
                            bindPickers(
                                suffix, getString(R.string.any),
                                true,
                                requireViewModel().squareFeetMaxOptions,
                                requireViewModel().squareFeetMinOptions,
                                requireViewModel().squareFeet,
                                filterPicker.minValue,
                                filterPicker.maxValue,
                                filterPicker.filterValueText,
                                requireBinding().buttonShowResult
                            ) { range, state -> requireViewModel().squareFeet = range; updateFilterCount(state) }
                            filterCallbacks.add { reset() }
                        }
                    }
                }
            }
        }
        click(requireBinding().buttonShowResult, 300L) {
            // Signals the view model through requestFilter; once it has saved the filters, the screen closes.
            requireViewModel().requestFilter.postValue(true)
        }
        // Only a true value closes the screen; false is ignored.
        requireViewModel().requestFilter.observe(viewLifecycleOwner) { if (it) requireActivity().finish() }
    }

    /**
     * Works from the count last delivered and posts the new value, so a count of 2 with INCREMENT
     * posts 3. Other states, or a null count, leave it as it is.
     */
    fun updateFilterCount(state: FilterStates) {
        selectedFilterCount.value?.let {
            when (state) {
                FilterStates.INCREMENT -> selectedFilterCount.postValue(it.inc())
                FilterStates.DECREMENT -> selectedFilterCount.postValue(it.dec())
                else -> {}
            }
        }
    }

    /**
     * Opens or closes the value pickers of a filter section (by a tap on its header); [position]
     * is the section's place among the picker sections (0 square feet, 1 year built).
     */
    private fun toggle(pickers: List<LayoutFilterPickerBinding>, position: Int) {
        pickers.forEach { picker ->
            picker.expandableUnit.toggle()
            // The arrow is turned to 180 degrees while the section is open and back to 0 when it
            // is closed.
            picker.arrow.rotation = if (picker.expandableUnit.isExpanded) 180f else 0f
        }
    }
}
