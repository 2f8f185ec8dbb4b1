/*
 * Streams the content at a content URI as an OkHttp request body. The media type comes from the
 * resolver and is null when the type is unknown. writeTo opens a new stream on every call and
 * throws IOException when none can be opened.
 */
package app.attachments

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.IOException

class ContentUriRequestBody(
    val contentResolver: ContentResolver,
    val contentUri: Uri
) : RequestBody() {

    override fun contentType(): MediaType? =
        contentResolver.getType(contentUri)?.toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        val input = contentResolver.openInputStream(contentUri)
            ?: throw IOException("Couldn't open content URI for reading")

        input.source().use(sink::writeAll)
        input.close()
    }
}
