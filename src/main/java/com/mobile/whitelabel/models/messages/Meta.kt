package com.mobile.whitelabel.models.messages

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("unread_messages_count") val unreadMessagesCount: Int = 0,
    @SerializedName("is_never_read") val isNeverRead: Boolean = false
)
