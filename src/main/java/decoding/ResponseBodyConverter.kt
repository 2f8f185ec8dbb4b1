package decoding

import app.internal.MultiHandler
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.StringFormat
import okhttp3.ResponseBody
import retrofit2.Converter

/** Reads a response body with [loader] through the string format [serializer] holds. */
class ResponseBodyConverter<T>(
    private val loader: DeserializationStrategy<T>,
    private val serializer: MultiHandler
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T =
        value.use { (serializer.target as StringFormat).decodeFromString(loader, it.string()) }
}
