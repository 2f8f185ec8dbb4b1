/*
 * Carries a thread id, type and last message id, with Gson reading the last one from
 * last_message_id.
 */
package com.mobile.whitelabel.models.messages

import com.google.gson.annotations.SerializedName

data class ThreadWasRead(
    val id: Int,
    @SerializedName("last_message_id")
    val lastMessageId: Int,
    val type: String
)
