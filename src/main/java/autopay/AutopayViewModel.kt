package autopay

import androidx.lifecycle.ViewModel
import app.datetime.DatePattern
import app.datetime.DateUtil
import com.mobile.whitelabel.base.extension.endOfMonth
import com.mobile.whitelabel.base.extension.format
import java.util.Calendar
import com.mobile.whitelabel.base.extension.setDay
import datastore.DataStore
import com.mobile.whitelabel.enums.AutopayScheduleTypes
import com.mobile.whitelabel.enums.transations.RecurringPeriods

class AutopayViewModel(val dateUtil: DateUtil, val dataStore: DataStore) : ViewModel() {

    /** The payment dates of the recurring, each as shown text and as a Calendar. */
    val dates = ArrayList<Pair<String, Calendar>>()

    /**
     * The schedules an autopay can use on this period: for periods counted in days, only those
     * that start fewer days before the due date than the period is long (a daily period can only
     * pay on the due date).
     */
    fun getAutoPayOptions(period: RecurringPeriods): List<AutopayScheduleTypes> =
        AutopayScheduleTypes.entries.filter { period.period != "days" || it.value.toInt() < period.number }

    /** [formatScreeningDate] on this view model; null for a missing or blank date. */
    fun formatScreeningDate(date: String?): String? =
        dateUtil.reformatDate(date, DatePattern.SCREENING_PATTERN, DatePattern.FULL_DATE_PATTERN)

    /**
     * Puts day into the month of startDate. If that moves the date into another month, e.g. day 31
     * in a 30-day month, the last day of the start month is used instead.
     */
    fun formatDayOfMonth(day: Int, startDate: String): String {
        val date = DateUtil.parseCalendar(startDate)
        val result = DateUtil.parseCalendar(startDate).setDay(day)
        return if (date.get(Calendar.MONTH) == result.get(Calendar.MONTH)) {
            result.format()
        } else {
            date.endOfMonth().format()
        }
    }

    companion object {
        /**
         * Converts from SCREENING_PATTERN to FULL_DATE_PATTERN; null for a blank date.
         */
        fun formatScreeningDate(viewModel: AutopayViewModel, date: String): String? {
            return viewModel.dateUtil.reformatDate(date, DatePattern.SCREENING_PATTERN, DatePattern.FULL_DATE_PATTERN)
        }
    }
}
