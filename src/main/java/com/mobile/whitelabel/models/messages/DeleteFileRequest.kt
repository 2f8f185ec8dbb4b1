package com.mobile.whitelabel.models.messages

import com.google.gson.annotations.SerializedName

data class DeleteFileRequest(
    @SerializedName("for_everyone") val forEveryone : Boolean
)
