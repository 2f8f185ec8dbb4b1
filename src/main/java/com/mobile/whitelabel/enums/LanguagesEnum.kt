/*
 * Languages by code: "es" finds ESPANOL, while null or any other code, such as "en", finds OTHER.
 */
package com.mobile.whitelabel.enums

enum class LanguagesEnum(val value: String) {
    ESPANOL("es"), OTHER("other");

    companion object {
        fun find(value: String?) = values().find { it.value == value } ?: OTHER
    }
}
