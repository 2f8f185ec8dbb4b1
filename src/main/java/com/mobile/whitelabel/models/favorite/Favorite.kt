/*
 * Pairs a favorite's id and listing id with optional listing details.
 */
package com.mobile.whitelabel.models.favorite

import com.mobile.whitelabel.models.details.DetailsListing

data class Favorite(
    val tenantFavoriteId: Int,
    val listingId: Int,
    val listing: DetailsListing?
)
