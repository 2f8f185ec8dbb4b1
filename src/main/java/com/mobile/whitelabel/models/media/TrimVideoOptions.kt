/*
 * Holds trim settings: a video uri, a minToMax list, an optional maxFileSize and a key constant.
 */
package com.mobile.whitelabel.models.media

data class TrimVideoOptions(var uri: String, var minToMax: ArrayList<Int> = arrayListOf(), var maxFileSize: Int? = null) {
    companion object {
        const val OPTIONS_KEY = "trim_video_option"
    }
}
