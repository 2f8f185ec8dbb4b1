// Stand-in for the app's server, for local runs and tests: message threads (channels), messages,
// read marks and file archiving.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** messenger/* endpoints. Threads live in table "threads", messages in table "messages". */
final class MessengerRoutes {
    private MessengerRoutes() {}

    static final String TENANT_CHAT = "tenant_chat";
    static final String MAINTENANCE = "maintenance_requests";

    static JsonObject owner(Store.User u) {
        return Json.o("id", String.valueOf(u.id), "role", u.role, "name", u.name());
    }

    static JsonObject participant(Store.User u) {
        return Json.o("owner", owner(u), "contact", Json.o("name", u.name(), "avatar", null));
    }

    /** Creates a thread between the tenant and the other user; returns the thread record. */
    static JsonObject newThread(Store s, Store.User tenant, Store.User other, String channel, JsonObject maintenanceRequest) {
        int id = s.newId();
        JsonObject t = Json.o("id", id, "_owner", tenant.id, "_other", other.id, "_channel", channel,
                "type", maintenanceRequest != null ? "maintenance_request" : "client",
                "updated_at", Store.now(), "participants", Json.a(participant(tenant), participant(other)),
                "client", Json.o("name", other.name(), "avatar", null), "maintenance_request", maintenanceRequest);
        s.put("threads", id, t);
        return t;
    }

    static JsonObject addMessage(Store s, JsonObject thread, Store.User from, String body, JsonArray files, Integer parentId, boolean read) {
        int id = s.newId();
        JsonObject parent = parentId == null ? null : s.get("messages", parentId);
        JsonObject m = Json.o("id", id, "thread_id", Json.integer(thread, "id"), "_from", from.id, "updated_at", Store.now(),
                "system_type", null, "sender_name", from.name(), "body", body, "notice", null,
                "sender", Json.o("owner", owner(from), "contact", Json.o("name", from.name(), "avatar", null)),
                "created_at", Store.now(), "files", files == null ? new JsonArray() : files,
                "parent", parent == null ? null : Store.strip(parent), "is_deleted", false, "is_read", read, "is_updated", false,
                "_seq", s.newId());
        s.put("messages", id, m);
        thread.addProperty("updated_at", Store.now());
        return m;
    }

