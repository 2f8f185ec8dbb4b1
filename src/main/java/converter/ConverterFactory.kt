/*
 * Wraps one Retrofit converter factory, chosen once at construction. Both body conversions are
 * forwarded to it unchanged.
 */
package converter

import com.google.gson.Gson
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The JSON converter factory of a Retrofit client: Gson (kind 0) or Moshi (kind 1). It hands
 * every request and response body to the chosen Retrofit converter.
 */
class ConverterFactory private constructor(private val delegate: Converter.Factory) : Converter.Factory() {

    /**
     * Same result as the two-argument constructor called with a Gson and kind 0.
     */
    constructor(gson: Gson) : this(GsonConverterFactory.create(gson))

    /**
     * Any kind other than 1 picks Gson, so kinds 0 and 5 both give Gson. The cast throws
     * ClassCastException when serializer is not an instance of the chosen library.
     */
    constructor(serializer: Any, kind: Int) : this(
        if (kind == 1) MoshiConverterFactory.create(serializer as Moshi) else GsonConverterFactory.create(serializer as Gson),
    )

    /**
     * The delegate's converter is returned as it is, and a null result is passed through too.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? = delegate.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? = delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
