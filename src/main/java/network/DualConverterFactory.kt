/*
 * Retrofit converter factory that works in one of two modes fixed by its constructor. Mode 0 wraps
 * another ConverterFactory and hands it only types whose raw class fits a filter set. Mode 1
 * builds serializer-based request and response converters from a MultiHandler whose target must be
 * a StringFormat. The untyped condition and serialization fields are cast back according to
 * setType on every call.
 */
package network

import app.internal.MultiHandler
import converter.ConverterFactory
import decoding.ResponseBodyConverter
import encoding.RequestBodyConverter
import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer

class DualConverterFactory : Converter.Factory {

    /**
     * Holds the wrapped ConverterFactory in mode 0 or the request MediaType in mode 1.
     */
    val condition: Any
    /**
     * Holds the filter Set<Class<*>> in mode 0 or the MultiHandler in mode 1.
     */
    val serialization: Any?

    // 0: delegates to the wrapped factory for filtered types, 1: serializer-based converters
    val setType: Int

    constructor(moshi: ConverterFactory, filter: Set<Class<*>>) : super() {
        setType = 0
        condition = moshi
        serialization = filter
    }

    constructor(contentType: MediaType, serializer: MultiHandler) : super() {
        setType = 1
        condition = contentType
        serialization = serializer
    }

    /**
     * Valid only in mode 0. A type matches when its raw type is a subtype of
     * any filter class, so ArrayList matches a filter holding List.
     */
    fun matchesFilter(type: Type): Boolean {
        val rawType = getRawType(type)
        val set = serialization as Set<Class<*>>
        return set.any { it.isAssignableFrom(rawType) }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // In mode 0, returning null for an unmatched type lets Retrofit try the next factory in
        // its list.
        return when (setType) {
            0 -> {
                if (matchesFilter(type)) {
                    (condition as ConverterFactory).requestBodyConverter(
                        type,
                        parameterAnnotations,
                        methodAnnotations,
                        retrofit
                    )
                } else null
            }

            else -> {
                // Mode 1 never returns null, so it claims every type; a type without a registered
                // serializer makes serializer(type) throw instead of deferring to later factories.
                val converter = serialization as MultiHandler
                // Only the request side needs the media type; the response converter takes just
                // the serializer and handler.
                RequestBodyConverter(
                    condition as MediaType,
                    (converter.target as StringFormat).serializersModule.serializer(type), converter
                )
            }
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return when (setType) {
            0 -> {
                // Same filter as the request side, e.g. a List filter lets ArrayList responses
                // reach the wrapped factory.
                if (matchesFilter(type)) {
                    (condition as ConverterFactory).responseBodyConverter(
                        type,
                        annotations,
                        retrofit
                    )
                } else null
            }

            else -> {
                // The target cast fails with ClassCastException if the MultiHandler does not wrap
                // a StringFormat.
                val converter = serialization as MultiHandler
                ResponseBodyConverter(
                    (converter.target as StringFormat).serializersModule.serializer(type), converter
                )
            }
        }
    }
}
