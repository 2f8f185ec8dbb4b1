/*
 * Holds a file URL, read from Gson key file_url, and a mutable file id.
 */
package com.mobile.whitelabel.models.rent

import com.google.gson.annotations.SerializedName

data class Print(
        @SerializedName("file_url")
        val fileUrl: String? = null,
        var fileId: String
)
