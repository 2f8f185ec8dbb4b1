/*
 * Holds a notice's id, name, status and optional file, carried by Message.
 */
package com.mobile.whitelabel.models.messages.message

import com.mobile.whitelabel.models.attachments.FileTCSimple

data class Notice(
        val id: Int,
        val name: String,
        val status: String,
        val file: FileTCSimple?
)
