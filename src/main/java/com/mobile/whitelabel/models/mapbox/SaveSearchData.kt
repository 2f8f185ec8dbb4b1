/*
 * Pairs a saved-search state, INACTIVE by default, with an optional tag id.
 */
package com.mobile.whitelabel.models.mapbox

import com.mobile.whitelabel.enums.SavedSearchesStates

data class SaveSearchData(
    val state: SavedSearchesStates = SavedSearchesStates.INACTIVE,
    val tagId: String? = null
)
