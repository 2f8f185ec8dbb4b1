/*
 * Enum of property types by number; find returns DEFAULT for a null or unknown value.
 */
package com.mobile.whitelabel.enums

enum class PropertyTypes(val value: Int) {
    SINGLE(1), MULTI(2), DEFAULT(-1);

    companion object {
        fun find(value: Int?) = values().firstOrNull { value != null && it.value == value } ?: DEFAULT
    }

}
