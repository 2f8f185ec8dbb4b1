// Stand-in for the app's server, for local runs and tests: request, response and routing types.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The request, response and routing types of the stand-in server. */
final class Http {
    private Http() {}

    static final Gson GSON = new Gson();
    /** JSON:API documents keep their nulls ("data": null means "no resource"). */
    static final Gson GSON_NULLS = new com.google.gson.GsonBuilder().serializeNulls().create();

    /** One incoming request, parsed. */
    static final class Req {
        final String method;
        final String path;
        final String rawQuery;
        final Map<String, List<String>> query;
        final Map<String, String> headers;
        final byte[] rawBody;
        final String contentType;
        final Map<String, String> params = new LinkedHashMap<>();
        /** JSON body, form fields as an object, or null. */
        JsonElement body;
        /** Parts of a multipart body: name -> (filename, bytes). */
        final List<Part> parts = new ArrayList<>();

        Req(String method, String path, String rawQuery, Map<String, String> headers, byte[] rawBody) {
            this.method = method;
            this.path = path;
            this.rawQuery = rawQuery;
            this.headers = headers;
            this.rawBody = rawBody;
            this.contentType = headers.getOrDefault("content-type", "");
            this.query = parseQuery(rawQuery);
            parseBody();
        }

        private void parseBody() {
            if (rawBody == null || rawBody.length == 0) return;
            String ct = contentType.toLowerCase();
            if (ct.startsWith("multipart/")) {
                Multipart.parse(this);
                JsonObject fields = new JsonObject();
                for (Part p : parts) if (p.filename == null) fields.addProperty(p.name, new String(p.data, StandardCharsets.UTF_8));
                body = fields;
                return;
            }
            String text = new String(rawBody, StandardCharsets.UTF_8);
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                JsonObject o = new JsonObject();
                for (Map.Entry<String, List<String>> e : parseQuery(text).entrySet()) o.addProperty(e.getKey(), e.getValue().get(0));
                body = o;
                return;
            }
            String t = text.trim();
            if (t.startsWith("{") || t.startsWith("[") || t.startsWith("\"")) {
                try {
                    body = GSON.fromJson(t, JsonElement.class);
                } catch (RuntimeException e) {
                    throw new ApiError(400, "bad_request", "Malformed JSON body");
                }
            }
        }

        static Map<String, List<String>> parseQuery(String raw) {
            Map<String, List<String>> m = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return m;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            return m;
        }

        static String decode(String s) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return s;
            }
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** Query value, case-insensitive name. */
        String qi(String name) {
            for (Map.Entry<String, List<String>> e : query.entrySet())
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            return null;
        }

        List<String> qAll(String name) {
            List<String> v = query.get(name);
            return v == null ? Collections.emptyList() : v;
        }

        int qInt(String name, int def) {
            String v = qi(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        Double qDouble(String name) {
            String v = qi(name);
            if (v == null || v.isEmpty()) return null;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        String param(String name) {
            return params.get(name);
        }

        int intParam(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(404, "not_found", "Not found: " + name + " " + params.get(name));
            }
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }

        JsonObject bodyObj() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** A string field of the body object, or null. */
        String str(String key) {
            return Json.str(bodyObj(), key);
        }

        /** The attributes of a JSON:API request body (data.attributes), or the plain body. */
        JsonObject attributes() {
            JsonObject b = bodyObj();
            JsonObject data = Json.obj(b, "data");
            if (data != null) {
                JsonObject a = Json.obj(data, "attributes");
                return a != null ? a : new JsonObject();
            }
            return b;
        }

        /** The relationships of a JSON:API request body, or an empty object. */
        JsonObject relationships() {
            JsonObject data = Json.obj(bodyObj(), "data");
            JsonObject r = data == null ? null : Json.obj(data, "relationships");
            return r != null ? r : new JsonObject();
        }

        String line() {
            return method + " " + path + (rawQuery == null || rawQuery.isEmpty() ? "" : "?" + rawQuery);
        }
    }

    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** A response: JSON or raw bytes. */
    static final class Resp {
        final int status;
        final JsonElement json;
        final byte[] bytes;
        final String contentType;

        private Resp(int status, JsonElement json, byte[] bytes, String contentType) {
            this.status = status;
            this.json = json;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        static Resp json(int status, JsonElement json) {
            return new Resp(status, json == null ? JsonNull.INSTANCE : json, null, "application/json; charset=utf-8");
        }

        static Resp jsonApi(int status, JsonElement json) {
            return new Resp(status, json, null, "application/vnd.api+json");
        }

        static Resp bytes(int status, byte[] bytes, String contentType) {
            return new Resp(status, null, bytes, contentType);
        }

        byte[] body() {
            if (bytes != null) return bytes;
            Gson g = contentType.startsWith("application/vnd.api+json") ? GSON_NULLS : GSON;
            return g.toJson(json).getBytes(StandardCharsets.UTF_8);
        }
    }

    /** An error answered as {"message":..,"code":..,"errors":{..}}. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;
        final JsonObject errors;

        ApiError(int status, String code, String message) {
            this(status, code, message, null);
        }

        ApiError(int status, String code, String message, JsonObject errors) {
            super(message);
            this.status = status;
            this.code = code;
            this.errors = errors;
        }

        /** A 422 with one field error. */
        static ApiError field(String field, String message) {
            JsonObject errs = new JsonObject();
            com.google.gson.JsonArray a = new com.google.gson.JsonArray();
            a.add(new JsonPrimitive(message));
            errs.add(field, a);
            return new ApiError(422, "validation_error", message, errs);
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("message", getMessage());
            o.addProperty("code", code);
            if (errors != null) o.add("errors", errors);
            return o;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    /** One route: a method and a path template such as "messenger/threads/{thread_id}". */
    static final class Route {
        final String method;
        final String template;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.template = template.startsWith("/") ? template.substring(1) : template;
            this.handler = handler;
            StringBuilder re = new StringBuilder("^/");
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(this.template);
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(this.template.substring(last, m.start())));
                re.append("([^/]+?)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(this.template.substring(last)));
            re.append("/?$");
            this.pattern = Pattern.compile(re.toString());
        }

        boolean match(Req r) {
            if (!method.equals(r.method)) return false;
            Matcher m = pattern.matcher(r.path);
            if (!m.matches()) return false;
            for (int i = 0; i < names.size(); i++) r.params.put(names.get(i), Req.decode(m.group(i + 1)));
            return true;
        }

        /** Templates without parameters win over templates with them; longer literal text wins. */
        int specificity() {
            return template.replaceAll("\\{\\w+\\}", "").length() - names.size() * 1000;
        }
    }

    /** Collects routes; each area of the API adds its own. */
    static final class Router {
        final List<Route> routes = new ArrayList<>();

        void get(String t, Handler h) { add("GET", t, h); }
        void post(String t, Handler h) { add("POST", t, h); }
        void put(String t, Handler h) { add("PUT", t, h); }
        void patch(String t, Handler h) { add("PATCH", t, h); }
        void delete(String t, Handler h) { add("DELETE", t, h); }

        void add(String method, String t, Handler h) {
            routes.add(new Route(method, t, h));
        }

        void sort() {
            routes.sort((a, b) -> Integer.compare(b.specificity(), a.specificity()));
        }

        Route find(Req r) {
            for (Route route : routes) {
                r.params.clear();
                if (route.match(r)) return route;
            }
            r.params.clear();
            return null;
        }
    }
}
