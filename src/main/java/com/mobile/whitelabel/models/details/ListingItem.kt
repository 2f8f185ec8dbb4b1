package com.mobile.whitelabel.models.details

/**
 * Every field has a default, so ListingItem() alone is valid with listingId -1. favoriteId is the
 * only mutable field.
 */
data class ListingItem(
    /** String of text if exists, null if the property doesn't have a ribbon */
    val ribbonText: String? = null,
    /** Color for the text ribbon background, null if none */
    val ribbonColor: String? = null,

    val listingId: Int = -1,
    var favoriteId: Int       = 0,

    val minPrice: Double = 0.0,
    val maxPrice: Double = 0.0,

    val addressOne: String    = "",
    val city: String          = "",
    val state: String         = "",
    val zip: String           = "",

    val minBedrooms: Int      = 0,
    val minSquareFeet: Int    = 0,
    val minBathrooms: Float   = 0F,

    val pictureUrl: String? = null
)
