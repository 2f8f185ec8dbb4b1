/*
 * Maps recurring period codes to a label and an interval given as a count plus a unit.
 */
package com.mobile.whitelabel.enums.transations

import androidx.annotation.StringRes
import com.tenantcloud.tenant.R

enum class RecurringPeriods(
    @StringRes val resValue: Int,
    val value: Int,
    val number: Int,
    val period: String
) {
    /**
     * Count -1 and an empty unit mark a payment that does not repeat.
     */
    ONE_TIME(R.string.one_time, -1, -1, ""),
    DAILY(R.string.daily, 1, 1, "days"),
    WEEKLY(R.string.weekly, 2, 7, "days"),
    /**
     * Code 3 gives an interval of 14 "days".
     */
    EVERY_TWO_WEEK(R.string.every_two_week, 3, 14, "days"),
    EVERY_FOUR_WEEK(R.string.every_four_week, 4, 28, "days"),
    MONTHLY(R.string.monthly, 5, 1, "months"),
    EVERY_TWO_MONTHS(R.string.every_two_month, 6, 2, "months"),
    QUARTERLY(R.string.quarterly, 7, 3, "months"),
    EVERY_SIX_MONTHS(R.string.every_six_month, 8, 6, "months"),
    YEARLY(R.string.yearly, 9, 1, "years");

    companion object {
        /**
         * A null or unknown code falls back to ONE_TIME rather than failing.
         */
        fun find(value: Int?): RecurringPeriods {
            return entries.firstOrNull { it.value == value } ?: ONE_TIME
        }
    }
}
