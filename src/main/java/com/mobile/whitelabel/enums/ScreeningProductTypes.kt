/*
 * Screening product kinds with display labels; OTHER carries the label "Unknown".
 */
package com.mobile.whitelabel.enums

enum class ScreeningProductTypes(
    val value: String
) {
    CRIMINAL("Criminal"),
    EVICTION("Eviction"),
    CREDIT("Credit"),
    OTHER("Unknown")
}
