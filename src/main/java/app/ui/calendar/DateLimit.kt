package app.ui.calendar

/** Which dates DatePickerHelper lets the user pick. */
sealed class DateLimit

/** The limits that carry no value. */
sealed class DateLimitType : DateLimit() {
    /** Any date. */
    object NONE : DateLimitType()

    /** Today or later. */
    object FROM_TODAY : DateLimitType()

    /** Today or earlier. */
    object LIMITED : DateLimitType()

    companion object {
        /**
         * Any date, under the name DateInputView gives it. Read through a getter: a stored value
         * would be null when NONE's class is set up first (it sets up this class while NONE is
         * still unset).
         */
        val DEFAULT: DateLimitType get() = NONE
    }
}

/**
 * Dates of month [month] (1 to 12) of [year] (0 for this year), widened by [daysTolerated] days
 * on each side when it is given.
 */
class FixedMonthLimit(val year: Int, val month: Int, val daysTolerated: Long?) : DateLimit()

/** Dates from [monthsTolerated] months before today up to today. */
class MonthsLimit(val monthsTolerated: Long) : DateLimit()

/** Dates from [minDate] (epoch millis) on. */
class CalendarType(val minDate: Long) : DateLimit()

/**
 * Dates at least [years] years and [days] days before today (a date of birth), and not before
 * [earliestDate] (epoch millis) when it is given.
 */
class CalendarType2(
    val earliestDate: Long? = null,
    val years: Int = 18,
    val days: Int = 0,
) : DateLimit()
