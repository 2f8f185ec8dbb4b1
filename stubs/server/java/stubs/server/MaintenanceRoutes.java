// Stand-in for the app's server, for local runs and tests: maintenance requests, their categories
// and the tenant's units.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** maintenance_requests*, maintenances*, v2/maintenance_requests/{id}, workorders/categories, tenant/units. */
final class MaintenanceRoutes {
    private MaintenanceRoutes() {}

    /** {id, name, level, parent id}: the first level, then an "Other" under each (what a new request takes). */
    static final String[][] CATEGORIES = {
            {"1", "Plumbing", "1", "0"}, {"2", "Appliances", "1", "0"}, {"3", "Household", "1", "0"},
            {"4", "Outdoors", "1", "0"}, {"5", "Electrical", "1", "0"}, {"6", "Exterior", "1", "0"}, {"7", "Other", "1", "0"},
            {"11", "Leaking faucet", "2", "1"}, {"101", "Other", "2", "1"}, {"102", "Other", "2", "2"}, {"103", "Other", "2", "3"},
            {"104", "Other", "2", "4"}, {"105", "Other", "2", "5"}, {"106", "Other", "2", "6"}};

    static String[] category(String id) {
        for (String[] c : CATEGORIES) if (c[0].equals(id)) return c;
        return null;
    }

    static void seed(Store s, Store.User tenant, Store.User landlord) {
        create(s, tenant, Json.o("title", "Plumbing / Other", "text", "The kitchen tap drips all night.", "status", 1), "101");
    }

    static JsonObject create(Store s, Store.User u, JsonObject attrs, String categoryId) {
        int id = s.newId();
        JsonObject a = attrs.deepCopy();
        if (!a.has("status")) a.addProperty("status", 1);
        a.addProperty("original_id", id);
        a.addProperty("created_at", Store.now());
        JsonObject mr = Json.o("id", String.valueOf(id), "_owner", u.id, "_category", categoryId, "attributes", a);
        s.put("maintenance", id, mr);
        Store.User landlord = s.landlord();
        if (landlord != null) {
            // The chat shows the request's categories (its first-level one as the chat's title).
            JsonArray cats = new JsonArray();
            for (String[] c = category(categoryId); c != null; c = category(c[3]))
                cats.add(Json.o("id", Integer.parseInt(c[0]), "name", c[1], "level", Integer.parseInt(c[2]), "parent_id", Integer.parseInt(c[3])));
            JsonObject t = MessengerRoutes.newThread(s, u, landlord, MessengerRoutes.MAINTENANCE,
                    Json.o("id", id, "title", Json.str(a, "title"), "created_at", Store.now(), "categories", cats, "property",
                            Json.o("address1", s.listings.get(2001).address1)));
            mr.addProperty("_thread", Json.integer(t, "id"));
        }
        return mr;
    }

    static JsonObject resource(Store s, JsonObject mr, List<JsonObject> inc) {
        JsonObject res = Json.resource("maintenance_request", Json.str(mr, "id"), Json.obj(mr, "attributes").deepCopy());
        List<JsonObject> cats = new ArrayList<>();
        // The request's category and the first-level one above it.
        for (String[] c = category(Json.str(mr, "_category")); c != null; c = category(c[3])) {
            JsonObject cr = Json.resource("maintenance_request_category", c[0], Json.o("name", c[1], "level", Integer.parseInt(c[2])));
            cats.add(0, cr);
            inc.add(cr);
        }
        Json.hasMany(res, "categories", cats);
        // The photos (and the video) sent with the request, as uploaded files.
        List<JsonObject> files = new ArrayList<>();
        JsonArray fileIds = Json.arr(mr, "_files");
        if (fileIds != null)
            for (com.google.gson.JsonElement id : fileIds) {
                JsonObject f = s.get("files", id.getAsString());
                if (f == null) continue;
                JsonObject fr = FileRoutes.fileResource(f);
                files.add(fr);
                inc.add(fr);
            }
        Json.hasMany(res, "files", files);
        JsonObject video = Json.str(mr, "_video") == null ? null : s.get("files", Json.str(mr, "_video"));
        if (video != null) {
            Json.hasOne(res, "video", "file", Json.str(video, "id"));
            inc.add(FileRoutes.fileResource(video));
        }
        Store.Listing l = s.listings.get(2001);
        Json.hasOne(res, "property", "property", l.propertyId);
        inc.add(ListingRoutes.property(l));
        // The request's chat and its landlord (the contact the screen lists).
        if (mr.has("_thread")) {
            Json.hasOne(res, "thread", "thread", Json.str(mr, "_thread"));
            inc.add(Json.resource("thread", Json.str(mr, "_thread"), null));
        }
        Store.User landlord = s.users.get(l.landlordId);
        Json.hasOne(res, "user_landlord", "user", landlord.id);
        inc.add(Json.resource("user", landlord.id, Json.o("name", landlord.name(), "phone", landlord.phone)));
        return res;
    }

