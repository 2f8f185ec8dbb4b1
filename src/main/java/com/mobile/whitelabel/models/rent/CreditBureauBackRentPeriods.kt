/*
 * Holds the back-rent periods reported to a credit bureau and shapes them for display. One step
 * pads the gaps between the earliest and latest month with void entries, another keeps only
 * periods dated on or before the current reporting cutoff, and a third turns the list into year
 * headers followed by month rows. Each step builds a new list instead of changing the receiver,
 * except padding an empty list, which returns the receiver itself. A companion Parceler stores the
 * elements as a plain list so this ArrayList subclass survives parceling.
 */
package com.mobile.whitelabel.models.rent

import android.os.Parcel
import android.os.Parcelable
import com.mobile.whitelabel.enums.Month
import com.mobile.whitelabel.enums.transations.TransactionStatus
import com.mobile.whitelabel.models.jsonapi.transaction.CreditBureauData
import com.mobile.whitelabel.models.rent.ui.CreditBureauBackRentPeriodUIModel
import app.datetime.DatePattern
import app.datetime.DateUtil
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

@Parcelize
class CreditBureauBackRentPeriods : ArrayList<CreditBureauBackRentPeriod>(), Parcelable {

    /**
     * write stores the elements with writeList and create reads them back into an empty instance
     * in the same order, so both sides must stay in step.
     */
    companion object : Parceler<CreditBureauBackRentPeriods> {
        override fun create(parcel: Parcel): CreditBureauBackRentPeriods =
                CreditBureauBackRentPeriods().apply {
                    @Suppress("DEPRECATION")
                    parcel.readList(this, CreditBureauBackRentPeriod::class.java.classLoader)
                }

        override fun CreditBureauBackRentPeriods.write(parcel: Parcel, flags: Int) {
            parcel.writeList(this)
        }
    }

    /**
     * Backfills every missing month between the earliest and the latest period with a
     * void entry, then returns the full list sorted by date.
     */
    fun fillMissingMonths(datePattern: DatePattern): CreditBureauBackRentPeriods {
        val formatter = DateTimeFormatter.ofPattern(datePattern.pattern)
        // An empty list comes back as this same instance; any other input yields a new one.
        if (isEmpty()) return this

        // A date that does not match the caller's pattern makes LocalDate.parse throw, aborting
        // the whole fill. Sorting by full date keeps entries within one month in day order.
        val parsedDates = map {
            LocalDate.parse(it.date, formatter) to it
        }.sortedBy { it.first }

        val sorted = parsedDates.map {
            YearMonth.from(it.first) to it.second
        }

        val result = mutableListOf<CreditBureauBackRentPeriod>()
        var current = sorted.first().first
        val end = sorted.last().first
        // The walk includes both ends: with entries in Jan and Apr 2023, Jan and Apr keep their
        // entries, while Feb and Mar each get one void placeholder, giving four items.
        while (!current.isAfter(end)) {
            // The whole list is scanned for each month, so several entries in one month are all
            // kept, in date order.
            val found = sorted.filter {
                it.first == current
            }
            if (found.isNotEmpty()) {
                found.forEach {
                    result.add(it.second)
                }
            } else {
                // The placeholder is dated on the first day of the month, formatted with the same
                // pattern, and that text serves as both date and due date.
                val date = current.atDay(1).format(formatter)
                result.add(CreditBureauBackRentPeriod(date,
                        TransactionStatus.VOID.value,
                        isLatefee = false,
                        dueAt = date,
                        isOverdue = false))
            }
            current = current.plusMonths(1)
        }
        return CreditBureauBackRentPeriods().apply {
            addAll(result)
        }
    }

    fun getBackRentPeriods(creditBureauData: CreditBureauData): List<CreditBureauBackRentPeriod> {
        // Here dates are always read as yyyy-MM-dd, whatever pattern fillMissingMonths was given.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        val today = LocalDate.now()
        // The cutoff is this month's reporting day once it is reached, else last month's. With
        // reporting day 15, Mar 20 gives Mar 15 and Mar 10 gives Feb 15. A day last month lacks
        // falls back to its last day.
        val lastRentedMonth =
                if (today.dayOfMonth >= creditBureauData.creditBureauDetails.reportingDay) {
                    today.withDayOfMonth(creditBureauData.creditBureauDetails.reportingDay)
                } else {
                    today.minus(1, ChronoUnit.MONTHS).let {
                        it.withDayOfMonth(minOf(creditBureauData.creditBureauDetails.reportingDay, it.lengthOfMonth()))
                    }
                }

        // The cutoff day itself is kept. The result is a plain List, not this type.
        return filter {
            val date = LocalDate.parse(it.date, formatter)
            !date.isAfter(lastRentedMonth)
        }
    }

    fun prepareUIModel(dateUtil: DateUtil): List<CreditBureauBackRentPeriodUIModel> {
        // Periods are keyed by their year text. A null key is skipped by the let below.
        val groupedByYear = groupBy {
            dateUtil.reformatDate(it.date, DatePattern.DASH_DATE_FORMAT, DatePattern.FULL_YEAR)
        }
        // Years sort as strings, newest first, which matches numeric order for four-digit years.
        val sortedYears = groupedByYear.keys.sortedByDescending { it }

        return ArrayList<CreditBureauBackRentPeriodUIModel>().apply {
            sortedYears.forEach { year ->
                year?.let { year ->
                    add(CreditBureauBackRentPeriodUIModel.YearHeader(year))
                    // Within a year, rows follow month number, and entries in the same month keep
                    // their incoming order because sortedBy is stable.
                    val groupedByMonth =
                            groupedByYear[year]?.sortedBy {
                                DateUtil.parseDate(it.date,
                                        DatePattern.DASH_DATE_FORMAT).monthValue
                            }

                    // An entry yields a row only when its month parses and its status Int matches
                    // a TransactionStatus value. Otherwise it is dropped without notice, while the
                    // year header stays.
                    groupedByMonth?.forEach { creditBureauBackRentPeriod ->
                        val month =
                                DateUtil.parseDate(creditBureauBackRentPeriod.date,
                                    DatePattern.DASH_DATE_FORMAT)?.monthValue?.run {
                                    Month.fromMonthNumber(this)
                                }
                        if (month != null) {
                            val transactionStatus = TransactionStatus.entries.find {
                                it.value == creditBureauBackRentPeriod.status
                            }

                            transactionStatus?.let {
                                add(CreditBureauBackRentPeriodUIModel.MonthData(TellaRioHistoryData(month, it)))
                            }
                        }
                    }
                }
            }
        }
    }
}
