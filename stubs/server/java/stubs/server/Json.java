// Stand-in for the app's server, for local runs and tests: JSON and JSON:API helpers.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Small helpers to build and read Gson trees, and JSON:API documents. */
final class Json {
    private Json() {}

    /** obj("a", 1, "b", "x", ...) */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(el(i));
        return a;
    }

    static JsonArray list(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(el(i));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Character) return new JsonPrimitive((Character) v);
        if (v instanceof Collection) return list((Collection<?>) v);
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), el(e.getValue()));
            return o;
        }
        if (v instanceof Object[]) return a((Object[]) v);
        return Http.GSON.toJsonTree(v);
    }

    static JsonObject obj(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    static String str(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    static Integer integer(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.isEmpty()) return null;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Double dbl(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.isEmpty()) return null;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return false;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        String s = e.getAsString();
        return "1".equals(s) || "true".equalsIgnoreCase(s);
    }

    /** Copies every member of src into dst (shallow), nulls included. */
    static JsonObject merge(JsonObject dst, JsonObject src) {
        if (src != null) for (Map.Entry<String, JsonElement> e : src.entrySet()) dst.add(e.getKey(), e.getValue().deepCopy());
        return dst;
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    // ---- JSON:API ----

    /** A resource object {"type","id","attributes","relationships"}. */
    static JsonObject resource(String type, Object id, JsonObject attributes) {
        JsonObject r = new JsonObject();
        r.addProperty("type", type);
        r.addProperty("id", String.valueOf(id));
        r.add("attributes", attributes == null ? new JsonObject() : attributes);
        return r;
    }

    static JsonObject ref(String type, Object id) {
        return o("type", type, "id", String.valueOf(id));
    }

    /** Sets a to-one relationship; a null id sets {"data":null}. */
    static JsonObject hasOne(JsonObject resource, String name, String type, Object id) {
        JsonObject rels = obj(resource, "relationships");
        if (rels == null) {
            rels = new JsonObject();
            resource.add("relationships", rels);
        }
        rels.add(name, o("data", id == null ? JsonNull.INSTANCE : ref(type, id)));
        return resource;
    }

    /** Sets a to-many relationship from (type, id) pairs. */
    static JsonObject hasMany(JsonObject resource, String name, List<JsonObject> refs) {
        JsonObject rels = obj(resource, "relationships");
        if (rels == null) {
            rels = new JsonObject();
            resource.add("relationships", rels);
        }
        JsonArray a = new JsonArray();
        for (JsonObject r : refs) a.add(ref(str(r, "type"), str(r, "id")));
        rels.add(name, o("data", a));
        return resource;
    }

    static JsonObject meta(JsonObject resource, JsonObject meta) {
        resource.add("meta", meta);
        return resource;
    }

    /** A document {"data":..., "included":[...]} with included de-duplicated by type and id. */
    static JsonObject document(JsonElement data, Collection<JsonObject> included) {
        JsonObject doc = new JsonObject();
        doc.add("data", data == null ? JsonNull.INSTANCE : data);
        JsonArray inc = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        if (data != null && data.isJsonObject()) seen.add(key(data.getAsJsonObject()));
        if (data != null && data.isJsonArray()) for (JsonElement e : data.getAsJsonArray()) seen.add(key(e.getAsJsonObject()));
        if (included != null) for (JsonObject i : included) if (seen.add(key(i))) inc.add(i);
        doc.add("included", inc);
        return doc;
    }

    private static String key(JsonObject r) {
        return str(r, "type") + "/" + str(r, "id");
    }

    static JsonObject pageMeta(int page, int perPage, int total) {
        int pages = Math.max(1, (total + Math.max(1, perPage) - 1) / Math.max(1, perPage));
        return o("pagination", o("total", total, "count", Math.max(0, Math.min(perPage, total - (page - 1) * perPage)),
                "per_page", perPage, "current_page", page, "total_pages", pages));
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) return all;
        int from = Math.max(0, (page - 1) * size);
        if (from >= all.size()) return new java.util.ArrayList<>();
        return new java.util.ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
