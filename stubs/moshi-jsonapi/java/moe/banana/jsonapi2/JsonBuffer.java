/*
 * Stand-in for moe.banana:moshi-jsonapi (not served): a JSON value kept as its source text (meta,
 * links, errors), read later into a type of the caller's choice.
 */
package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.io.Serializable;

public class JsonBuffer<T> implements Serializable {

    private final String json;

    public JsonBuffer(String json) {
        this.json = json;
    }

    /** Reads the buffered JSON with [adapter]. */
    public <R> R get(JsonAdapter<R> adapter) {
        try {
            return adapter.fromJson(json);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The buffered JSON text. */
    public String toJson() {
        return json;
    }

    /** Buffers [value] written by [adapter]. */
    public static <T> JsonBuffer<T> create(JsonAdapter<T> adapter, T value) {
        return new JsonBuffer<>(adapter.toJson(value));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonBuffer && json.equals(((JsonBuffer<?>) o).json);
    }

    @Override
    public int hashCode() {
        return json.hashCode();
    }

    @Override
    public String toString() {
        return json;
    }
}
