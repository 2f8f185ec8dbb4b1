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

    static final String[][] CATEGORIES = {{"1", "Plumbing"}, {"2", "Electrical"}, {"3", "Appliances"}, {"4", "Heating and cooling"}};

    static void seed(Store s, Store.User tenant, Store.User landlord) {
        create(s, tenant, Json.o("name", "Kitchen sink drips", "description", "The kitchen tap drips all night.", "status", 1), "1");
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
            JsonObject t = MessengerRoutes.newThread(s, u, landlord, MessengerRoutes.MAINTENANCE,
                    Json.o("id", id, "title", Json.str(a, "name"), "created_at", Store.now(), "property",
                            Json.o("address1", s.listings.get(2001).address1)));
            mr.addProperty("_thread", Json.integer(t, "id"));
        }
        return mr;
    }

    static JsonObject resource(Store s, JsonObject mr, List<JsonObject> inc) {
        JsonObject res = Json.resource("maintenance_request", Json.str(mr, "id"), Json.obj(mr, "attributes").deepCopy());
        List<JsonObject> cats = new ArrayList<>();
        String cid = Json.str(mr, "_category");
        for (String[] c : CATEGORIES)
            if (c[0].equals(cid)) {
                JsonObject cr = Json.resource("maintenance_request_category", c[0], Json.o("name", c[1], "level", 1));
                cats.add(cr);
                inc.add(cr);
            }
        Json.hasMany(res, "categories", cats);
        Store.Listing l = s.listings.get(2001);
        Json.hasOne(res, "property", "property", l.propertyId);
        inc.add(ListingRoutes.property(l));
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
            if (Json.str(a, "name") == null && Json.str(a, "description") == null)
                throw Http.ApiError.field("name", "Describe the problem.");
            String cat = ApplicationRoutes.relId(q.relationships(), "categories");
            JsonObject catRel = Json.obj(q.relationships(), "categories");
            JsonArray catData = Json.arr(catRel, "data");
            if (cat == null && catData != null && catData.size() > 0) cat = Json.str(catData.get(0).getAsJsonObject(), "id");
            List<JsonObject> inc = new ArrayList<>();
            return Json.document(resource(s, create(s, u, a, cat), inc), inc);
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
            List<JsonObject> data = new ArrayList<>();
            for (String[] c : CATEGORIES) data.add(Json.resource("maintenance_request_category", c[0], Json.o("name", c[1], "level", 1)));
            return Json.document(Json.list(data), null);
        });

        r.get("tenant/units", q -> {
            Store.User u = s.requireUser(q);
            JsonArray units = new JsonArray();
            for (JsonObject lease : s.owned("leases", u)) {
                Store.Listing l = s.listings.get(Json.integer(lease, "_listing"));
                units.add(Json.o("id", l.unitId, "name", "Unit " + l.unitId, "property_id", l.propertyId, "address", l.address1,
                        "property", Json.o("id", l.propertyId, "address1", l.address1, "city", l.city, "state", l.state, "zip", l.zip)));
            }
            return Json.o("data", units, "units", units);
        });
    }
}
