/*
 * Gives access to a FileTC resource and a flag marking it as an upload.
 */
package com.mobile.whitelabel.models.attachments

import com.mobile.whitelabel.models.jsonapi.FileTC

interface RemoteFiles {
    val fileTC: FileTC
    val isUpload: Boolean
}
