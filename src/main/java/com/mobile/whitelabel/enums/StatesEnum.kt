/*
 * Only California is named; find returns OTHER for anything but an exact "CA".
 */
package com.mobile.whitelabel.enums

enum class StatesEnum(val value: String) {
    CALIFORNIA("CA"), OTHER("other");

    companion object {
        fun find(value: String?) = entries.find { it.value == value } ?: OTHER
    }
}