    static List<JsonObject> messagesOf(Store s, int threadId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.table("messages").values())
            if (Json.integer(m, "thread_id") == threadId && !Json.bool(m, "_hidden")) out.add(m);
        return out;
    }

    static int unreadIn(Store s, JsonObject thread, Store.User u) {
        int n = 0;
        for (JsonObject m : messagesOf(s, Json.integer(thread, "id")))
            if (Json.integer(m, "_from") != u.id && !Json.bool(m, "is_read")) n++;
        return n;
    }

    /** Unread messages of the user; channel "client", "maintenance" or null for all. */
    static int unread(Store s, Store.User u, String kind) {
        int n = 0;
        for (JsonObject t : s.owned("threads", u)) {
            String ch = Json.str(t, "_channel");
            if ("client".equals(kind) && !TENANT_CHAT.equals(ch)) continue;
            if ("maintenance".equals(kind) && !MAINTENANCE.equals(ch)) continue;
            n += unreadIn(s, t, u);
        }
        return n;
    }

    static JsonObject chat(Store s, JsonObject t, Store.User u) {
        JsonObject c = Store.strip(t);
        List<JsonObject> ms = messagesOf(s, Json.integer(t, "id"));
        c.add("last_message", ms.isEmpty() ? null : Store.strip(ms.get(ms.size() - 1)));
        c.add("meta", Json.o("unread_messages_count", unreadIn(s, t, u), "is_never_read", ms.stream().noneMatch(m -> Json.bool(m, "is_read"))));
        return c;
    }

    static JsonObject pagination(int page, int take, int total) {
        int pages = Math.max(1, (total + Math.max(1, take) - 1) / Math.max(1, take));
        return Json.o("total", total, "current_page", page, "from", total == 0 ? 0 : (page - 1) * take + 1,
                "last_page", pages, "per_page", take, "to", Math.min(total, page * take), "count",
                Math.max(0, Math.min(take, total - (page - 1) * take)), "total_pages", pages);
    }

    static JsonObject thread(Store s, Http.Req q, Store.User u) {
        JsonObject t = s.get("threads", q.param("thread_id"));
        if (t == null || Json.integer(t, "_owner") != u.id && Json.integer(t, "_other") != u.id) throw new Http.ApiError(404, "not_found", "No thread " + q.param("thread_id"));
        return t;
    }

    /** A tenant's message about a listing goes to the thread with its landlord (made if missing), which is returned. */
    static JsonObject messageAboutListing(Store s, Store.User u, Store.Listing l, String text) {
        Store.User landlord = s.users.get(l.landlordId);
        if (landlord == null || landlord.id == u.id) return null;
        JsonObject thread = null;
        for (JsonObject t : s.owned("threads", u))
            if (Json.integer(t, "_other") == landlord.id && TENANT_CHAT.equals(Json.str(t, "_channel"))) thread = t;
        if (thread == null) thread = newThread(s, u, landlord, TENANT_CHAT, null);
        addMessage(s, thread, u, "[" + l.address1 + "] " + (text == null ? "" : text), null, null, true);
        return thread;
    }

    static void seed(Store s, Store.User tenant, Store.User landlord) {
        JsonObject t = newThread(s, tenant, landlord, TENANT_CHAT, null);
        addMessage(s, t, landlord, "Welcome! Your move-in checklist is attached to the lease.", null, null, true);
        addMessage(s, t, tenant, "Thanks, got it.", null, null, true);
        addMessage(s, t, landlord, "The water will be off on Friday 9-11am for repairs.", null, null, false);
    }

    static void register(Http.Router r, Store s) {
        r.get("messenger/threads", q -> {
            Store.User u = s.requireUser(q);
            String channel = q.q("channel");
            String search = q.q("q");
            List<String> include = q.qAll("includeIds");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject t : s.owned("threads", u)) {
                if (channel != null && !channel.isEmpty() && !channel.equals(Json.str(t, "_channel"))) continue;
                if (!include.isEmpty() && !include.contains(Json.str(t, "id"))) continue;
                if (search != null && !search.isBlank()) {
                    String needle = search.toLowerCase();
                    boolean hit = Json.str(Json.obj(t, "client"), "name").toLowerCase().contains(needle);
                    for (JsonObject m : messagesOf(s, Json.integer(t, "id")))
                        if (Json.str(m, "body") != null && Json.str(m, "body").toLowerCase().contains(needle)) hit = true;
                    if (!hit) continue;
                }
                all.add(t);
            }
            all.sort((a, b) -> Json.str(b, "updated_at").compareTo(Json.str(a, "updated_at")) != 0
                    ? Json.str(b, "updated_at").compareTo(Json.str(a, "updated_at"))
                    : Integer.compare(Json.integer(b, "id"), Json.integer(a, "id")));
            int page = q.qInt("page", 1), take = q.qInt("take", include.isEmpty() ? 20 : Math.max(1, all.size()));
            JsonArray data = new JsonArray();
            for (JsonObject t : Json.page(all, page, take)) data.add(chat(s, t, u));
            return Json.o("data", data, "pagination", pagination(page, take, all.size()), "countInvites", 0, "limit", String.valueOf(take));
        });

        r.get("messenger/threads/{thread_id}/messages", q -> {
            Store.User u = s.requireUser(q);
            JsonObject t = thread(s, q, u);
            List<JsonObject> ms = messagesOf(s, Json.integer(t, "id"));
            java.util.Collections.reverse(ms); // newest first
            int page = q.qInt("page", 1), take = q.qInt("take", 30);
            JsonArray data = new JsonArray();
            for (JsonObject m : Json.page(ms, page, take)) data.add(Store.strip(m));
            // Reading a thread's messages marks the other side's as read (the app calls
            // threads/{id}/read itself only for a message that arrives while the chat is open).
            for (JsonObject m : ms) if (Json.integer(m, "_from") != u.id) m.addProperty("is_read", true);
            return Json.o("data", data, "pagination", pagination(page, take, ms.size()));
        });

        r.post("messenger/threads/{thread_id}/messages", q -> {
            Store.User u = s.requireUser(q);
            JsonObject t = thread(s, q, u);
            JsonObject b = q.bodyObj();
            String body = Json.str(b, "body");
            JsonArray files = Json.arr(b, "files");
            // The message keeps each uploaded file's own record (its date included), not the app's copy of it.
            if (files != null) for (int i = 0; i < files.size(); i++) {
                JsonObject f = files.get(i).isJsonObject() ? s.get("files", Json.str(files.get(i).getAsJsonObject(), "id")) : null;
                if (f != null) files.set(i, Store.strip(f));
            }
            if ((body == null || body.isBlank()) && (files == null || files.size() == 0))
                throw Http.ApiError.field("body", "The message is empty.");
            boolean fromOwner = Json.integer(t, "_owner") == u.id;
            JsonObject m = addMessage(s, t, u, body == null ? "" : body, files == null ? null : files.deepCopy(), Json.integer(b, "parent_id"), fromOwner);
            // A message sent now carries the real time (the app allows editing it for a while).
            String sent = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
            m.addProperty("created_at", sent);
            m.addProperty("updated_at", sent);
            // The other side hears of it on its private channel, as a broadcast notification.
            s.realtime.push("private-user." + Json.integer(t, fromOwner ? "_other" : "_owner"),
                    "Illuminate\\Notifications\\Events\\BroadcastNotificationCreated",
                    Json.o("id", java.util.UUID.randomUUID().toString(), "message", Store.strip(m), "type", MAINTENANCE.equals(Json.str(t, "_channel"))
                            ? "Modules\\MaintenanceRequests\\Modules\\Messenger\\Notifications\\NewMessageNotification"
                            : "Modules\\Messenger\\Notifications\\NewMessageNotification"));
            return Store.strip(m);
        });

        // The realtime client's private-channel auth: a user may listen on its own channel only.
        r.post("broadcasting/auth", q -> {
            Store.User u = s.requireUser(q);
            String channel = q.str("channel_name");
            if (!("private-user." + u.id).equals(channel)) throw new Http.ApiError(403, "forbidden", "Not your channel.");
            return Json.o("auth", s.realtime.sign(q.str("socket_id"), channel));
        });

        r.put("messenger/threads/{thread_id}/messages/{message_id}", q -> {
            Store.User u = s.requireUser(q);
            thread(s, q, u);
            JsonObject m = ownMessage(s, q, u);
            String body = q.str("body");
            if (body == null || body.isBlank()) throw Http.ApiError.field("body", "The message is empty.");
            m.addProperty("body", body);
            m.addProperty("is_updated", true);
            m.addProperty("updated_at", Store.now());
            JsonArray files = Json.arr(q.bodyObj(), "files");
            if (files != null) m.add("files", files.deepCopy());
            return Store.strip(m);
        });

        r.delete("messenger/threads/{thread_id}/messages/{message_id}", q -> {
            Store.User u = s.requireUser(q);
            thread(s, q, u);
            JsonObject m = s.get("messages", q.param("message_id"));
            if (m == null) throw new Http.ApiError(404, "not_found", "No message " + q.param("message_id"));
            m.addProperty("_hidden", true);
            return new JsonObject();
        });

        r.delete("messenger/threads/{thread_id}/messages/{message_id}/everyone", q -> {
            Store.User u = s.requireUser(q);
            thread(s, q, u);
            JsonObject m = ownMessage(s, q, u);
            m.addProperty("is_deleted", true);
            m.addProperty("body", "");
            m.add("files", new JsonArray());
            return new JsonObject();
        });

        r.post("messenger/file/{file_id}/archive", q -> {
            Store.User u = s.requireUser(q);
            String fileId = q.param("file_id");
            for (JsonObject t : s.owned("threads", u))
                for (JsonObject m : messagesOf(s, Json.integer(t, "id"))) {
                    JsonArray files = Json.arr(m, "files");
                    if (files == null) continue;
                    boolean found = false;
                    for (JsonElement f : files)
                        if (f.isJsonObject() && fileId.equals(Json.str(f.getAsJsonObject(), "id"))) {
                            f.getAsJsonObject().addProperty("is_archived", true);
                            found = true;
                        }
                    if (found) return Store.strip(m);
                }
            throw new Http.ApiError(404, "not_found", "No file " + fileId);
        });

        r.post("messenger/threads/{thread_id}/read", q -> {
            Store.User u = s.requireUser(q);
            JsonObject t = thread(s, q, u);
            for (JsonObject m : messagesOf(s, Json.integer(t, "id"))) m.addProperty("is_read", true);
            return new JsonArray();
        });
    }

    static JsonObject ownMessage(Store s, Http.Req q, Store.User u) {
        JsonObject m = s.get("messages", q.param("message_id"));
        if (m == null || Json.integer(m, "_from") != u.id) throw new Http.ApiError(404, "not_found", "No message " + q.param("message_id"));
        return m;
    }
}
