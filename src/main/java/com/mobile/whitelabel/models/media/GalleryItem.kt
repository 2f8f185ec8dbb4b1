/*
 * Holds one gallery entry: id, file type, two URLs and an optional thumpUrl.
 */
package com.mobile.whitelabel.models.media

import com.mobile.whitelabel.enums.FileTypes

data class GalleryItem(
    val id:String,
    val type:FileTypes,
    val url:String,
    val mediumUrl:String,
    val thumpUrl:String?
)
