/*
 * Holds quick-filter choices and a sort option as a serializable value.
 */
package com.mobile.whitelabel.models.filter

import kotlinx.serialization.Serializable

@Serializable
data class QuickFilters(
    val price: Pair<Int?, Int?> = Pair(null, null),
    val beds: Pair<Int?, Int?> = Pair(null, null),
    val rentalType: ArrayList<String> = arrayListOf(),
    var sortOption: String = "DateDescending"
) {
    /**
     * Counts set filter groups, 0 to 3, ignoring sortOption; a range counts once if either bound
     * is set.
     */
    fun size(): Int {
        var size = if (price.first == null && price.second == null) 0 else 1
        if (beds.first != null || beds.second != null) {
            size++
        }
        if (rentalType.isNotEmpty()) size += 1
        return size
    }
}
