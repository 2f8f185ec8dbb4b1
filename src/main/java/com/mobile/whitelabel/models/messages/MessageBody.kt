package com.mobile.whitelabel.models.messages

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.attachments.FileTCSimple

data class MessageBody(
    val body: String,
    @SerializedName("user_id") val userId: Int? = null,
    val files: List<FileTCSimple>? = null,
    @SerializedName("parent_id") val parentId: Int? = null
)
