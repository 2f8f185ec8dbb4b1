/*
 * Models an avatar whose URL Gson reads from the JSON key file_url.
 */
package com.mobile.whitelabel.models.application

import com.google.gson.annotations.SerializedName

data class Avatar(
    @SerializedName("file_url") val fileUrl: String
)
