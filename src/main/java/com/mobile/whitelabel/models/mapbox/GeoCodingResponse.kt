/*
 * Geocoding result holding a type string, the query terms and the matched GeoFeature list.
 */
package com.mobile.whitelabel.models.mapbox

data class GeoCodingResponse(
    val type: String,
    val query: List<String>,
    val features: List<GeoFeature>
)
