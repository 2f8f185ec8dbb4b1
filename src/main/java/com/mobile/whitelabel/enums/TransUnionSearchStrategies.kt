/*
 * Maps search strategy codes to the string resources used to display them.
 */
package com.mobile.whitelabel.enums

import com.tenantcloud.tenant.R

enum class TransUnionSearchStrategies(val value: String, val res: Int) {
    NATIONAL("NATIONAL", R.string.search_strategy_national),
    RECORD_RESEARCH("RECORD_RESEARCH", R.string.search_strategy_record_research),
    SINGLE_COUNTY("SINGLE_COUNTY", R.string.search_strategy_single_county),
    UNKNOWN("UNKNOWN", R.string.na);

    companion object {
        /**
         * Matches the code exactly and case-sensitively; null, unknown or lowercase codes such as
         * "national" return UNKNOWN, which shows the na resource.
         */
        fun fromJson(value: String?): TransUnionSearchStrategies =
            entries.find { it.value == value } ?: UNKNOWN
    }
}
