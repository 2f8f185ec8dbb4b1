/*
 * Moshi adapter that reads amounts into BigDecimal from either a JSON string or a JSON number, and
 * writes them back as JSON numbers. Commas are removed before parsing, so "1,400.00" becomes
 * 1400.00. Text that still fails to parse, such as "abc", yields null instead of an error.
 * Objects, arrays and booleans throw JsonDataException naming the token and path.
 */
package com.mobile.whitelabel.data.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import java.math.BigDecimal

class StringBigDecimalAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): BigDecimal? = when (reader.peek()) {
        JsonReader.Token.NULL -> { reader.nextNull<Unit>(); null }
        JsonReader.Token.STRING, JsonReader.Token.NUMBER -> {
            // Handles 1400.00, "1400.00", and "1,400.00"
            val raw = reader.nextString()
            val norm = raw.replace(",", "")
            norm.toBigDecimalOrNull()
        }
        else -> throw JsonDataException(
            "Expected BigDecimal as STRING/NUMBER but was ${reader.peek()} at path ${reader.path}"
        )
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: BigDecimal?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // Write as a JSON number
            writer.value(value)
        }
    }
}
