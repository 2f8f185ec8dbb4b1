/*
 * Classifies the content at a Uri as IMAGE, VIDEO or OTHER from the MIME type that the
 * ContentResolver reports.
 */
package com.mobile.whitelabel.enums

import android.content.ContentResolver
import android.net.Uri

enum class FileTypes {
    OTHER, IMAGE, VIDEO;

    companion object {
        fun resolveType(contentResolver: ContentResolver, uri: Uri): FileTypes {
            val type = contentResolver.getType(uri)
            return when (type) {
                // No MIME type is known for the Uri, so it counts as OTHER.
                null -> OTHER
                else -> when {
                    // Matches by case-sensitive prefix: "image/png" gives IMAGE and "video/mp4"
                    // gives VIDEO, while "application/pdf" falls through to OTHER.
                    type.startsWith("image/") -> IMAGE
                    type.startsWith("video/") -> VIDEO
                    else -> OTHER
                }
            }
        }
    }
}
