// Stand-in for the app's server, for local runs and tests: the signed-in user's account, profile,
// settings, devices, terms, counters and contacts.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** auth/user, common/account*, auth/password/change, auth/email/change, notification_center, ... */
final class AccountRoutes {
    private AccountRoutes() {}

    static final String[] NOTIFICATION_KEYS = {"security", "communication", "application", "listings", "marketing",
            "utility_setups_enabled", "utility_setups_not_activated", "utility_setups_purchase_requested",
            "utility_setups_update_information", "payments_failed", "payments_initiated", "payments_successfully",
            "payments_autopay_changed", "payments_autopay_initiated", "invoices_due", "invoices_overdue", "invoices_posted",
            "invoices_late_fee_posted", "lease_shared", "lease_signature_insurance_required", "lease_insurance_expired",
            "lease_insurance_requested", "rent_reporting_enabled", "rent_reporting_autopay_initiated",
            "rent_reporting_successfully", "maintenance_new_request", "maintenance_status_changes",
            "maintenance_request_message", "maintenance_request_resolved"};

    static JsonObject notificationSettings(Store.User u) {
        if (u.notificationSettings == null) {
            JsonObject o = new JsonObject();
            for (String k : NOTIFICATION_KEYS)
                o.add(k, Json.o("actions", Json.o("push", true, "email", true, "sms", false), "frequency", Json.a(), "is_unsubscribed", false));
            u.notificationSettings = o;
        }
        return u.notificationSettings;
    }

    static JsonObject avatar(Store.User u) {
        if (u.avatarUrl == null) return null;
        JsonObject size = Json.o("url", u.avatarUrl, "height", 300, "width", 300);
        return Json.o("file_url", u.avatarUrl, "token", "avatar-" + u.id, "sizes", Json.o("tiny", size, "preview", size, "original", size));
    }

    /** The user as the account endpoints send it. */
    static JsonObject userJson(Store s, Store.User u) {
        return Json.o("id", u.id, "has_active_on_boarding", u.hasActiveOnBoarding, "has_insurance_compliance", RentRoutes.insuranceCompliant(s, u),
                "role", u.role, "name", u.name(), "avatar", avatar(u), "email", u.email, "phone", u.phone,
                "firstName", u.firstName, "lastName", u.lastName, "first_name", u.firstName, "last_name", u.lastName,
                "time_zone", u.timeZone, "has_password", u.password != null, "is_suspended", u.suspended,
                "payments", Json.o("gateway", Json.o("stripe_connect", Json.o("is_active", true, "is_allowed", true, "currencies", Json.a("usd")))),
                "isConfirmed", u.emailVerified, "settings", Json.o("notification_center", notificationSettings(u)));
    }

