package app.form

import app.applicants.OccupantFormHelper
import app.applicants.OccupantHolder
import app.datetime.DateUtil
import app.ui.calendar.DatePickerHelper
import delegates.DelegateHolder

/**
 * The clear action of a date field's end icon, picked by [mode]: any mode clears the occupant
 * row's date of birth (the form's value and the field's text), and the validator shows its
 * message for the empty date.
 */
class EndIconCopyListener(
    private val holder: DelegateHolder,
    @Suppress("unused") private val datePicker: DatePickerHelper,
    private val dateUtil: DateUtil,
    @Suppress("unused") private val mode: Int
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        OccupantFormHelper.bindDateOfBirth(holder as OccupantHolder, 0L, dateUtil)
    }
}
