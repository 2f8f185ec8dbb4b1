/*
 * Lists the autopay timing choices, each with a display name and a days-before-due value.
 */
package com.mobile.whitelabel.enums

enum class AutopayScheduleTypes(val scheduleName: String, val value: String) {
    SAME_DAY("On a due date", "0"),
    THREE_DAYS_BEFORE("3 days before due", "3"),
    FIVE_DAYS_BEFORE("5 days before due", "5"),
    SEVEN_DAYS_BEFORE("7 days before due", "7"),
    TEN_DAYS_BEFORE("10 days before due", "10");

    companion object {
        /**
         * The value must match exactly; null or unknown input such as "4" falls back to SAME_DAY.
         */
        fun find(value: String?) = entries.find { it.value == value } ?: SAME_DAY
    }
}
