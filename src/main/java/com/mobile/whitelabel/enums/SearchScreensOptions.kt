/*
 * Numbers the two search screens: the map screen is 0 and the list screen is 1.
 */
package com.mobile.whitelabel.enums

enum class SearchScreensOptions(val id: Int) {
    MAP_SCREEN(0), LIST_OF_LISTINGS_SCREEN(1)
}
