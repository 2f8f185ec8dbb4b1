/*
 * Opens a date dialog on the stored or current day in a chosen zone, bounds it by the set limit,
 * and hands the picked instant to a listener. showPicker reads selectedDate, dateLimit and
 * onDateSetListener once, when it is called, and calendarType is a second name for dateLimit.
 * After a pick, selectedDate is updated so the next call opens on that day.
 */
package app.ui.calendar

import android.app.DatePickerDialog
import android.content.Context
import com.tenantcloud.tenant.R
import java.util.Calendar
import java.util.TimeZone

class DatePickerHelper(private val context: Context) {

    /**
     * Null opens the dialog on the current day in timeZone.
     */
    var selectedDate: Long?=null
    var onDateSetListener: (Any) -> Unit = {}
    var dateLimit: DateLimit =
        DateLimitType.NONE

    /** The zone the day is picked in: the one its screen shows and saves the date in. */
    var timeZone: TimeZone = TimeZone.getDefault()

    /** The same limit, under the name other screens set it by. */
    var calendarType: DateLimit
        get() = dateLimit
        set(value) {
            dateLimit = value
        }

    fun showPicker() {
        // Because these are copied here, changes to the properties while the dialog is open do not
        // affect it.
        val callback = onDateSetListener
        val date = selectedDate
        val limitType = dateLimit

        val calendar = Calendar.getInstance(timeZone).apply {
            date?.let { timeInMillis = it }
        }

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // set(y, m, d) leaves the time fields unchanged, so the returned millis carry the current
        // time of day in timeZone, on the picked day there.
        DatePickerDialog(context, R.style.DialogPickedTheme, { _, y, m, d ->
            val picked = Calendar.getInstance(timeZone).apply {
                set(y, m, d)
            }.timeInMillis
            // The picked date is kept, so the picker opens on it next time.
            selectedDate = picked
            callback.invoke(picked)
        }, year, month, day).apply {
            // Each limit is measured from the current instant in the device's default zone, not in
            // timeZone. Chaining .let {} makes this when an expression, so every limit needs a
            // branch.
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
                    // With years 2 and days 10, the latest pickable day is two years and ten days
                    // before now. earliestDate, when given, also sets the earliest day.
                    datePicker.maxDate = Calendar.getInstance().apply {
                        add(Calendar.YEAR, -limitType.years)
                        add(Calendar.DAY_OF_MONTH, -limitType.days)
                    }.timeInMillis
                    limitType.earliestDate?.let { arrivalDate -> datePicker.minDate = arrivalDate }
                }
                DateLimitType.LIMITED -> {
                    datePicker.maxDate = Calendar.getInstance().timeInMillis
                }
                is FixedMonthLimit -> {
                    // month is 1-based and year 0 keeps the current year. The month's range widens
                    // by the tolerance at both ends, so February in a leap year with 3 tolerated
                    // days runs from 29 January to 3 March. A null tolerance means 0.
                    val tolerance = (limitType.daysTolerated ?: 0L).toInt()
                    val first = Calendar.getInstance().apply {
                        if (limitType.year != 0) set(Calendar.YEAR, limitType.year)
                        set(Calendar.MONTH, limitType.month - 1)
                        set(Calendar.DAY_OF_MONTH, 1)
                    }
                    val last = (first.clone() as Calendar).apply {
                        set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                        add(Calendar.DAY_OF_MONTH, tolerance)
                    }
                    first.add(Calendar.DAY_OF_MONTH, -tolerance)
                    datePicker.minDate = first.timeInMillis
                    datePicker.maxDate = last.timeInMillis
                }
                is MonthsLimit -> {
                    // Going back a month keeps the day where it exists, so one month back from 31
                    // March lands on the last day of February.
                    datePicker.minDate = Calendar.getInstance().apply {
                        add(Calendar.MONTH, -limitType.monthsTolerated.toInt())
                    }.timeInMillis
                    datePicker.maxDate = Calendar.getInstance().timeInMillis
                }
            }.let {}
        }.show()
    }
}
