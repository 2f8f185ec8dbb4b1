/*
 * Gson-mapped video job update: file id (JSON key file_id), numeric state and preview file.
 */
package com.mobile.whitelabel.models

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.attachments.FileTCSimple

data class SocketVideoJob(
    @SerializedName("file_id")
    var fileId: String? = null,
    var state: Int? = null,
    var preview: FileTCSimple? = null
)
