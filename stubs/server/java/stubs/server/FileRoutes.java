// Stand-in for the app's server, for local runs and tests: file upload, download and deletion.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Base64;

/** v2/files, files/token/{token}, and the download address of each stored file. */
final class FileRoutes {
    private FileRoutes() {}

    /** Uploaded bytes by file id. */
    static final String BYTES = "file_bytes";

    static JsonObject newFile(Store s, Http.Req q, Store.User u, String name, int type, Object content) {
        int id = s.newId();
        String token = "ftok-" + id;
        byte[] bytes;
        if (content instanceof byte[]) bytes = (byte[]) content;
        else if (content instanceof String && ((String) content).startsWith("data:") && ((String) content).contains(",")) {
            String c = (String) content;
            try {
                bytes = Base64.getDecoder().decode(c.substring(c.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                bytes = new byte[0];
            }
        } else bytes = content == null ? new byte[0] : String.valueOf(content).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        String safe = name == null || name.isBlank() ? "file.bin" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        int dot = safe.lastIndexOf('.');
        String ext = dot >= 0 ? safe.substring(dot + 1).toLowerCase() : "";
        boolean image = ext.matches("png|jpe?g|gif|webp|heic|bmp");
        String url = ListingRoutes.base(q) + "files/" + token + "/" + safe;
        JsonObject size = Json.o("url", url, "height", 300, "width", 300);
        JsonObject sizes = image ? Json.o("tiny", size, "preview", size, "original", size) : null;
        JsonObject f = Json.o("id", String.valueOf(id), "_owner", u == null ? 0 : u.id, "file_url", url, "updated_at", Store.now(),
                "created_at", Store.now(), "type", type, "base_name", safe, "is_image", image, "name", safe, "ext", ext,
                "size", bytes.length, "sizes", sizes, "token", token);
        s.put("files", id, f);
        s.put("files", token, f);
        s.table(BYTES).put(String.valueOf(id), Json.o("b64", Base64.getEncoder().encodeToString(bytes)));
        return f;
    }

    static JsonObject fileResource(JsonObject f) {
        JsonObject attrs = Store.strip(f);
        attrs.remove("id");
        JsonObject r = Json.resource("file", Json.str(f, "id"), attrs);
        Json.meta(r, Json.o("sizes", f.get("sizes"), "file_url", Json.str(f, "file_url")));
        return r;
    }

    static void register(Http.Router r, Store s) {
        r.post("v2/files", q -> {
            Store.User u = s.requireUser(q);
            Http.Part part = null;
            for (Http.Part p : q.parts) if (p.filename != null) part = p;
            if (part == null && !q.parts.isEmpty()) part = q.parts.get(0);
            if (part == null) throw Http.ApiError.field("file", "The file field is required.");
            JsonObject f = newFile(s, q, u, part.filename == null ? part.name : part.filename, q.qInt("type", 0), part.data);
            return Json.document(fileResource(f), null);
        });

        r.delete("files/token/{token}", q -> {
            s.requireUser(q);
            JsonObject f = s.get("files", q.param("token"));
            if (f == null) throw new Http.ApiError(404, "not_found", "No file " + q.param("token"));
            s.table("files").remove(Json.str(f, "id"));
            s.table("files").remove(Json.str(f, "token"));
            return Json.o("id", Json.integer(f, "id"), "type", Json.integer(f, "type"), "token", Json.str(f, "token"),
                    "size", Json.integer(f, "size"), "ext", Json.str(f, "ext"));
        });

        r.get("files/{token}/{name}", q -> {
            JsonObject f = s.get("files", q.param("token"));
            if (f == null) throw new Http.ApiError(404, "not_found", "No file " + q.param("token"));
            JsonObject b = s.get(BYTES, Json.str(f, "id"));
            byte[] bytes = Base64.getDecoder().decode(Json.str(b, "b64"));
            String ext = Json.str(f, "ext");
            String type = "pdf".equals(ext) ? "application/pdf" : Json.bool(f, "is_image") ? "image/" + ("jpg".equals(ext) ? "jpeg" : ext) : "application/octet-stream";
            return Http.Resp.bytes(200, bytes, type);
        });
    }
}
