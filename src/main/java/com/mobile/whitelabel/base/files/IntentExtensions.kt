package com.mobile.whitelabel.base.files

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns

/**
 * Picker intents of the upload screens and the name and size of a picked file.
 */
object IntentExtensions {

    /** Reads the display name and the size in bytes (as text) of [uri]; either may be null. */
    @JvmStatic
    fun readUri(uri: Uri, resolver: ContentResolver, onResult: (name: String?, size: String?) -> Unit) =
        uri.resolveFileDetails(resolver, onResult)

    /** Makes [intent] the system picker for any file, several at a time. */
    @JvmStatic
    fun allowAllFileTypes(intent: Intent) {
        intent.setMimeTypes(arrayOf("*/*"))
    }
}

/** Makes this intent the system picker for files of [mimeTypes], several at a time. */
fun Intent.setMimeTypes(mimeTypes: Array<String>) {
    action = Intent.ACTION_GET_CONTENT
    addCategory(Intent.CATEGORY_OPENABLE)
    type = if (mimeTypes.size == 1) mimeTypes[0] else "*/*"
    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
}

/**
 * Hands the display name and the size in bytes (as text) of this content uri to [onResult]; a
 * column the provider does not give is null. A file uri gives the file's own name and length.
 */
fun Uri.resolveFileDetails(resolver: ContentResolver, onResult: (name: String?, size: String?) -> Unit) {
    if (scheme == ContentResolver.SCHEME_FILE) {
        val file = path?.let { java.io.File(it) }
        onResult(file?.name, file?.takeIf { it.exists() }?.length()?.toString())
        return
    }
    var name: String? = null
    var size: String? = null
    resolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (nameIndex >= 0 && !cursor.isNull(nameIndex)) name = cursor.getString(nameIndex)
            if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex).toString()
        }
    }
    onResult(name, size)
}
