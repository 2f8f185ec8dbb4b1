// Stand-in for the app's server, for local runs and tests: the utility set-up of a lease (the
// utility, its items and the providers offered for each item, with their plans). The utilities/*
// routes are in OtherRoutes and build their items here.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** A lease's utility, linked into the lease resource; an item with its providers. */
final class UtilityRoutes {
    private UtilityRoutes() {}

    /** The providers offered for the seeded items: an electricity company and an internet one with two plans. */
    static void seed(Store s) {
        s.put("utility_providers", 8201, Json.o("id", "8201", "_item", "8101", "attributes", Json.o("company", "Rocky Power",
                "website", "https://power.example", "phone", "+18015550200", "source", "utility_profit")));
        JsonArray plans = Json.a(
                Json.o("id", "8301", "title", "Fiber 300", "description", "- Fiber to the home\n- Wi-Fi router included\n- No annual contract", "utilityProviderId", "8202",
                        "internetSpeedMbps", "300", "originalPrice", 60.0, "price", 49.99, "priceUnit", "month"),
                Json.o("id", "8302", "title", "Fiber 1000", "description", "- Fiber to the home\n- Wi-Fi 6 router included\n- No annual contract", "utilityProviderId", "8202",
                        "internetSpeedMbps", "1000", "originalPrice", 90.0, "price", 79.99, "priceUnit", "month"));
        s.put("utility_providers", 8202, Json.o("id", "8202", "_item", "8102", "_plans", plans, "attributes", Json.o("company", "Canyon Fiber",
                "website", "https://fiber.example", "phone", "+18015550300", "source", "utility_profit")));
    }

    /** Adds the lease's utility (the one set up for it, if any) as its "utility" relationship. */
    static void linkLease(Store s, JsonObject lease, JsonObject res, List<JsonObject> inc) {
        for (JsonObject ut : s.table("utilities").values()) {
            if (!Json.str(lease, "id").equals(Json.str(ut, "_lease"))) continue;
            Json.hasOne(res, "utility", "utility", Json.str(ut, "id"));
            inc.add(Json.resource("utility", Json.str(ut, "id"), Json.obj(ut, "attributes").deepCopy()));
        }
    }

    static JsonObject provider(JsonObject p) {
        JsonObject res = Json.resource("utility_item_provider", Json.str(p, "id"), Json.obj(p, "attributes").deepCopy());
        if (Json.arr(p, "_plans") != null) Json.meta(res, Json.o("plans", Json.arr(p, "_plans").deepCopy()));
        return res;
    }

    /** The item with its providers (the offered ones and the tenant's own) and its active provider, which go to inc. */
    static JsonObject item(Store s, JsonObject it, List<JsonObject> inc) {
        JsonObject res = Json.resource("utility_item", Json.str(it, "id"), Json.obj(it, "attributes").deepCopy());
        List<JsonObject> providers = new ArrayList<>();
        for (JsonObject p : s.table("utility_providers").values())
            if (Json.str(it, "id").equals(Json.str(p, "_item"))) providers.add(provider(p));
        Json.hasMany(res, "providers", providers);
        inc.addAll(providers);
        String active = Json.str(Json.obj(it, "attributes"), "active_provider_id");
        if (active != null) Json.hasOne(res, "active_provider", "utility_item_provider", active);
        // An internet item bought with a plan tells which (its meta.plan).
        String planId = Json.str(Json.obj(it, "attributes"), "plan_id");
        JsonObject provider = active == null ? null : s.get("utility_providers", active);
        if (planId != null && provider != null && Json.arr(provider, "_plans") != null)
            for (com.google.gson.JsonElement e : Json.arr(provider, "_plans"))
                if (planId.equals(Json.str(e.getAsJsonObject(), "id"))) Json.meta(res, Json.o("plan", e.deepCopy()));
        return res;
    }

    /** The chosen internet plan: the item's active provider is the plan's, and the item is scheduled for set-up. */
    static JsonObject buyInternet(Store s, JsonObject ut, String providerId, String planId, String base) {
        JsonObject provider = s.get("utility_providers", providerId);
        if (provider == null) throw Http.ApiError.field("utility_provider_id", "Unknown provider " + providerId);
        boolean known = false;
        if (Json.arr(provider, "_plans") != null)
            for (com.google.gson.JsonElement e : Json.arr(provider, "_plans")) if (planId != null && planId.equals(Json.str(e.getAsJsonObject(), "id"))) known = true;
        if (!known) throw Http.ApiError.field("utility_provider_plan_id", "Unknown plan " + planId);
        JsonObject item = s.need("utility_items", Json.str(provider, "_item"));
        JsonObject a = Json.obj(item, "attributes");
        a.addProperty("active_provider_id", providerId);
        a.addProperty("plan_id", planId);
        a.addProperty("status", "scheduled_for_setup");
        // The plan is active from the day it is bought.
        Json.obj(provider, "attributes").addProperty("activation_date",
                Store.NOW.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")));
        Json.obj(ut, "attributes").addProperty("status", "in_progress");
        return Json.o("returnUrl", base + "utilities/" + Json.str(ut, "id") + "/internet/purchase?plan=" + planId);
    }
}
