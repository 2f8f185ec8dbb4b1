package com.mobile.whitelabel.models.filter

import kotlinx.serialization.Serializable

@Serializable
data class MoreFilters(
    var pets: ArrayList<String> = arrayListOf(),
    var yearBuilt: Pair<Int?, Int?> = Pair(null, null),
    var squareFeet: Pair<Int?, Int?> = Pair(null, null),
    var bathrooms: Pair<Int?, Int?> = Pair(null, null),
    var isAcceptingApplications: Boolean = false
) {
    // Number of filters that are set: non-empty pets, ranges with either bound, and the accepting flag.
    fun size(): Int {
        // A range counts once whether one or both bounds are set, so (1990, 2000) and (null, 2000)
        // each add 1; a false flag becomes null.
        return arrayOf(
            pets,
            yearBuilt.first ?: yearBuilt.second ?: null,
            squareFeet.first ?: squareFeet.second ?: null,
            bathrooms.first ?: bathrooms.second ?: null,
            isAcceptingApplications.takeIf { it }
        ).count { it != null && (it !is List<*> || it.isNotEmpty()) }
    }
}
