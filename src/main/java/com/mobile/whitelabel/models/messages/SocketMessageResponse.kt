/*
 * Pairs a Message with the id and type strings sent alongside it.
 */
package com.mobile.whitelabel.models.messages

import com.mobile.whitelabel.models.messages.message.Message

data class SocketMessageResponse(
        val message: Message,
        val id: String,
        val type: String
)
