/*
 * Wraps one ThreadWasRead value under a field named thread.
 */
package com.mobile.whitelabel.models.messages

data class SocketThreadWasReadResponse(
        val thread: ThreadWasRead
)
