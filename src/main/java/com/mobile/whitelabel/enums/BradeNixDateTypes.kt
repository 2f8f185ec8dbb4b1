/*
 * Enum pairing three parts of the day with lowercase string values.
 */
package com.mobile.whitelabel.enums

enum class BradeNixDateTypes(val value: String) {
    MORNING("morning"),
    AFTERNOON("afternoon"),
    EVENING("evening")
}
