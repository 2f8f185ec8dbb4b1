/*
 * Gson model pairing a listing id with an id read from the JSON key tenantFavoriteId.
 */
package com.mobile.whitelabel.database.entity

import com.google.gson.annotations.SerializedName

data class Favorite(

    val listingId: Int,
    @SerializedName("tenantFavoriteId")
    val id: Int,
)
