package app.form

import android.view.View
import app.ui.calendar.CalendarType2
import app.ui.calendar.DatePickerHelper
import com.mobile.whitelabel.databinding.ItemAdditionalOccupantFormBinding
import com.mobile.whitelabel.databinding.ItemResidenceFormBinding
import delegates.DelegateHolder

/**
 * Modes 0 and 1 expect a residence form binding and any other mode an occupant form binding. Focus
 * is cleared before the picker opens.
 */
class FormClickListener(
    val holder: DelegateHolder,
    val controller: DatePickerHelper,
    // Selects which form the click belongs to
    val mode: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                (holder.binding as ItemResidenceFormBinding).root.clearFocus()
                controller.showPicker()
            }
            1 -> {
                (holder.binding as ItemResidenceFormBinding).root.clearFocus()
                controller.showPicker()
            }
            else -> {
                (holder.binding as ItemAdditionalOccupantFormBinding).root.clearFocus()
                // Only the occupant form resets the date limit: a date of birth, not after today.
                controller.dateLimit = CalendarType2(years = 0)
                controller.showPicker()
            }
        }
    }
}
