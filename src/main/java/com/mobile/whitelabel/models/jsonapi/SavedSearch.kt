/*
 * Stores a user's named search as a JSON:API resource, capturing the map viewport together with
 * the quick and more filter selections.
 */
package com.mobile.whitelabel.models.jsonapi

import com.mapbox.maps.CoordinateBounds
import com.mobile.whitelabel.models.FiltersData
import com.mobile.whitelabel.models.filter.MoreFilters
import com.mobile.whitelabel.models.filter.QuickFilters
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "saved_search")
data class SavedSearch(
    var name: String? = null,
    var filters: FiltersData? = null,
    @field:Json(name = "created_at")
    var createdAt: String? = null,
    @field:Json(name = "user_id")
    var userId: String? = null,
) : Resource() {
    /**
     * Replaces any earlier filters with a bounds list ordered west, south, east, north. For
     * example, a box spanning -74.1 to -73.9 longitude and 40.6 to 40.8 latitude yields
     * ["-74.1","40.6","-73.9","40.8"].
     */
    fun setSavedSearchData(moreFilters: MoreFilters, quickFilters: QuickFilters, bbox: CoordinateBounds) {
        filters = FiltersData(listOf(bbox.west().toString(),
            bbox.south().toString(),
            bbox.east().toString(),
            bbox.north().toString()), quickFilters, moreFilters)
    }

    override fun toString() = "SavedSearch(name=$name, filters=$filters, createdAt=$createdAt, userId=$userId)"

}
