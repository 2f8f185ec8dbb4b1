/*
 * Pairs each of the two search kinds with its analytics label string.
 */
package com.mobile.whitelabel.enums

enum class SearchType(
    val analyticsValue: String
) {
    FIND_A_PLACE("Find a place to rent"),
    CONTINUE_SEARCH("Continue your search")
}
