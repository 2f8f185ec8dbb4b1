package com.mobile.whitelabel.models.details

/**
 * A message thread as the server names it (the thread an application opens with the landlord):
 * only its id, which opens the chat.
 */
data class Thread(
    val id: Int
)
