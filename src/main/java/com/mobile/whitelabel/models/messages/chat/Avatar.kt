/*
 * Holds an optional file URL that Gson reads from file_url, or null when absent.
 */
package com.mobile.whitelabel.models.messages.chat

import com.google.gson.annotations.SerializedName

data class Avatar(
    @SerializedName("file_url")
    val fileUrl: String? = null
)
