/*
 * Schedule filter options pairing a label string resource with a lowercase String value; res
 * forwards resValue.
 */
package com.mobile.whitelabel.enums.transations.filters

import com.tenantcloud.tenant.R

enum class FilterScheduleEnum(
    val resValue: Int,
    val value: String
) : Filter {

    ONE_TIME(R.string.one_time, "onetime"),
    RECURRING(R.string.recurring, "recurring");

    override val res: Int
        get() = resValue
}
