/*
 * Request body whose listingId Gson serializes as the listing_id JSON field.
 */
package com.mobile.whitelabel.models.application.apply

import com.google.gson.annotations.SerializedName

data class ApplyNowRequest(
        @SerializedName("listing_id") val listingId: Int
)
