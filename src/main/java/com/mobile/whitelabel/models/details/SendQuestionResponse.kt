package com.mobile.whitelabel.models.details

/**
 * The server's answer to a question or showing request: the message thread it opened with the
 * landlord, when the sender is signed in (null for a guest).
 */
data class SendQuestionResponse(
    val thread: Thread? = null
)
