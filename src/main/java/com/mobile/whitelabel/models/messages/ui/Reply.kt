/*
 * Pairs a replier with an untyped reply message; the attachments flag starts false.
 */
package com.mobile.whitelabel.models.messages.ui

data class Reply(
    val replier: String,
    val replyMessage: Any?,
    var isAttachmentsAdd: Boolean = false,
)
