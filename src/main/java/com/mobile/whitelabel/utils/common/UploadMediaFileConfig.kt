/*
 * Holds two integer constants for media uploads: SIZE and MAX_SIZE.
 */
package com.mobile.whitelabel.utils.common

class UploadMediaFileConfig {
    companion object {
        const val SIZE = 1080
        const val MAX_SIZE = 1024
    }
}