    static void register(Http.Router r, Store s) {
        r.get("auth/user", q -> {
            Store.User u = s.requireUser(q);
            return Json.o("user", userJson(s, u), "auth_data",
                    Json.o("accepted_terms", u.acceptedTerms, "is_intercom_enabled", true, "has_online_payments", true));
        });

        r.patch("common/account", q -> {
            Store.User u = s.requireUser(q);
            JsonObject b = q.bodyObj();
            if (b.has("firstName")) {
                String f = Json.str(b, "firstName");
                if (f == null || f.isBlank()) throw Http.ApiError.field("firstName", "The first name field is required.");
                u.firstName = f.trim();
            }
            if (b.has("lastName")) u.lastName = Json.str(b, "lastName");
            if (b.has("phone")) u.phone = Json.str(b, "phone");
            if (b.has("time_zone") && Json.str(b, "time_zone") != null) u.timeZone = Json.str(b, "time_zone");
            JsonObject av = Json.obj(b, "avatar");
            if (av != null) {
                String token = Json.str(av, "token");
                JsonObject f = token == null ? null : s.get("files", token);
                u.avatarUrl = f != null ? Json.str(f, "file_url") : (Json.str(av, "file_url") != null ? Json.str(av, "file_url") : u.avatarUrl);
            } else if (b.has("avatar")) {
                u.avatarUrl = null;
            }
            return userJson(s, u);
        });

        r.put("auth/email/change", q -> {
            Store.User u = s.requireUser(q);
            String email = q.str("email");
            AuthRoutes.checkEmail(email);
            Store.User other = s.userByEmail(email);
            if (other != null && other != u) throw Http.ApiError.field("email", "The email has already been taken.");
            u.pendingEmail = email.trim();
            s.sendCode(u.pendingEmail);
            return new JsonArray();
        });

        r.put("common/account/email", q -> {
            Store.User u = s.requireUser(q);
            JsonObject b = q.bodyObj();
            String email = Json.str(b, "email");
            if (email == null || u.pendingEmail == null || !email.equalsIgnoreCase(u.pendingEmail))
                throw Http.ApiError.field("email", "Ask for the e-mail change first.");
            if (u.password != null && !u.password.equals(Json.str(b, "password_current")))
                throw Http.ApiError.field("password_current", "The current password is incorrect.");
            AuthRoutes.checkCode(s, email, Json.str(b, "code"), "code");
            u.email = u.pendingEmail;
            u.pendingEmail = null;
            return new JsonArray();
        });

        r.put("auth/password/change", q -> {
            Store.User u = s.requireUser(q);
            JsonObject b = q.bodyObj();
            if (u.password != null) {
                if (!u.password.equals(Json.str(b, "password_current")))
                    throw Http.ApiError.field("password_current", "The current password is incorrect.");
            }
            AuthRoutes.checkPassword(Json.str(b, "password"), Json.str(b, "password_confirmation"));
            u.password = Json.str(b, "password");
            return new JsonArray();
        });

        r.put("common/account/delete", q -> {
            Store.User u = s.requireUser(q);
            JsonObject b = q.bodyObj();
            if (b.has("password")) {
                if (u.password == null || !u.password.equals(Json.str(b, "password")))
                    throw Http.ApiError.field("password", "The password is incorrect.");
            } else if (b.has("phrase")) {
                String phrase = Json.str(b, "phrase");
                if (phrase == null || phrase.isBlank()) throw Http.ApiError.field("phrase", "The phrase does not match.");
            } else {
                throw Http.ApiError.field("password", "The password field is required.");
            }
            u.deleted = true;
            s.table("account_deletions").put(String.valueOf(u.id), Json.o("user_id", u.id, "type", Json.str(b, "type"),
                    "details", Json.str(b, "details"), "confirm", Json.integer(b, "confirm")));
            s.accessTokens.values().removeIf(id -> id == u.id);
            s.refreshTokens.values().removeIf(id -> id == u.id);
            return new JsonObject();
        });

        r.get("counters", q -> {
            Store.User u = s.requireUser(q);
            return Json.o("module_messages", MessengerRoutes.unread(s, u, null),
                    "module_client_messages", MessengerRoutes.unread(s, u, "client"),
                    "module_maintenance_requests_messages", MessengerRoutes.unread(s, u, "maintenance"),
                    "module_board_posts", 0);
        });

        r.get("intercom/jwt", q -> {
            Store.User u = s.requireUser(q);
            return Json.o("token", "stand-in-chat-jwt-" + u.id);
        });

        r.get("notification_center", q -> notificationSettings(s.requireUser(q)));

        r.patch("notification_center", q -> {
            Store.User u = s.requireUser(q);
            JsonObject cur = notificationSettings(u);
            for (Map.Entry<String, JsonElement> e : q.bodyObj().entrySet()) {
                if (!e.getValue().isJsonObject()) continue;
                JsonObject target = Json.obj(cur, e.getKey());
                if (target == null) {
                    cur.add(e.getKey(), e.getValue().deepCopy());
                    continue;
                }
                JsonObject in = e.getValue().getAsJsonObject();
                JsonObject actions = Json.obj(in, "actions");
                if (actions != null) Json.merge(Json.obj(target, "actions"), actions);
                if (in.has("frequency")) target.add("frequency", in.get("frequency").deepCopy());
                if (in.has("is_unsubscribed")) target.add("is_unsubscribed", in.get("is_unsubscribed").deepCopy());
            }
            return new JsonArray();
        });

        r.post("devices", q -> {
            Store.User u = s.requireUser(q);
            JsonObject d = q.bodyObj().deepCopy();
            d.addProperty("_owner", u.id);
            s.put("devices", Json.str(d, "uuid") == null ? s.newId() : Json.str(d, "uuid"), d);
            return new JsonObject();
        });

        r.post("devices/push", q -> {
            Store.User u = s.requireUser(q);
            JsonObject d = q.bodyObj().deepCopy();
            d.addProperty("_owner", u.id);
            s.put("push_tokens", Json.str(d, "uuid") == null ? s.newId() : Json.str(d, "uuid"), d);
            return new JsonObject();
        });

        r.get("terms/terms", q -> Json.o("item", Json.o("text1",
                        "<h1>Terms of use</h1><p>These are the terms of the local stand-in server.</p>"
                                + "<h2>Privacy</h2><p>Nothing leaves this machine.</p>"),
                "version", "2024-01"));

        r.post("terms/accept", q -> {
            Store.User u = s.userOf(q);
            JsonObject b = q.bodyObj();
            if (!Json.bool(b, "terms_accepted")) throw Http.ApiError.field("terms_accepted", "The terms must be accepted.");
            if (u != null) u.acceptedTerms = true;
            s.put("terms_acceptances", s.newId(), b.deepCopy());
            return new JsonArray();
        });

        r.get("tenant/settings/profile", q -> {
            s.requireUser(q);
            return Json.o("meta", Json.o("rules", Json.o("can_delete", true)));
        });

        r.post("tenant/settings/signature", q -> {
            Store.User u = s.requireUser(q);
            JsonObject b = q.bodyObj();
            String initials = Json.str(b, "initials");
            if (initials == null || initials.isBlank()) throw Http.ApiError.field("initials", "The initials field is required.");
            u.signature = Json.str(b, "dataUrl");
            s.put("signatures", u.id, Json.o("initials", initials, "dataUrl", u.signature, "is_draw", Json.bool(b, "is_draw")));
            return Json.o("signature", signatureItem(s, u, 1, "signature.png"), "initials", signatureItem(s, u, 2, "initials.png"));
        });

        r.get("coffee", q -> new JsonArray());

        r.get("geocode/autocomplete", q -> {
            s.requireUser(q);
            String input = q.q("input") == null ? "" : q.q("input").toLowerCase();
            JsonArray out = new JsonArray();
            for (JsonObject p : Seed.places())
                if (input.isEmpty() || Json.str(p, "name").toLowerCase().contains(input))
                    out.add(Json.o("id", Json.str(p, "place_id"), "name", Json.str(p, "name")));
            return out;
        });

        r.get("geocode/place", q -> {
            s.requireUser(q);
            for (JsonObject p : Seed.places())
                if (Json.str(p, "place_id").equals(q.q("id"))) {
                    JsonObject o = p.deepCopy();
                    o.remove("name");
                    return o;
                }
            throw new Http.ApiError(404, "not_found", "No place " + q.q("id"));
        });

        r.get("contacts", q -> {
            Store.User u = s.requireUser(q);
            List<JsonObject> data = new ArrayList<>();
            List<JsonObject> included = new ArrayList<>();
            Store.User l = s.landlord();
            // the landlord is a contact of the tenants on their leases
            if (l != null && !s.owned("leases", u).isEmpty()) {
                // the app finds this contact by relation_id = the landlord's id (checkout, lease financials)
                JsonObject c = Json.resource("userClient", 9000 + u.id, Json.o("user_id", l.id, "relation_id", l.id,
                        "name", l.name(), "email", l.email, "phone", l.phone, "relation", "landlord", "role", "client"));
                Json.hasOne(c, "real_user", "user", l.id);
                JsonObject lu = Json.resource("user", l.id, Json.o("name", l.name(), "email", l.email));
                // the landlord takes payments through the payment provider
                Json.meta(lu, Json.o("payments", Json.o("gateway", Json.o("stripe_connect", Json.o("is_active", true, "is_allowed", true)))));
                included.add(lu);
                data.add(c);
            }
            return Json.document(Json.list(data), included);
        });

        r.post("contacts/invite", q -> {
            Store.User u = s.requireUser(q);
            String email = q.str("email");
            AuthRoutes.checkEmail(email);
            s.put("contact_invites", s.newId(), Json.o("_owner", u.id, "email", email));
            return new JsonArray();
        });
    }

    static JsonObject signatureItem(Store s, Store.User u, int type, String name) {
        String url = "https://files.stand-in.test/signatures/" + u.id + "/" + name;
        JsonObject size = Json.o("url", url, "height", 100, "width", 300);
        JsonObject sizes = Json.o("tiny", size, "preview", size, "original", size);
        return Json.o("id", s.newId(), "parent_id", u.id, "type", type, "name", name, "token", "sig-" + u.id + "-" + type,
                "size", 1024, "ext", "png", "processing", "done", "meta", Json.o("sizes", sizes, "file_url", url), "position", 0,
                "created_at", Store.now(), "base_name", name, "is_image", true, "file_url", url, "sizes", sizes);
    }
}
