/*
 * Loads one page of the user's transactions by reading the saved transaction filters, turning the
 * due-date filter into a from/to pair of MM/dd/yyyy strings, and passing them with the status,
 * schedule and lease filters to the transaction search. The class keeps no state between calls, so
 * each invoke reads the filters again and builds a new Calendar and formatter. The search response
 * is then mapped into a paging response with the injected Moshi.
 */
package app.filters

import com.mobile.whitelabel.base.pager.BasePagingResponse
import com.mobile.whitelabel.enums.transations.TransactionItemCategories
import com.mobile.whitelabel.enums.transations.filters.FilterDueDateEnum
import datastore.AppDataStore
import datastore.DataStore
import app.api3.LeaseTransactionApi
import com.squareup.moshi.Moshi
import app.datetime.DateUtil
import java.text.SimpleDateFormat
import java.util.Calendar

class LoadTransactionsPage(
    private val repository: DataStore,
    private val dateRanges: DateUtil,
    private val paymentsService: LeaseTransactionApi,
    private val moshi: Moshi
) {

    suspend operator fun invoke(page: Int, perPage: Int): BasePagingResponse<*> {
        // The cast throws ClassCastException unless the injected store is an AppDataStore.
        val filtersData = (repository as AppDataStore).getTransactionFiltersData()

        val status = filtersData.status?.value
        val type = filtersData.schedule?.value
        val lease = filtersData.lease?.id
        // A lease item category is sent only when a lease filter is set. Without a lease, both
        // leaseId and leaseItemCategory stay null.
        val category = if (lease != null) TransactionItemCategories.PROPERTY_UNIT_LEASE.value else null

        // The Calendar starts at the current moment in the default time zone. Each branch shifts
        // it in place, so the order in which start and end are formatted matters.
        val calendar = Calendar.getInstance()
        val formatter = SimpleDateFormat("MM/dd/yyyy")

        // Any value with no branch, including no due date, gives a (null, null) pair, so no date
        // bounds are sent.
        val dateRange = when (filtersData.dueDate) {
            FilterDueDateEnum.CURRENT_MONTH -> {
                calendar.add(Calendar.MONTH, 0)
                // Spans the first to the last day of the current month, e.g. any day in a
                // leap-year February gives 02/01 to 02/29.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
                val startDate = formatter.format(calendar.time)
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                val endDate = formatter.format(calendar.time)
                Pair(startDate, endDate)
            }
            FilterDueDateEnum.LAST_THIRTY_DAYS -> {
                val endDate = formatter.format(calendar.time)
                // The end is formatted before the shift, so the range runs from 30 days ago to
                // today.
                calendar.add(Calendar.DATE, -30)
                val startDate = formatter.format(calendar.time)
                Pair(startDate, endDate)
            }
            FilterDueDateEnum.PREVIOUS_MONTH -> {
                // Going back a month before setting the day keeps the range inside that month.
                // From March 31, add clamps to February 28, and the range becomes 02/01 to 02/28
                // in a common year.
                calendar.add(Calendar.MONTH, -1)
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
                val startDate = formatter.format(calendar.time)
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                val endDate = formatter.format(calendar.time)

                Pair(startDate, endDate)
            }
            FilterDueDateEnum.LAST_THREE_MONTH -> {
                val endDate = formatter.format(calendar.time)
                // Calendar.add clamps the day, so May 31 minus three months gives February 28 or
                // 29, not a March date.
                calendar.add(Calendar.MONTH, -3)
                val startDate = formatter.format(calendar.time)
                Pair(startDate, endDate)
            }
            FilterDueDateEnum.PREVIOUS_QUARTER -> {
                val lastQuarterStart = Calendar.getInstance()
                // The day is set to 1 before the month changes, so a day such as 31 cannot roll
                // into the next month when the target month is shorter.
                lastQuarterStart.set(Calendar.DAY_OF_MONTH, 1)
                lastQuarterStart.set(Calendar.MONTH, 3 * (lastQuarterStart.get(Calendar.MONTH) / 3)) // quarters: Jan, Apr, Jul, Oct
                // In May, month index 4 gives 3 * (4 / 3) = 3, which is April 1, and stepping back
                // three months gives January 1. In January, the start becomes October 1 of the
                // year before.
                lastQuarterStart.add(Calendar.MONTH, -3)
                val startDate = formatter.format(lastQuarterStart.time)

                val lastQuarterEnd = Calendar.getInstance()
                lastQuarterEnd.set(Calendar.DAY_OF_MONTH, 1)
                lastQuarterEnd.set(Calendar.MONTH, 3 * (lastQuarterEnd.get(Calendar.MONTH) / 3) + 2) // quarters: Mar, Jun, Sep, Dec
                lastQuarterEnd.set(Calendar.DAY_OF_MONTH, lastQuarterEnd.getActualMaximum(Calendar.DAY_OF_MONTH))
                // In May, the end month is 3 * 1 + 2 = 5, i.e. June 30. Minus three months that
                // becomes March 30, which is why the next line resets the day to the month's
                // maximum, giving March 31.
                lastQuarterEnd.add(Calendar.MONTH, -3)
                lastQuarterEnd.set(Calendar.DAY_OF_MONTH, lastQuarterEnd.getActualMaximum(Calendar.DAY_OF_MONTH))
                val endDate = formatter.format(lastQuarterEnd.time)
                Pair(startDate, endDate)
            }
            FilterDueDateEnum.LAST_TWELVE_MONTH -> {
                val endDate = formatter.format(calendar.time)
                // This works like the three-month case: today back to the same day twelve months
                // earlier, with the day clamped if that month is shorter.
                calendar.add(Calendar.MONTH, -12)
                val startDate = formatter.format(calendar.time)
                Pair(startDate, endDate)
            }
            FilterDueDateEnum.PREVIOUS_YEAR -> {
                // The year goes back first. Then day-of-year 1 and the year's actual maximum (365
                // or 366) give January 1 to December 31 of the previous year.
                calendar.add(Calendar.YEAR, -1)
                calendar.set(Calendar.DAY_OF_YEAR, 1)
                val startDate = formatter.format(calendar.time)
                calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR))
                val endDate = formatter.format(calendar.time)
                Pair(startDate, endDate)
            }
            else -> Pair(null, null)
        }

        // Currency is fixed to USD, with fixed transaction, meta and account field lists and meta
        // and account included. The sort is by date and then by id, both descending as the leading
        // minus means in JSON:API sort syntax.
        return paymentsService.searchTransactions(
            page = page,
            status = status,
            schedule = type,
            dateFrom = dateRange.first,
            dateTo = dateRange.second,
            leaseId = lease,
            leaseItemCategory = category,
            currency = "USD",
            transaction = "amount,category,date,status,is_recurring,item_category,user_payer_id",
            meta = "is_latefee,is_overdue",
            account = "name",
            include = "meta,account",
            sort = "-date,-id"
        ).mapToDomain(moshi)

    }
}
