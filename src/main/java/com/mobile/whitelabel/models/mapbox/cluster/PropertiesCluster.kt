/*
 * Listing geohash, id, z-index and price text; only priceSymbol is reassignable.
 */
package com.mobile.whitelabel.models.mapbox.cluster

data class PropertiesCluster(
    val geohash: String,
    val listingId: Int,
    var priceSymbol: String,
    val zIndex: Int,
    val price: String = "",
    val favorited: Boolean = false
)
