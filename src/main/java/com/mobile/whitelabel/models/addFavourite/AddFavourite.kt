package com.mobile.whitelabel.models.addFavourite

/**
 * The listing a favourite is added for.
 */
data class AddFavourite(val listingId: Int)
