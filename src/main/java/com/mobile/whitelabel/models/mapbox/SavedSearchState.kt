/*
 * Mutable flags for saved and loading status, both false by default.
 */
package com.mobile.whitelabel.models.mapbox

data class SavedSearchState(
    var isSearchSaved: Boolean = false,
    var isLoading: Boolean = false
)
