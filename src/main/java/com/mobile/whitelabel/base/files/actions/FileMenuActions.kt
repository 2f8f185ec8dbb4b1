/*
 * Lets a caller set a FileToAction, remove one by id, or clear them all.
 */
package com.mobile.whitelabel.base.files.actions

import com.mobile.whitelabel.models.messages.chat.FileToAction

interface FileMenuActions {

    fun deleteFileToAction(id: String)

    fun setFileToAction(action: FileToAction)

    fun clearFileToAction()
}
