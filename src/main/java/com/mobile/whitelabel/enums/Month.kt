/*
 * Enum tying the calendar months, numbered 1 to 12, to their label string resources, with a lookup
 * by number.
 */
package com.mobile.whitelabel.enums

import androidx.annotation.StringRes
import com.tenantcloud.tenant.R

enum class Month(val monthNumber: Int, @StringRes val resourceId: Int) {
    JANUARY(1, R.string.label_month_jan),
    FEBRUARY(2, R.string.label_month_feb),
    MARCH(3, R.string.label_month_mar),
    APRIL(4, R.string.label_month_apr),
    MAY(5, R.string.label_month_may),
    JUNE(6, R.string.label_month_jun),
    JULY(7, R.string.label_month_jul),
    AUGUST(8, R.string.label_month_aug),
    SEPTEMBER(9, R.string.label_month_sep),
    OCTOBER(10, R.string.label_month_oct),
    NOVEMBER(11, R.string.label_month_nov),
    DECEMBER(12, R.string.label_month_dec);

    companion object {
        /**
         * Returns null for any number outside 1..12, such as 0 or 13; fromMonthNumber(3) gives
         * MARCH.
         */
        fun fromMonthNumber(number: Int): Month? = Month.values().filter { it.monthNumber == number }.firstOrNull()
    }
}
