/*
 * Gson-mapped pair of a channel name and socket id, both nullable.
 */
package com.mobile.whitelabel.models.socket

import com.google.gson.annotations.SerializedName

data class AuthSocketData(
    @SerializedName("channel_name")
    val channelName: String?,
    @SerializedName("socket_id")
    val socketId: String?
)
