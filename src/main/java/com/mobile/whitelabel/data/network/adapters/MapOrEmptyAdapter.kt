/*
 * Moshi adapter that reads a JSON value into a map of string keys to nullable strings and accepts
 * shapes other than an object. For an object, fromJson returns its entries. For an array, a
 * primitive or null, it returns an empty map. Either way it consumes the whole value, so the
 * reader stays lined up for the next field. toJson writes the map back as an object, or as JSON
 * null when the map is null.
 */
package com.mobile.whitelabel.data.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class MapOrEmptyAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Map<String, String?> {
        // Example: {"a":null,"b":"x"} gives a to null and b to "x", while ["x"] or 5 gives an
        // empty map.
        return when (reader.peek()) {
            JsonReader.Token.BEGIN_OBJECT -> {
                val map = mutableMapOf<String, String?>()
                reader.beginObject()
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    val value = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.nextNull<Unit>()      // consume null, return null 
                        null
                    } else {
                        // Numbers come back as their string form, and a boolean or nested object
                        // value makes nextString throw JsonDataException.
                        reader.nextString()          // only read when not null
                    }
                    // A repeated key overwrites the earlier entry, so {"a":"1","a":"2"} ends with
                    // a mapped to "2".
                    map[name] = value
                }
                reader.endObject()
                map
            }
            JsonReader.Token.BEGIN_ARRAY -> {
                // Skip any array content and return empty map
                reader.beginArray()
                while (reader.hasNext()) reader.skipValue()
                reader.endArray()
                emptyMap()
            }
            else -> {
                // Primitive/null/etc. -> treat as empty
                reader.skipValue()
                emptyMap()
            }
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: Map<String, String?>?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        value.forEach { (k, v) ->
            writer.name(k)
            if (v == null) writer.nullValue() else writer.value(v)
        }
        writer.endObject()
    }
}
