/*
 * Holds one viewed listing's price, bedroom, bathroom and area ranges, ribbon, image and address
 * as one plain value.
 */
package com.mobile.whitelabel.database.entity

/**
 * Only listingId is fixed. date, both ribbon fields and imageUrl have no defaults, so every caller
 * must pass them.
 */
data class RecentlyViewed(
    val listingId: Int,
    var date: Long,
    var ribbonText: String?,
    var ribbonColor: String?,
    var minBedrooms: Int = 0,
    var maxBedrooms: Int = 0,
    var minSquareFeet: Int = 0,
    var maxSquareFeet: Int = 0,
    var minBathrooms: Float = 0f,
    var maxBathrooms: Float = 0f,
    var imageUrl: String?,
    var maxPrice: Double = 0.0,
    var minPrice: Double = 0.0,
    var addressOne: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zip: String? = null,
    var country: String? = null
)
