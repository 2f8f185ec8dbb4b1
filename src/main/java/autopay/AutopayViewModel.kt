package autopay

import androidx.lifecycle.ViewModel
import app.datetime.DatePattern
import app.datetime.DateUtil
import com.mobile.whitelabel.base.extension.endOfMonth
import com.mobile.whitelabel.base.extension.format
import java.util.Calendar
import com.mobile.whitelabel.base.extension.setDay
import datastore.DataStore

class AutopayViewModel(val dateUtil: DateUtil, val dataStore: DataStore) : ViewModel() {

    val dates = ArrayList<Any>()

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