    static JsonObject own(Store s, Http.Req q) {
        Store.User u = s.requireUser(q);
        JsonObject mr = s.get("maintenance", q.param("mr_id"));
        if (mr == null || Json.integer(mr, "_owner") != u.id || Json.bool(mr, "_deleted"))
            throw new Http.ApiError(404, "not_found", "No maintenance request " + q.param("mr_id"));
        return mr;
    }

    static void register(Http.Router r, Store s) {
        r.get("maintenance_requests", q -> {
            Store.User u = s.requireUser(q);
            boolean recent = q.q("filter[recent_or_unresolved]") != null;
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject mr : s.owned("maintenance", u)) {
                if (Json.bool(mr, "_deleted")) continue;
                if (recent && Json.integer(Json.obj(mr, "attributes"), "status") == 3) continue;
                all.add(mr);
            }
            java.util.Collections.reverse(all);
            int page = q.qInt("page", 1), take = q.qInt("take", 20);
            List<JsonObject> data = new ArrayList<>(), inc = new ArrayList<>();
            for (JsonObject mr : Json.page(all, page, take)) data.add(resource(s, mr, inc));
            JsonObject doc = Json.document(Json.list(data), inc);
            doc.add("meta", Json.pageMeta(page, take, all.size()));
            return doc;
        });

        r.get("v2/maintenance_requests/{mr_id}", q -> {
            List<JsonObject> inc = new ArrayList<>();
            return Json.document(resource(s, own(s, q), inc), inc);
        });

        r.post("maintenances", q -> {
            Store.User u = s.requireUser(q);
            JsonObject a = q.attributes();
            if (Json.str(a, "title") == null && Json.str(a, "text") == null)
                throw Http.ApiError.field("text", "Describe the problem.");
            String cat = Json.str(a, "category_id");
            if (cat == null) cat = ApplicationRoutes.relId(q.relationships(), "categories");
            JsonObject catRel = Json.obj(q.relationships(), "categories");
            JsonArray catData = Json.arr(catRel, "data");
            if (cat == null && catData != null && catData.size() > 0) cat = Json.str(catData.get(0).getAsJsonObject(), "id");
            JsonObject mr = create(s, u, a, cat);
            JsonArray fileRefs = Json.arr(Json.obj(q.relationships(), "files"), "data");
            JsonArray fileIds = new JsonArray();
            if (fileRefs != null) for (com.google.gson.JsonElement f : fileRefs) fileIds.add(Json.str(f.getAsJsonObject(), "id"));
            mr.add("_files", fileIds);
            JsonObject videoRef = Json.obj(Json.obj(q.relationships(), "video"), "data");
            if (videoRef != null) mr.addProperty("_video", Json.str(videoRef, "id"));
            List<JsonObject> inc = new ArrayList<>();
            return Json.document(resource(s, mr, inc), inc);
        });

        r.patch("maintenances/{mr_id}", q -> {
            JsonObject mr = own(s, q);
            Json.merge(Json.obj(mr, "attributes"), q.attributes());
            List<JsonObject> inc = new ArrayList<>();
            return Json.document(resource(s, mr, inc), inc);
        });

        r.delete("maintenance_requests/{mr_id}", q -> {
            own(s, q).addProperty("_deleted", true);
            return new JsonObject();
        });

        r.get("workorders/categories/forFilter", q -> {
            // A plain list; levels=first gives the first level only, else the first two levels.
            JsonArray data = new JsonArray();
            for (String[] c : CATEGORIES)
                if (!"first".equals(q.q("levels")) || "1".equals(c[2]))
                    data.add(Json.o("id", Integer.parseInt(c[0]), "name", c[1], "level", Integer.parseInt(c[2]), "parent_id", Integer.parseInt(c[3])));
            return data;
        });

        r.get("tenant/units", q -> {
            Store.User u = s.requireUser(q);
            JsonArray units = new JsonArray();
            for (JsonObject lease : s.owned("leases", u)) {
                Store.Listing l = s.listings.get(Json.integer(lease, "_listing"));
                units.add(Json.o("id", l.unitId, "name", "Unit " + l.unitId, "property_id", l.propertyId, "address", l.address1,
                        "property", Json.o("id", l.propertyId, "address1", l.address1, "city", l.city, "state", l.state, "zip", l.zip,
                                "type", 1, "fullAddress", l.address1 + ", " + l.city + ", " + l.state + " " + l.zip)));
            }
            return Json.o("data", units, "units", units, "list", units);
        });
    }
}
