/*
 * Couples a file's id, name and optional url with an action and a ready flag, both mutable after
 * construction.
 */
package com.mobile.whitelabel.models.messages.chat

import com.mobile.whitelabel.enums.FileActionType

class FileToAction(

        val id: String,

        val name: String,

        var action: FileActionType? = null,

        var isReady: Boolean = false,

        val url: String? = null
)
