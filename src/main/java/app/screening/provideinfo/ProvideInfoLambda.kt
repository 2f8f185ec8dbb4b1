/*
 * A no-argument callback whose action is fixed by index: 0 clears the fragment's calendar
 * selection, and any other index returns a new DatePickerHelper for the fragment's context.
 */
package app.screening.provideinfo

import app.ui.calendar.DatePickerHelper
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.ScreeningProvideInfoFragment

class ProvideInfoLambda(
    val fragment: ScreeningProvideInfoFragment,
    val index: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            0 -> {
                fragment.calendarPicker.selectedDate = null
            }

            else -> {
                DatePickerHelper(fragment.requireContext())
            }
        }
    }
}
