/*
 * Employment types keyed by snake_case value.
 */
package com.mobile.whitelabel.enums

enum class EmploymentTypes(val value: String) {
    FULL_TIME("full_time"), PART_TIME("part_time"), UNEMPLOYED("unemployed"), OTHER("other");
    companion object {
        /**
         * Returns null for null or unmatched input, with no fallback constant.
         */
        fun find(value: String?) = values().firstOrNull { it.value == value }
    }
}
