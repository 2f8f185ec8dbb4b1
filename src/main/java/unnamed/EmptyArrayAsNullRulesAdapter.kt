package unnamed

import com.mobile.whitelabel.data.network.annotation.EmptyArrayAsNull
import com.mobile.whitelabel.models.jsonapi.transaction.LeaseRoommateRules
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Roommate rules marked @EmptyArrayAsNull: the server sends an empty array when there are no
 * rules, which reads as null; an object is read by the plain rules adapter.
 */
class EmptyArrayAsNullRulesAdapter {
    @FromJson
    @EmptyArrayAsNull
    fun fromJson(reader: JsonReader, delegate: JsonAdapter<LeaseRoommateRules>): LeaseRoommateRules? {
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.skipValue()
            return null
        }
        return delegate.fromJson(reader)
    }

    @ToJson
    fun toJson(writer: JsonWriter, @EmptyArrayAsNull value: LeaseRoommateRules?, delegate: JsonAdapter<LeaseRoommateRules>) {
        delegate.toJson(writer, value)
    }
}
