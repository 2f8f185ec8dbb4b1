/*
 * Gson maps the JSON key file_url to imageUrl; token and sizes are nullable.
 */
package com.mobile.whitelabel.models.user.image

import com.google.gson.annotations.SerializedName

data class Avatar(
    @SerializedName(value = "file_url")
    val imageUrl: String?,
    val token: String?,
    val sizes: Sizes?
)
