package app.network

import com.mobile.whitelabel.data.network.annotation.EmptyArrayAsNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/**
 * The stateless adapter factories the JSON converter registers, one class; [kind] selects which.
 * 6: Kotlin classes read and written by reflection (constructor defaults and nullability kept).
 * 7: values qualified with @EmptyArrayAsNull: an empty or non-empty JSON array reads as null,
 * anything else is read by the next adapter for the same type.
 */
class FactoryLambda(val kind: Int) : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? =
        when (kind) {
            6 -> kotlinFactory.create(type, annotations, moshi)
            else -> {
                val rest = Types.nextAnnotations(annotations, EmptyArrayAsNull::class.java)
                if (rest == null) {
                    null
                } else {
                    val delegate = moshi.nextAdapter<Any?>(this, type, rest)
                    object : JsonAdapter<Any?>() {
                        override fun fromJson(reader: JsonReader): Any? {
                            if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                                reader.skipValue()
                                return null
                            }
                            return delegate.fromJson(reader)
                        }

                        override fun toJson(writer: JsonWriter, value: Any?) {
                            delegate.toJson(writer, value)
                        }
                    }
                }
            }
        }

    private companion object {
        val kotlinFactory = KotlinJsonAdapterFactory()
    }
}
