package encoding

import app.internal.MultiHandler
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

/**
 * Writes a request body with [saver] through the string format [serializer] holds, as
 * [contentType].
 */
class RequestBodyConverter<T>(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: MultiHandler
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody =
        (serializer.target as StringFormat).encodeToString(saver, value).toRequestBody(contentType)
}
