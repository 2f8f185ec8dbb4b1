// Stand-in for the app's server, for local runs and tests: the home feed (connection requests),
// identity verification checks, screenings, income verifications, the contacts board and
// utilities, kept small.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** feed*, verification*, tenant/screenings*, applications/income-verification*, tenant/publications*, utilities*. */
final class OtherRoutes {
    private OtherRoutes() {}

    static void seed(Store s, Store.User tenant, Store.User landlord) {
        int id = s.newId();
        s.put("feed", id, Json.o("id", id, "_owner", tenant.id, "_type", 1, "_viewed", false, "_status", "pending",
                "details", Json.o("invite_id", id, "senderFullName", landlord.name()), "created_at", Store.now()));
        int post = s.newId();
        s.put("publications", post, Json.o("id", post, "_owner", tenant.id, "title", "Pool opening hours",
                "body", "The pool opens on June 1st, 8am to 9pm.", "created_at", Store.now(), "author", boardUser(landlord),
                "last_activity_at", Store.now(), "last_viewed_at", null, "new_comments_count", 0, "is_allow_comments", 1,
                "user_id", landlord.id, "files", new JsonArray(), "isArchived", false));
        int util = 8001;
        s.put("utilities", util, Json.o("id", String.valueOf(util), "_owner", tenant.id, "_lease", "6001",
                "attributes", Json.o("status", "new", "address", s.listings.get(2001).address1, "created_at", Store.now())));
        s.put("utility_items", 8101, Json.o("id", "8101", "_utility", String.valueOf(util), "attributes", Json.o("type", "electricity", "name", "Electricity", "status", "incomplete", "is_enabled", true)));
        s.put("utility_items", 8102, Json.o("id", "8102", "_utility", String.valueOf(util), "attributes", Json.o("type", "internet", "name", "Internet", "status", "incomplete", "is_enabled", true)));
        UtilityRoutes.seed(s);
    }

    /** A user as the contacts board shows an author. */
    static JsonObject boardUser(Store.User u) {
        return Json.o("id", u.id, "name", u.name(), "firstName", u.firstName, "lastName", u.lastName, "role", u.role, "time_zone", u.timeZone);
    }

    static JsonObject feedPage(Store s, Http.Req q, Store.User u) {
        String type = q.q("types[]");
        String viewed = q.q("is_viewed");
        JsonArray list = new JsonArray();
        int invites = 0;
        for (JsonObject f : s.owned("feed", u)) {
            if (!"pending".equals(Json.str(f, "_status"))) continue;
            invites++;
            if (type != null && !type.equals(Json.str(f, "_type"))) continue;
            if ("1".equals(viewed) && !Json.bool(f, "_viewed")) continue;
            list.add(Store.strip(f));
        }
        return Json.o("list", list, "pagination", MessengerRoutes.pagination(1, 20, list.size()), "countInvites", invites, "limit", "20");
    }

