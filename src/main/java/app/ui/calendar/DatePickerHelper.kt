package app.ui.calendar

import android.app.DatePickerDialog
import android.content.Context
import com.tenantcloud.tenant.R
import java.util.Calendar

class DatePickerHelper(private val context: Context) {

    var selectedDate: Long?=null
    var onDateSetListener: (Any) -> Unit = {}
    var dateLimit: DateLimit =
        DateLimitType.NONE

    /** The same limit, under the name other screens set it by. */
    var calendarType: DateLimit
        get() = dateLimit
        set(value) {
            dateLimit = value
        }

    fun showPicker() {
        // Values are read once, so changing the properties while the dialog is open has no effect
        // on it.
        val callback = onDateSetListener
        val date = selectedDate
        val limitType = dateLimit

        // With no selectedDate the picker opens on today. Calendar months are 0-based, as
        // DatePickerDialog expects.
        val calendar = Calendar.getInstance().apply {
            date?.let { timeInMillis = it }
        }

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // set(y, m, d) leaves the time fields unchanged, so the returned millis carry the current
        // time of day.
        DatePickerDialog(context, R.style.DialogPickedTheme, { _, y, m, d ->
            callback.invoke(Calendar.getInstance().apply {
                set(y, m, d)
            }.timeInMillis)
        }, year, month, day).apply {
            // The trailing let makes this when an expression, so every DateLimit case must be
            // covered.
            when (limitType) {
                DateLimitType.NONE -> {}
                is CalendarType -> {
                    datePicker.minDate = limitType.minDate
                }
                DateLimitType.FROM_TODAY -> {
                    datePicker.minDate =
                        Calendar.getInstance().timeInMillis
                }
                is CalendarType2 -> {
                    // With 18 years and 0 days, the latest selectable date is today 18 years ago.
                    datePicker.maxDate = Calendar.getInstance().apply {
                        add(Calendar.YEAR, -limitType.years)
                        add(Calendar.DAY_OF_MONTH, -limitType.days)
                    }.timeInMillis
                    // A null earliestDate leaves no lower bound.
                    limitType.earliestDate?.toLong()?.let { arrivalDate -> datePicker.minDate = arrivalDate }
                }
            }.let {}
        }.show()
    }
}
