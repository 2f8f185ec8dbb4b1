/*
 * One click listener type serves several report-screen controls, and msgBlockResId picks the
 * action: 0 sends the report, 1 pops the back stack, 2 and 3 select specific reason boxes, and any
 * other value selects the other box.
 */
package app.report

import android.view.View
import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.presentation.main.details.report.ReportListingFragment
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController

class ReportClickListener(private val fragment: ReportListingFragment, val msgBlockResId: Int) : View.OnClickListener {
    override fun onClick(lines: View) {
        when (msgBlockResId) {
            0 -> {
                fragment.startProgress()
                with(fragment.requireViewModel()) {
                    val listingUuid = fragment.args.uuid
                    // The selected box's tag is parsed as the reason number. With no box selected,
                    // the string is "null" and toInt throws NumberFormatException.
                    val listingId = fragment.selectedCheckBox?.tag.toString().toInt()
                    val message = fragment.requireBinding().message.text.toString()
                    viewModelScope.launch { SendReportCoroutine(listingUuid, listingId, message) }
                }
            }
            1 -> {
                fragment.findNavController().popBackStack()
            }
            2 -> {
                fragment.selectCheckBox(fragment.requireBinding().noAvailableCheckbox)
            }
            3 -> {
                fragment.selectCheckBox(fragment.requireBinding().fraudulentCheckbox)
            }
            else -> {
                fragment.selectCheckBox(fragment.requireBinding().otherCheckbox)
            }
        }
    }

}
