package app.clicklisteners

import android.view.View
import app.task.UiUtils
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.models.filter.FilterValue
import com.mobile.whitelabel.utils.ui.rangeView.custom.BedsRangeView
import com.shawnlin.numberpicker.NumberPicker

/**
 * The "show results" buttons of the quick-filter sheets; kind picks the sheet.
 * Kind 4 (beds): (BedsRangeView, select: (label, Pair<Int?, Int?>) -> Any?, getString: (Int) -> String,
 * sheet) hands on the range picked now, labelled like "2-3 beds".
 * Kind 5 (sort): (select: (name, key) -> Any?, the sort FilterValues, NumberPicker, sheet) hands on
 * the entry picked (picker values start at 1).
 * Both close the sheet afterwards.
 */
class MaintenanceRequestClickListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val dialog: EdgeToEdgeBottomSheetDialog,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (kind) {
            4 -> {
                val range = (first as BedsRangeView).getFilters()
                val getString = third as (Int) -> String
                (second as (Any?, Any?) -> Any?).invoke(UiUtils.formatBedRange(range, getString), range)
            }
            5 -> {
                val values = second as List<*>
                val picked = values[(third as NumberPicker).value - 1] as FilterValue
                (first as (Any?, Any?) -> Any?).invoke(picked.name, picked.key)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        dialog.dismiss()
    }
}