    static void register(Http.Router r, Store s) {
        r.get("feed", q -> feedPage(s, q, s.requireUser(q)));

        r.put("feed/{invite_id}", q -> {
            Store.User u = s.requireUser(q);
            JsonObject f = s.get("feed", q.param("invite_id"));
            if (f == null || Json.integer(f, "_owner") != u.id) throw new Http.ApiError(404, "not_found", "No request " + q.param("invite_id"));
            String action = q.str("action");
            if (action == null) throw Http.ApiError.field("action", "The action field is required.");
            f.addProperty("_status", action.startsWith("accept") ? "accepted" : action.startsWith("decl") || action.startsWith("rej") ? "declined" : action);
            f.addProperty("_viewed", true);
            return feedPage(s, q, u);
        });

        // ---- identity verification ----
        r.get("verification/check", q -> {
            Store.User u = s.requireUser(q);
            JsonObject v = s.get("verifications", u.id);
            // denied: no verification is needed, the tenant is verified already
            return Json.o("denied", v != null && "verified".equals(Json.str(v, "status")), "need", v == null || !"verified".equals(Json.str(v, "status")),
                    "is_needed", v == null || !"verified".equals(Json.str(v, "status")));
        });
        r.post("verification", q -> {
            Store.User u = s.requireUser(q);
            // The identity stand-in completes every session it presents: a tenant with a session (or verified already) is verified.
            boolean session = !s.owned("verification_sessions", u).isEmpty();
            JsonObject old = s.get("verifications", u.id);
            String status = session || (old != null && "verified".equals(Json.str(old, "status"))) ? "verified" : "processing";
            JsonObject v = s.put("verifications", u.id, Json.o("status", status, "landlords", Json.list(q.qAll("landlord_id[]"))));
            return Json.o("status", Json.str(v, "status"), "done", true);
        });
        r.post("verification/sessions", q -> {
            Store.User u = s.requireUser(q);
            int id = s.newId();
            s.put("verification_sessions", id, Json.o("_owner", u.id, "body", q.bodyObj().deepCopy()));
            return Json.o("id", "vs_standin_" + id, "client_secret", "vs_standin_" + id + "_secret", "ephemeral_key_secret", "ek_standin_" + id,
                    "url", ListingRoutes.base(q) + "verification/sessions/" + id);
        });
        r.put("testing/verification/{user_id}/status", q -> {
            s.requireUser(q);
            s.put("verifications", q.param("user_id"), Json.o("status", AuthRoutes.firstNonNull(q.str("status"), "verified")));
            return new JsonArray();
        });

        // ---- screenings and income verifications (none until a landlord asks) ----
        r.get("tenant/screenings", q -> {
            Store.User u = s.requireUser(q);
            JsonArray a = new JsonArray();
            for (JsonObject sc : s.owned("screenings", u)) a.add(Store.strip(sc));
            return a;
        });
        r.get("applications/income-verification", q -> {
            s.requireUser(q);
            return Json.document(new JsonArray(), null);
        });

        // ---- contacts board ----
        r.get("tenant/publications", q -> {
            Store.User u = s.requireUser(q);
            String needle = q.q("q");
            int page = q.qInt("page", 1), take = q.qInt("take", 20);
            List<JsonObject> all = new ArrayList<>();
            JsonArray list = new JsonArray();
            for (JsonObject p : s.owned("publications", u))
                if (needle == null || needle.isBlank() || (Json.str(p, "title") + " " + Json.str(p, "body")).toLowerCase().contains(needle.toLowerCase()))
                    all.add(Store.strip(p));
            for (JsonObject p : Json.page(all, page, take)) list.add(p);
            return Json.o("list", list, "pagination", MessengerRoutes.pagination(page, take, all.size()));
        });
        r.get("tenant/publications/comments", q -> {
            s.requireUser(q);
            int page = q.qInt("page", 1), take = q.qInt("take", 20);
            List<JsonObject> all = new ArrayList<>();
            JsonArray list = new JsonArray();
            for (JsonObject c : s.table("publication_comments").values())
                if (String.valueOf(q.q("post_id")).equals(Json.str(c, "post_id"))) all.add(Store.strip(c));
            for (JsonObject c : Json.page(all, page, take)) list.add(c);
            return Json.o("list", list, "pagination", MessengerRoutes.pagination(page, take, all.size()));
        });
        r.get("tenant/publications/{id}", q -> {
            s.requireUser(q);
            return Store.strip(s.need("publications", q.param("id")));
        });
        r.post("tenant/publications/comments", q -> {
            Store.User u = s.requireUser(q);
            JsonObject b = q.bodyObj();
            String post = Json.str(b, "post_id");
            JsonObject p = s.need("publications", post);
            int id = s.newId();
            String message = Json.str(b, "message");
            if (message == null || message.isBlank()) throw Http.ApiError.field("message", "The comment is empty.");
            s.put("publication_comments", id, Json.o("id", id, "_owner", u.id, "user_id", u.id, "parent_id", 0, "post_id", Json.integer(p, "id"),
                    "message", message, "is_edited", false, "created_at", Store.now(), "author", boardUser(u), "user", boardUser(u)));
            p.addProperty("last_activity_at", Store.now());
            return Store.strip(p);
        });
        r.delete("tenant/publications/comments/{post_id}", q -> {
            Store.User u = s.requireUser(q);
            JsonObject c = s.get("publication_comments", q.param("post_id"));
            if (c == null || Json.integer(c, "_owner") != u.id) throw new Http.ApiError(404, "not_found", "No comment " + q.param("post_id"));
            s.table("publication_comments").remove(q.param("post_id"));
            return new JsonObject();
        });

        // ---- utilities ----
        r.get("utilities/{id}", q -> {
            Store.User u = s.requireUser(q);
            JsonObject ut = s.get("utilities", q.param("id"));
            if (ut == null || Json.integer(ut, "_owner") != u.id) throw new Http.ApiError(404, "not_found", "No utility " + q.param("id"));
            JsonObject res = Json.resource("utility", Json.str(ut, "id"), Json.obj(ut, "attributes").deepCopy());
            List<JsonObject> items = new ArrayList<>(), inc = new ArrayList<>();
            for (JsonObject it : s.table("utility_items").values())
                if (Json.str(ut, "id").equals(Json.str(it, "_utility"))) items.add(UtilityRoutes.item(s, it, inc));
            Json.hasMany(res, "items", items);
            inc.addAll(items);
            return Json.document(res, inc);
        });
        r.patch("utility_items/{id}", q -> {
            s.requireUser(q);
            JsonObject it = s.need("utility_items", q.param("id"));
            Json.merge(Json.obj(it, "attributes"), q.attributes());
            // the item pointed at one of its providers: the tenant's utility is set up with it
            JsonObject active = Json.obj(q.relationships(), "active_provider");
            JsonObject ref = active == null ? null : Json.obj(active, "data");
            if (ref != null) {
                JsonObject p = s.get("utility_providers", Json.str(ref, "id"));
                if (p == null || !q.param("id").equals(Json.str(p, "_item"))) throw Http.ApiError.field("active_provider", "Unknown provider " + Json.str(ref, "id"));
                Json.obj(it, "attributes").addProperty("active_provider_id", Json.str(p, "id"));
                Json.obj(it, "attributes").addProperty("status", "completed");
            }
            return Json.document(Json.resource("utility_item", Json.str(it, "id"), Json.obj(it, "attributes").deepCopy()), null);
        });
        r.post("utility_items/{utility_item_id}/providers", q -> {
            s.requireUser(q);
            s.need("utility_items", q.param("utility_item_id"));
            int id = s.newId();
            JsonObject p = Json.o("id", String.valueOf(id), "_item", q.param("utility_item_id"), "attributes", q.attributes().deepCopy());
            s.put("utility_providers", id, p);
            return Json.document(Json.resource("utility_item_provider", id, Json.obj(p, "attributes").deepCopy()), null);
        });
        r.patch("utility_items/providers/{id}", q -> {
            s.requireUser(q);
            JsonObject p = s.need("utility_providers", q.param("id"));
            Json.merge(Json.obj(p, "attributes"), q.attributes());
            return Json.document(Json.resource("utility_item_provider", Json.str(p, "id"), Json.obj(p, "attributes").deepCopy()), null);
        });
        r.patch("utilities/{utility_id}/internet", q -> {
            s.requireUser(q);
            JsonObject ut = s.need("utilities", q.param("utility_id"));
            Json.obj(ut, "attributes").add("internet", q.bodyObj().deepCopy());
            return UtilityRoutes.buyInternet(s, ut, q.str("utility_provider_id"), q.str("utility_provider_plan_id"), ListingRoutes.base(q));
        });
    }
}
