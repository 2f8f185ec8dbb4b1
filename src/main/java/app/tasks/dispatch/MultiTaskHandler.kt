package app.tasks.dispatch

import android.view.View
import com.shawnlin.numberpicker.NumberPicker

/**
 * Picker value listeners; kind picks the sheet. Kind 3 (sort): the reset link shows only while an
 * entry other than the first is picked (INVISIBLE keeps its space).
 */
class MultiTaskHandler(
    private val view: View,
    private val kind: Int,
) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        when (kind) {
            3 -> view.visibility = if (newVal == 1) View.INVISIBLE else View.VISIBLE
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
