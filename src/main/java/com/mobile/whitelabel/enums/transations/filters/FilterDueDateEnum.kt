/*
 * Due-date filter options, each pairing a label string resource with an Int code numbered 0 to 6
 * in declaration order; res simply returns resValue.
 */
package com.mobile.whitelabel.enums.transations.filters

import com.tenantcloud.tenant.R

enum class FilterDueDateEnum(
    val resValue: Int,
    val value: Int?
) : Filter {

    CURRENT_MONTH(R.string.current_month, 0),
    LAST_THIRTY_DAYS(R.string.last_thirty_days, 1),
    PREVIOUS_MONTH(R.string.previous_month, 2),
    LAST_THREE_MONTH(R.string.last_three_month, 3),
    PREVIOUS_QUARTER(R.string.previous_quarter, 4),
    LAST_TWELVE_MONTH(R.string.last_twelve_months, 5),
    PREVIOUS_YEAR(R.string.previous_year, 6);

    override val res: Int
        get() = resValue
}
