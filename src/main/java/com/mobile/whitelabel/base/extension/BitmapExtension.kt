package com.mobile.whitelabel.base.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Decodes base64 image data, as the signature and initials pads hand it out, to a bitmap. A
 * "data:image/...;base64," prefix is skipped. Null when the text is not base64 or not an image.
 */
fun base64ToBitmap(base64: String): Bitmap? {
    val data = base64.substringAfter("base64,")
    val bytes = try {
        Base64.decode(data, Base64.DEFAULT)
    } catch (e: IllegalArgumentException) {
        return null
    }
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}
