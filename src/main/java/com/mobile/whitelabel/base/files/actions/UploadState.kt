/*
 * Adds to FileState a flag for including an upload info header.
 */
package com.mobile.whitelabel.base.files.actions

interface UploadState : FileState {
    val includeUploadInfoHeader: Boolean
}
