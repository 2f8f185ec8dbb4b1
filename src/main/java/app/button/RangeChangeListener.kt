/*
 * Handles a value change on one wheel of a NumericRangePicker. It nudges the other wheel so the
 * two stay in order and reads the keys at both positions into the shared holders. It then updates
 * the filter state, passes the pair and state to the callback, and rewrites the status label.
 */
package app.button

import android.widget.TextView
import com.mobile.whitelabel.enums.FilterStates
import com.mobile.whitelabel.models.filter.FilterNumericValue
import com.shawnlin.numberpicker.NumberPicker
import kotlin.jvm.internal.Ref

class RangeChangeListener(
    @JvmField val otherPicker: NumberPicker,
    @JvmField val minKeyRef: Ref.ObjectRef<Int?>,
    @JvmField val minValues: List<FilterNumericValue>,
    @JvmField val maxKeyRef: Ref.ObjectRef<Int?>,
    @JvmField val maxValues: List<FilterNumericValue>,
    @JvmField val chooseListCallback: (Pair<Int?, Int?>, FilterStates) -> Unit,
    @JvmField val owner: NumericRangePicker,
    @JvmField val status: TextView,
    @JvmField val defaultValue: String,
    @JvmField val unit: String,
    @JvmField val useGrouping: Boolean,
    @JvmField val side: Int // 0=min 1=max
) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        when (side) {
            0 -> { // Min NumberPicker
                // Keeps the max position no lower than the min position minus one. For example,
                // moving min to 6 while max is at 4 pushes max to 5.
                if ((picker.value - 1) > otherPicker.value) {
                    otherPicker.value = picker.value - 1
                }
                minKeyRef.element = minValues[picker.value - 1].key
                maxKeyRef.element = maxValues[otherPicker.value - 1].key
            }
            else -> { // Max NumberPicker
                if ((picker.value + 1) < otherPicker.value) {
                    otherPicker.value = picker.value + 1
                }
                minKeyRef.element = minValues[otherPicker.value - 1].key
                maxKeyRef.element = maxValues[picker.value - 1].key
            }
        }
        // computeFilterState runs before the callback, so the state passed along already reflects
        // this change.
        val finalPair = minKeyRef.element to maxKeyRef.element
        val buttonState = owner.computeFilterState(finalPair)
        chooseListCallback.invoke(finalPair, buttonState)
        val formattedString = owner.buildLabel(maxKeyRef.element, minKeyRef.element, defaultValue, unit, useGrouping)
        status.text = formattedString
    }
}
