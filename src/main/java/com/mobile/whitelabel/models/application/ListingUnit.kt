/*
 * Holds one listing unit's room counts, id, price and size as read-only properties.
 */
package com.mobile.whitelabel.models.application

class ListingUnit(
    val bathrooms: Int,
    val bedrooms: Int,
    val id: Int,
    val price: Int,
    val size: Double
)
