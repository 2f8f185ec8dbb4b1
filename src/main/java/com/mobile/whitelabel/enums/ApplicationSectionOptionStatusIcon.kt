/*
 * Names the states a section option's status icon can take, each paired with a camel-case string
 * key.
 */
package com.mobile.whitelabel.enums

enum class ApplicationSectionOptionStatusIcon(val description: String) {
    STATUS_OF_WARNING_ADD_FIELD("statusOfWarningAddField"),
    STATUS_OF_EMPTY_BLOCK_FIELD("statusOfEmptyBlockField"),
    /**
     * This key does not follow the constant's name as the others do, so a lookup by key must use
     * the string given here.
     */
    STATUS_OF_EMPTY_ADD_BLOCK_FIELD("statusOfEmptyAddField"),
    STATUS_OF_ALL_DONE_EMPTY_ADD_FIELD("statusOfAllDoneEmptyAddField"),
    STATUS_OF_ALL_DONE_EMPTY_FIELD("statusOfAllDoneEmptyField"),
    STATUS_OF_WARNING_FIELD("statusOfWarningField"),
    STATUS_OF_ALL_DONE_FIELD("statusOfAllDoneField");
}
