/*
 * Drives two NumberPicker wheels that pick a lower and an upper bound from two lists of numeric
 * filter values, and keeps a status label and a filter state in step with them. bindPickers fills
 * the wheels, restores any earlier selection and puts a RangeChangeListener on each wheel. Both
 * listeners share two key holders and call back into buildLabel and computeFilterState here. reset
 * works on the views stored by bindPickers, so it does nothing until bindPickers has run.
 */
package app.button

import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.mobile.whitelabel.enums.FilterStates
import com.mobile.whitelabel.models.filter.FilterNumericValue
import com.shawnlin.numberpicker.NumberPicker
import kotlin.jvm.internal.Ref

class NumericRangePicker {
	/**
	 * True while no range is chosen. computeFilterState flips it only when the selection moves
	 * between empty and non-empty, so bindPickers sets it to match the starting selection.
	 */
	@JvmField var defaultState: Boolean = true
	@JvmField var openLowLabel = ""
	@JvmField var openHighLabel = ""

	// Kept by bindPickers for reset.
	private var boundMinPicker: NumberPicker? = null
	private var boundMaxPicker: NumberPicker? = null
	private var boundStatus: TextView? = null
	private var defaultLabel = ""

	fun bindPickers(
		unit: String,
		defaultValue: String,
		useGrouping: Boolean,
		dataListMaxValues: List<FilterNumericValue>,
		dataListMinValues: List<FilterNumericValue>,
		selectedValues: Pair<Int?, Int?>,
		minPicker: NumberPicker,
		maxPicker: NumberPicker,
		status: TextView,
		button: MaterialButton,
		setChooseList: (Pair<Int?, Int?>, FilterStates) -> Unit
	) {
		// Shared by both listeners, so a change on either wheel reports the latest key for both
		// sides.
		val minKeyRef = Ref.ObjectRef<kotlin.Int?>()
		val maxKeyRef = Ref.ObjectRef<kotlin.Int?>()

		// Wheel positions are 1-based: position n shows entry n-1 of its list, and maxValue is the
		// list size.
		minPicker.minValue = 1
		maxPicker.minValue = 1

		// the pickers show the names of the values
		val dataListMinValuesModified = dataListMinValues.map { it.name }
		minPicker.displayedValues = dataListMinValuesModified.toTypedArray()
		val dataListMaxValuesModified = dataListMaxValues.map { it.name }
		maxPicker.displayedValues = dataListMaxValuesModified.toTypedArray()

		minPicker.wrapSelectorWheel = false
		maxPicker.wrapSelectorWheel = false

		maxPicker.maxValue = dataListMaxValues.size
		minPicker.maxValue = dataListMinValues.size

		if (selectedValues == (null to null)) {
			status.text = defaultValue
			minPicker.value = 1
			maxPicker.value = dataListMaxValues.size
			defaultState = true
		}
		else {
			// Selected keys are turned back into 1-based positions. A missing side falls back to
			// the open end: the first entry for the minimum, the last for the maximum.
			minPicker.value = selectedValues.first?.let {
				dataListMinValues.map { it.key }.indexOf(it) + 1
			} ?: 1
			maxPicker.value = selectedValues.second?.let {
				dataListMaxValues.map { it.key }.indexOf(it) + 1
			} ?: dataListMaxValues.size
			defaultState = false
		}

		status.text = buildLabel(selectedValues.second, selectedValues.first, defaultValue, unit, useGrouping)

		minPicker.setOnValueChangedListener(RangeChangeListener(maxPicker, minKeyRef, dataListMinValues, maxKeyRef, dataListMaxValues, setChooseList, this, status, defaultValue, unit, useGrouping, 0))
		maxPicker.setOnValueChangedListener(RangeChangeListener(minPicker, minKeyRef, dataListMinValues, maxKeyRef, dataListMaxValues, setChooseList, this, status, defaultValue, unit, useGrouping, 1))
		minPicker.setOnScrollListener(ButtonEnabler(button, 0))
		maxPicker.setOnScrollListener(ButtonEnabler(button, 1))
		boundMinPicker = minPicker
		boundMaxPicker = maxPicker
		boundStatus = status
		defaultLabel = defaultValue
	}

	/**
	 * Puts both pickers back at the full range and the label at its default, as bindPickers does
	 * with no selection. The listener is not called (the toolbar reset clears the view model).
	 */
	fun reset() {
		boundMinPicker?.value = 1
		boundMaxPicker?.let { it.value = it.maxValue }
		boundStatus?.text = defaultLabel
		defaultState = true
	}

	/**
	 * Takes the upper value first. With unit "km" and grouping in an English locale, 1000 and 5000
	 * give "1,000-5,000 km", and equal values give a single number. A missing side shows the
	 * open-end label.
	 */
	fun buildLabel(secondValue: Int?, firstValue: Int?, defaultValue: String, unit: String, useGrouping: Boolean): String = when {
		firstValue == null && secondValue == null -> defaultValue
		firstValue == secondValue -> "${formatValue(useGrouping, firstValue)} $unit"
		firstValue != null && secondValue == null -> "${formatValue(useGrouping, firstValue)} $unit - $openHighLabel"
		firstValue == null && secondValue != null -> "$openLowLabel-${formatValue(useGrouping, secondValue)} $unit"
		else -> "${formatValue(useGrouping, firstValue)}-${formatValue(useGrouping, secondValue)} $unit"
	}

	/**
	 * Returns WAIT unless the selection crosses between empty and non-empty. The first non-empty
	 * pair after the default gives INCREMENT, and going back to (null, null) gives DECREMENT; each
	 * of these flips defaultState.
	 */
	fun computeFilterState(pair: Pair<Int?, Int?>) = when {
		defaultState -> {
			when {
				pair == (null to null) -> FilterStates.WAIT
				else -> {
					defaultState = !defaultState
					FilterStates.INCREMENT
				}
			}
		}
		pair == (null to null) -> {
			defaultState = !defaultState
			FilterStates.DECREMENT
		}
		else -> FilterStates.WAIT
	}

	companion object {
		@JvmStatic
		fun formatValue(useGrouping: Boolean, value: kotlin.Int?) = if (useGrouping) String.format("%,d", value) else value.toString()
	}
}
