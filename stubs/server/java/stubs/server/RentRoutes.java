// Stand-in for the app's server, for local runs and tests: leases, invoices (transactions), their
// payments, balance, recurring charges, autopay and rent reporting subscriptions.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** leases*, transactions*, tenant/rentals/*, tenant/transactions/*, tenant/credit_bureaus/*. */
final class RentRoutes {
    private RentRoutes() {}

    /** Transaction status codes as the app reads them (open, paid, partial, void). */
    static final int UNPAID = 0, PARTIAL = 2, PAID = 1, VOID = 9;
    /** The landlord's accounts invoices stand under: rent (the app's TransactionAccountTypes.RENT) and the water utility. */
    static final int RENT_ACCOUNT = 11, WATER_ACCOUNT = 14;

    static void seed(Store s, Store.User tenant, Store.User landlord) {
        s.put("transaction_accounts", RENT_ACCOUNT, Json.o("name", "Rent", "type", "income"));
        s.put("transaction_accounts", WATER_ACCOUNT, Json.o("name", "Water", "type", "income"));
        Store.Listing l = s.listings.get(2001);
        int leaseId = 6001;
        s.put("leases", leaseId, Json.o("id", leaseId, "_owner", tenant.id, "_listing", l.id, "_signed", false, "_insurance_required", true,
                "attributes", Json.o("name", l.address1 + " lease", "lease_status", 0, "lease_type", 1,
                        "rent_from", "2024-01-01", "rent_to", "2024-12-31", "user_client_id", 9000 + tenant.id,
                        "roommate_invoicing_type", 1, "late_fee_grace_period", 5, "late_fee_post_hour", 9, "late_fee_enabled", true,
                        // who pays each utility, and the tenant's dependent living with them
                        "options_utilities_payers", Json.o("water", "landlord", "trash", "landlord", "internet", "tenant"),
                        "additional_occupants", Json.a(Json.o("id", 1, "firstName", "Mia", "lastName", "Tenner", "relation", "daughter", "birthday", "2015-06-01")))));
        // The lease requires renters insurance of the tenant: their policy, valid through the lease's end (MM/dd/yyyy, as the app reads it).
        s.put("lease_insurances", 6401, Json.o("id", 6401, "_lease", leaseId, "_owner", tenant.id, "attributes", Json.o("expiration_date", "12/31/2024")));
        // The lease agreement the tenant is asked to sign: an HTML page with one signature field of theirs.
        s.put("agreements", 6201, Json.o("id", 6201, "_lease", leaseId,
                "attributes", Json.o("user_id", landlord.id, "lease_id", leaseId, "status", "pending", "source_type", "html",
                        "is_default_signature_enabled", false, "is_system", false, "include_initials", false, "name", "Lease agreement",
                        "content", "<p>Lease agreement for " + l.address1 + ".</p><p>Tenant: <span class=\"field\" data-token=\"sig-6201\"></span></p>"),
                "_elements", Json.a(Json.o("id", 6211, "token", "sig-6201", "type", "field", "field_key", "signature", "is_locked", false,
                        "page_number", 1, "assignee_type", "receiver", "assignee_id", 9000 + tenant.id, "prefilled_value", null))));
        // A notice of the landlord's (a rule change) the tenant is asked to sign too.
        s.put("notices", 6301, Json.o("id", 6301, "_lease", leaseId,
                "attributes", Json.o("user_id", landlord.id, "lease_id", leaseId, "status", "pending", "source_type", "html",
                        "is_default_signature_enabled", false, "is_system", false, "include_initials", false, "name", "Notice of pool rules",
                        "content", "<p>The pool opens on June 1st.</p><p>Tenant: <span class=\"field\" data-token=\"sig-6301\"></span></p>"),
                "_elements", Json.a(Json.o("id", 6311, "token", "sig-6301", "type", "field", "field_key", "signature", "is_locked", false,
                        "page_number", 1, "assignee_type", "receiver", "assignee_id", 9000 + tenant.id, "prefilled_value", null))));
        int recurringId = 6101;
        s.put("recurrings", recurringId, Json.o("id", recurringId, "_owner", tenant.id, "_lease", leaseId,
                "user_id", landlord.id, "day", 1, "start_date", "2024-01-01", "end_date", "2024-12-31", "last_date", "2024-05-01",
                "next_post_date", "2024-06-01", "details", "Monthly rent", "totalItems", 12, "period", 5, "amount", l.price,
                "address", l.address1, "leaseName", l.address1 + " lease", "leaseId", String.valueOf(leaseId),
                "payee", landlord.name(), "item_category", "income", "item_id", "rent", "daysBeforeDue", 0,
                "meta", Json.o("status", "active", "nextDate", "2024-06-01", "autopay", Json.o("canSetupAutopay", true,
                        // what each payment kind adds to the rent (the tenant pays the card fee; the landlord the bank one)
                        "fee_settings", Json.o("stripe_connect", Json.o("card_fee", Json.a(Json.o("size", 2.9, "type", "percent"), Json.o("size", 0.3, "type", "fixed")),
                                "debit_card_fee", Json.a(Json.o("size", 2.9, "type", "percent"), Json.o("size", 0.3, "type", "fixed")),
                                "bank_account_fee", Json.a(Json.o("size", 1.0, "type", "fixed")), "ach_responsible", "receiver", "charge_responsible", "sender"))),
                        "rules", Json.o("can_post_next_invoice", Json.o("allowed", true), "can_setup_autopay", Json.o("allowed", true)))));
        String[][] rows = {{"2024-03-01", "1"}, {"2024-04-01", "1"}, {"2024-05-01", "0"}, {"2024-05-10", "0"}};
        for (String[] r : rows) {
            int id = s.newId();
            boolean paid = Integer.parseInt(r[1]) == PAID;
            double amount = r[0].endsWith("10") ? 45.0 : l.price;
            s.put("transactions", id, Json.o("id", id, "_owner", tenant.id, "_lease", leaseId, "_property", l.propertyId,
                    "attributes", Json.o("status", Integer.parseInt(r[1]), "created_at", r[0] + "T00:00:00Z", "amount", amount,
                            "balance", paid ? 0.0 : amount, "paid", paid ? amount : 0.0,
                            "name", r[0].endsWith("10") ? "Water bill" : "Rent", "date", r[0], "account_id", r[0].endsWith("10") ? WATER_ACCOUNT : RENT_ACCOUNT, "currency", "usd",
                            "category", "income", "item_category", "PropertyUnitLease",
                            "user_payer_id", String.valueOf(tenant.id), "item_id", String.valueOf(leaseId), "is_recurring", !r[0].endsWith("10"),
                            "user_id", landlord.id, "details", null)));
            if (paid) addPayment(s, id, amount, r[0], "Card ending 4242");
        }
    }

    static void addPayment(Store s, int transactionId, double amount, String date, String method) {
        int id = s.newId();
        s.put("transaction_payments", id, Json.o("id", id, "_transaction", transactionId,
                "attributes", Json.o("amount", amount, "date", date, "details", "Online payment", "method_details", method,
                        "is_refund", false, "status", "succeeded", "method", 2)));
    }

    static JsonObject transactionResource(Store s, JsonObject t, List<JsonObject> inc) {
        JsonObject res = Json.resource("transaction", Json.str(t, "id"), Json.obj(t, "attributes").deepCopy());
        Integer leaseId = Json.integer(t, "_lease");
        if (leaseId != null) {
            List<JsonObject> refs = new ArrayList<>();
            JsonObject lease = s.get("leases", leaseId);
            if (lease != null) {
                JsonObject lr = Json.resource("leases", leaseId, Json.obj(lease, "attributes").deepCopy());
                refs.add(lr);
                inc.add(lr);
            }
            Json.hasMany(res, "leases", refs);
        }
        Store.Listing l = listingOf(s, t);
        if (l != null) {
            Json.hasOne(res, "property", "property", l.propertyId);
            inc.add(ListingRoutes.property(l));
        }
        // The transaction's user (the landlord who bills it), shown as its payee.
        Store.User user = s.users.get(Json.integer(Json.obj(t, "attributes"), "user_id"));
        if (user != null) {
            Json.hasOne(res, "user", "user", user.id);
            inc.add(Json.resource("user", user.id, Json.o("name", user.name(), "email", user.email)));
        }
        // The account the invoice stands under, named as the app shows it.
        String accountId = Json.str(Json.obj(t, "attributes"), "account_id");
        JsonObject account = s.get("transaction_accounts", accountId);
        if (account != null) {
            Json.hasOne(res, "account", "transaction_account", accountId);
            inc.add(Json.resource("transaction_account", accountId, account.deepCopy()));
        }
        String rulesId = "trules-" + Json.str(t, "id");
        Json.hasOne(res, "rules", "transaction_rules", rulesId);
        int status = Json.integer(Json.obj(t, "attributes"), "status");
        inc.add(Json.resource("transaction_rules", rulesId, Json.o("can_pay", status == UNPAID || status == PARTIAL, "pay", status == UNPAID || status == PARTIAL,
                "can_pay_with_overdue", Json.o("allowed", status == UNPAID || status == PARTIAL))));
        Json.meta(res, Json.o("is_overdue", status != PAID && Json.str(Json.obj(t, "attributes"), "date").compareTo(Store.NOW.toLocalDate().toString()) < 0));
        return res;
    }

    static Store.Listing listingOf(Store s, JsonObject t) {
        Integer leaseId = Json.integer(t, "_lease");
        JsonObject lease = leaseId == null ? null : s.get("leases", leaseId);
        return lease == null ? null : s.listings.get(Json.integer(lease, "_listing"));
    }

    static JsonObject leaseResource(Store s, Http.Req q, JsonObject lease, List<JsonObject> inc) {
        JsonObject attrs = Json.obj(lease, "attributes").deepCopy();
        JsonObject res = Json.resource("leases", Json.str(lease, "id"), attrs);
        Store.Listing l = s.listings.get(Json.integer(lease, "_listing"));
        if (l != null) {
            Json.hasOne(res, "property", "property", l.propertyId);
            inc.add(ListingRoutes.property(l));
            Json.hasOne(res, "unit", "units", l.unitId);
            inc.add(Json.resource("units", l.unitId, Json.o("bedrooms", l.beds, "bathrooms", (int) Math.ceil(l.baths), "price", l.price, "name", "Unit " + l.unitId)));
            Store.User landlord = s.users.get(l.landlordId);
            Json.hasOne(res, "landlord", "user", landlord.id);
            inc.add(Json.resource("user", landlord.id, Json.o("name", landlord.name(), "email", landlord.email, "time_zone", landlord.timeZone)));
        }
        for (JsonObject rec : s.table("recurrings").values())
            if (Json.str(lease, "id").equals(Json.str(rec, "_lease"))) {
                Json.hasOne(res, "rent", "transactions_recurring", Json.str(rec, "id"));
                // The lease's rent as the lease list shows it (temp_transactions.rent).
                attrs.add("temp_transactions", Json.o("rent", Json.o("amount", Json.dbl(rec, "amount"))));
                inc.add(Json.resource("transactions_recurring", Json.str(rec, "id"), Json.o("amount", Json.dbl(rec, "amount"), "period", Json.integer(rec, "period"),
                        "day", 1, "start_date", Json.str(rec, "start_date"), "end_date", Json.str(rec, "end_date"))));
            }
        UtilityRoutes.linkLease(s, lease, res, inc);
        // The lease's meta (asked with include=meta): no utility set-up waits on the tenant here.
        Json.meta(res, Json.o("has_incomplete_utility_items", false, "has_incomplete_utility_internet", false));
        // The tenant is the lease's roommate: its signature, insurance and rent-reporting state.
        Store.User owner = s.users.get(Json.integer(lease, "_owner"));
        if (owner != null) {
            String rmId = "rm-" + Json.str(lease, "id") + "-" + owner.id;
            boolean subscribed = false, billing = false;
            for (JsonObject sub : s.owned("credit_subscriptions", owner)) {
                if (!Json.bool(sub, "_cancelled") && Json.str(lease, "id").equals(Json.str(Json.obj(sub, "attributes"), "lease_id"))) subscribed = true;
                // The billing address is known once the tenant has given one with a subscription.
                if (Json.obj(sub, "attributes").get("address") instanceof JsonObject) billing = true;
            }
            JsonObject insurance = insuranceOf(s, lease, owner);
            JsonObject rm = Json.resource("lease_roommate", rmId, Json.o("tenant_id", owner.id, "user_client_id", 9000 + owner.id,
                    "is_insurance_required", Json.bool(lease, "_insurance_required"), "is_signature_required", !Json.bool(lease, "_signed"),
                    "has_expired_insurance", insurance != null && expired(insurance)));
            Json.hasOne(rm, "contact", "userClient", 9000 + owner.id);
            if (insurance != null) {
                Json.hasOne(rm, "insurance", "lease_insurance", Json.str(insurance, "id"));
                inc.add(Json.resource("lease_insurance", Json.str(insurance, "id"), Json.obj(insurance, "attributes").deepCopy()));
            }
            inc.add(Json.resource("userClient", 9000 + owner.id, Json.o("user_id", owner.id, "relation_id", owner.id,
                    "name", owner.name(), "email", owner.email, "phone", owner.phone, "relation", "tenant", "role", "tenant")));
            Json.meta(rm, Json.o("has_credit_bureau_subscription", subscribed, "has_insurance", insurance != null && !expired(insurance), "was_signed", Json.bool(lease, "_signed"),
                    "credit_bureau_price", Json.o("ongoing", 4.95, "back_rent", 49.95),
                    "credit_bureau_details", Json.o("payment_day", 1, "reporting_day", 22, "has_billing_address", billing),
                    "rules", Json.o("can_subscribe", Json.o("allowed", !subscribed))));
            inc.add(rm);
            List<JsonObject> rms = new ArrayList<>();
            rms.add(rm);
            Json.hasMany(res, "roommates", rms);
        }
        Json.hasMany(res, "agreements", documents(s, lease, "agreements", "lease_agreement", inc));
        List<JsonObject> notices = documents(s, lease, "notices", "notice", inc);
        Json.hasMany(res, "notices", notices);
        // The notices' recipient: the tenant, asked to sign them until they have.
        if (owner != null && !notices.isEmpty()) {
            JsonObject nr = Json.resource("notice_recipient", "nr-" + Json.str(lease, "id") + "-" + owner.id,
                    Json.o("tenant_id", owner.id, "user_client_id", 9000 + owner.id, "is_signature_required", true));
            Json.meta(nr, Json.o("was_signed", Json.bool(lease, "_notices_signed")));
            inc.add(nr);
            Json.hasMany(res, "notice_recipients", java.util.List.of(nr));
        }
        String rulesId = "lrules-" + Json.str(lease, "id");
        Json.hasOne(res, "rules", "lease_rules", rulesId);
        inc.add(Json.resource("lease_rules", rulesId, Json.o("sign", !Json.bool(lease, "_signed"), "can_sign", !Json.bool(lease, "_signed"),
                // the landlord's utilities setting: off, the tenant can't set up utilities for the lease
                "modify_utility", Json.bool(lease, "_utilities_off") ? Json.o("allowed", false, "code", "leases::utility.option_not_available") : Json.o("allowed", true))));
        List<JsonObject> files = new ArrayList<>();
        for (JsonObject f : s.table("files").values())
            if (Json.str(lease, "id").equals(Json.str(f, "_lease")) && Json.str(f, "id").equals(keyOf(f))) {
                JsonObject fr = FileRoutes.fileResource(f);
                files.add(fr);
                inc.add(fr);
            }
        Json.hasMany(res, "files", files);
        return res;
    }

    /** The [u]'s renters insurance policy for [lease], or null. */
    static JsonObject insuranceOf(Store s, JsonObject lease, Store.User u) {
        for (JsonObject i : s.owned("lease_insurances", u))
            if (Json.str(lease, "id").equals(Json.str(i, "_lease"))) return i;
        return null;
    }

    static boolean expired(JsonObject insurance) {
        String end = Json.str(Json.obj(insurance, "attributes"), "expiration_date");
        return java.time.LocalDate.parse(end, java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")).isBefore(Store.NOW.toLocalDate());
    }

    /** Compliant unless a lease of [u]'s requires renters insurance that they hold no valid policy for. */
    static boolean insuranceCompliant(Store s, Store.User u) {
        for (JsonObject l : s.owned("leases", u)) {
            JsonObject insurance = insuranceOf(s, l, u);
            if (Json.bool(l, "_insurance_required") && (insurance == null || expired(insurance))) return false;
        }
        return true;
    }

    /** The lease's signable documents of [table] (agreements, notices) as [type] resources, with their fields. */
    static List<JsonObject> documents(Store s, JsonObject lease, String table, String type, List<JsonObject> inc) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.table(table).values())
            if (Json.str(lease, "id").equals(Json.str(a, "_lease"))) {
                JsonObject ar = Json.resource(type, Json.str(a, "id"), Json.obj(a, "attributes").deepCopy());
                List<JsonObject> elements = new ArrayList<>();
                for (com.google.gson.JsonElement e : Json.arr(a, "_elements")) {
                    JsonObject ea = e.getAsJsonObject().deepCopy();
                    JsonObject er = Json.resource("document_element", ea.remove("id").getAsString(), ea);
                    elements.add(er);
                    inc.add(er);
                }
                Json.hasMany(ar, "elements", elements);
                out.add(ar);
                inc.add(ar);
            }
        return out;
    }

    /** Marks the posted documents of [table] signed, each field keeping the value it was signed with. */
    static void sign(Store s, String leaseId, String table, JsonArray posted) {
        if (posted != null) for (com.google.gson.JsonElement d : posted) {
            JsonObject a = s.get(table, Json.str(d.getAsJsonObject(), "id"));
            if (a == null || !leaseId.equals(Json.str(a, "_lease"))) continue;
            Json.obj(a, "attributes").addProperty("status", "signed");
            JsonArray els = Json.arr(d.getAsJsonObject(), "elements");
            if (els != null) for (com.google.gson.JsonElement e : els)
                for (com.google.gson.JsonElement mine : Json.arr(a, "_elements"))
                    if (Json.str(mine.getAsJsonObject(), "token").equals(Json.str(e.getAsJsonObject(), "token")))
                        mine.getAsJsonObject().add("prefilled_value", e.getAsJsonObject().get("prefilled_value"));
        }
    }

    private static String keyOf(JsonObject f) {
        return Json.str(f, "id");
    }

    static List<JsonObject> transactionsOf(Store s, Store.User u, Http.Req q) {
        String status = q.q("filter[status]");
        String category = AuthRoutes.firstNonNull(q.q("filter[item_category]"), q.q("filter[category]"));
        String from = isoDate(q.q("filter[date][gte]")), to = isoDate(q.q("filter[date][lte]"));
        String itemId = q.q("filter[item_id]"), account = q.q("filter[account_id]");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.owned("transactions", u)) {
            JsonObject a = Json.obj(t, "attributes");
            if (status != null && !status.isEmpty()) {
                boolean ok = false;
                for (String st : status.split(",")) if (st.trim().equals(Json.str(a, "status")) || ("unpaid".equals(st) && Json.integer(a, "status") != PAID) || ("paid".equals(st) && Json.integer(a, "status") == PAID)
                        // overdue: unpaid past its due date (as the invoice's meta is_overdue says)
                        || ("overdue".equals(st) && Json.integer(a, "status") != PAID && Json.str(a, "date").compareTo(Store.NOW.toLocalDate().toString()) < 0)
                        // with_balance: some of it is left to pay
                        || ("with_balance".equals(st) && Json.dbl(a, "balance") > 0)) ok = true;
                if (!ok) continue;
            }
            if (category != null && !category.isEmpty() && !category.equals(Json.str(a, "item_category")) && !category.equals(Json.str(a, "category"))) continue;
            if (itemId != null && !itemId.isEmpty() && !itemId.equals(Json.str(a, "item_id"))) continue;
            if (account != null && !account.isEmpty() && !account.equals(Json.str(a, "account_id"))) continue;
            if (from != null && Json.str(a, "date").compareTo(from) < 0) continue;
            if (to != null && Json.str(a, "date").compareTo(to) > 0) continue;
            out.add(t);
        }
        String sort = q.q("sort");
        out.sort((x, y) -> Json.str(Json.obj(y, "attributes"), "date").compareTo(Json.str(Json.obj(x, "attributes"), "date")));
        if (sort != null && !sort.startsWith("-")) java.util.Collections.reverse(out);
        return out;
    }

    /** The app sends a date filter as MM/dd/yyyy; the records keep yyyy-MM-dd. */
    static String isoDate(String d) {
        return d != null && d.matches("\\d\\d/\\d\\d/\\d{4}") ? d.substring(6) + "-" + d.substring(0, 2) + "-" + d.substring(3, 5) : d;
    }

    static double outstanding(Store s, Store.User u) {
        double sum = 0;
        for (JsonObject t : s.owned("transactions", u)) {
            JsonObject a = Json.obj(t, "attributes");
            if (Json.integer(a, "status") != PAID && Json.integer(a, "status") != VOID) sum += Json.dbl(a, "balance");
        }
        return sum;
    }

    /** Marks the transaction paid with the given amount. */
    static void pay(Store s, JsonObject t, double amount, String method) {
        JsonObject a = Json.obj(t, "attributes");
        double balance = Math.max(0, Json.dbl(a, "balance") - amount);
        a.addProperty("balance", balance);
        a.addProperty("paid", Json.dbl(a, "paid") + amount);
        a.addProperty("status", balance <= 0.001 ? PAID : PARTIAL);
        addPayment(s, Json.integer(t, "id"), amount, Store.NOW.toLocalDate().toString(), method);
    }

    static JsonObject recurringJson(Store s, JsonObject rec) {
        JsonObject o = Store.strip(rec);
        // Autopay's dates (MM/dd/yyyy): the first run for each "days before due" choice, and the last possible end.
        JsonObject autopayMeta = Json.obj(Json.obj(o, "meta"), "autopay");
        if (autopayMeta != null) {
            java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy");
            java.time.LocalDate next = java.time.LocalDate.parse(Json.str(rec, "next_post_date"));
            JsonObject initiation = new JsonObject();
            for (int d : new int[]{0, 3, 5, 7, 10}) initiation.addProperty(String.valueOf(d), next.minusDays(d).format(f));
            autopayMeta.add("dates", Json.o("maxEndDate", java.time.LocalDate.parse(Json.str(rec, "end_date")).format(f), "nextInitiationDates", initiation));
        }
        for (JsonObject ap : s.table("autopays").values())
            if (Json.str(rec, "id").equals(Json.str(ap, "recurring_id")) && Json.bool(ap, "is_enabled")) o.add("autopay", Store.strip(ap));
        return o;
    }

    static void register(Http.Router r, Store s) {
        r.get("leases", q -> {
            Store.User u = s.requireUser(q);
            List<JsonObject> all = s.owned("leases", u);
            int page = q.qInt("page", 1), take = q.qInt("take", 20);
            List<JsonObject> data = new ArrayList<>(), inc = new ArrayList<>();
            for (JsonObject l : Json.page(all, page, take)) data.add(leaseResource(s, q, l, inc));
            JsonObject doc = Json.document(Json.list(data), inc);
            doc.add("meta", Json.pageMeta(page, take, all.size()));
            return doc;
        });

        r.get("leases/{lease_id}", q -> {
            Store.User u = s.requireUser(q);
            JsonObject l = ownLease(s, u, q.param("lease_id"));
            List<JsonObject> inc = new ArrayList<>();
            return Json.document(leaseResource(s, q, l, inc), inc);
        });

        r.post("tenant/rentals/{lease_id}/sign", q -> {
            Store.User u = s.requireUser(q);
            JsonObject l = ownLease(s, u, q.param("lease_id"));
            l.addProperty("_signed", true);
            Json.obj(l, "attributes").addProperty("lease_status", 0);
            s.put("lease_signatures", q.param("lease_id"), q.bodyObj().deepCopy());
            // Each signed agreement keeps the values its fields were signed with.
            sign(s, q.param("lease_id"), "agreements", Json.arr(q.bodyObj(), "agreements"));
            return new JsonObject();
        });

        r.post("rentals/{lease_id}/notices/sign", q -> {
            Store.User u = s.requireUser(q);
            JsonObject l = ownLease(s, u, q.param("lease_id"));
            s.put("notice_signatures", s.newId(), Json.o("_lease", q.param("lease_id"), "body", q.bodyObj().deepCopy()));
            sign(s, q.param("lease_id"), "notices", Json.arr(Json.obj(Json.obj(q.bodyObj(), "data"), "attributes"), "notices"));
            l.addProperty("_notices_signed", true);
            return new JsonObject();
        });

        r.get("tenant/leases/{lease_id}/transactions", q -> {
            Store.User u = s.requireUser(q);
            JsonObject l = ownLease(s, u, q.param("lease_id"));
            JsonObject rent = null;
            for (JsonObject rec : s.table("recurrings").values())
                if (Json.str(l, "id").equals(Json.str(rec, "_lease"))) rent = recurringJson(s, rec);
            return Json.o("rent", rent, "additional", Json.a());
        });

        r.get("tenant/transactions/recurrings/{recurring_id}", q -> {
            s.requireUser(q);
            return recurringJson(s, s.need("recurrings", q.param("recurring_id")));
        });

        r.post("transactions/recurrings/{recurring_id}/next_invoice", q -> {
            Store.User u = s.requireUser(q);
            JsonObject rec = s.need("recurrings", q.param("recurring_id"));
            if (!Json.bool(Json.obj(Json.obj(Json.obj(rec, "meta"), "rules"), "can_post_next_invoice"), "allowed"))
                throw new Http.ApiError(422, "not_allowed", "The next invoice can't be posted yet.");
            int id = s.newId();
            JsonObject lease = s.get("leases", Json.str(rec, "_lease"));
            Store.Listing l = lease == null ? null : s.listings.get(Json.integer(lease, "_listing"));
            double amount = Json.dbl(rec, "amount");
            String date = Json.str(rec, "next_post_date");
            s.put("transactions", id, Json.o("id", id, "_owner", u.id, "_lease", Json.integer(rec, "_lease"), "_property", l == null ? null : l.propertyId,
                    "attributes", Json.o("status", UNPAID, "created_at", Store.now(), "amount", amount, "balance", amount, "paid", 0.0,
                            "name", "Rent", "date", date, "account_id", RENT_ACCOUNT, "currency", "usd", "category", "income", "item_category", "PropertyUnitLease",
                            "user_payer_id", String.valueOf(u.id), "item_id", Json.str(rec, "_lease"), "is_recurring", true, "user_id", Json.integer(rec, "user_id"))));
            rec.addProperty("last_date", date);
            rec.addProperty("next_post_date", java.time.LocalDate.parse(date).plusMonths(1).toString());
            // An invoice posted ahead of its date: no other post until that date comes.
            Json.obj(Json.obj(Json.obj(rec, "meta"), "rules"), "can_post_next_invoice").addProperty("allowed", date.compareTo(Store.NOW.toLocalDate().toString()) <= 0);
            // The answer carries the posted invoice, as the app's LeaseRecurring reads it.
            JsonObject posted = Json.obj(s.get("transactions", id), "attributes").deepCopy();
            posted.addProperty("id", id);
            posted.add("meta", Json.o("is_overdue", date.compareTo(Store.NOW.toLocalDate().toString()) < 0, "is_latefee", false));
            JsonObject answer = recurringJson(s, rec);
            answer.add("transactions", Json.a(posted));
            return answer;
        });

        r.get("tenant/rentals/balance", q -> {
            Store.User u = s.requireUser(q);
            return Json.o("balances", Json.o("transactions_outstanding", Json.o("total", outstanding(s, u))));
        });

        r.get("transactions", q -> {
            Store.User u = s.requireUser(q);
            List<JsonObject> all = transactionsOf(s, u, q);
            int page = q.qInt("page", 1), take = q.qInt("take", 20);
            List<JsonObject> data = new ArrayList<>(), inc = new ArrayList<>();
            for (JsonObject t : Json.page(all, page, take)) data.add(transactionResource(s, t, inc));
            JsonObject doc = Json.document(Json.list(data), inc);
            doc.add("meta", Json.pageMeta(page, take, all.size()));
            return doc;
        });

        r.get("transactions/payments", q -> {
            Store.User u = s.requireUser(q);
            String tid = q.q("filter[transaction_id]");
            List<JsonObject> data = new ArrayList<>(), inc = new ArrayList<>();
            for (JsonObject p : s.table("transaction_payments").values()) {
                JsonObject t = s.get("transactions", Json.str(p, "_transaction"));
                if (t == null || Json.integer(t, "_owner") != u.id) continue;
                if (tid != null && !tid.equals(Json.str(p, "_transaction"))) continue;
                JsonObject pr = Json.resource("transaction_payment", Json.str(p, "id"), Json.obj(p, "attributes").deepCopy());
                // Each payment carries its receipt (an image file), made on the payment's day in the tenant's zone.
                String name = "receipt-" + Json.str(p, "id") + ".png", url = ListingRoutes.base(q) + "media/" + name;
                String made = Store.iso(java.time.LocalDate.parse(Json.str(Json.obj(p, "attributes"), "date")).atStartOfDay(java.time.ZoneId.of(u.timeZone)));
                JsonObject size = Json.o("url", url, "height", 300, "width", 300);
                JsonObject receipt = Json.resource("file", "rcpt-" + Json.str(p, "id"), Json.o("name", name, "base_name", name, "ext", "png",
                        "is_image", true, "file_url", url, "token", "rcpt-" + Json.str(p, "id"), "size", 1024, "type", 0, "created_at", made, "updated_at", made));
                Json.meta(receipt, Json.o("sizes", Json.o("tiny", size, "preview", size, "original", size), "file_url", url));
                Json.hasMany(pr, "files", java.util.List.of(receipt));
                inc.add(receipt);
                data.add(pr);
            }
            return Json.document(Json.list(data), inc);
        });

        r.get("transactions/{transaction_id}", q -> {
            Store.User u = s.requireUser(q);
            JsonObject t = s.get("transactions", q.param("transaction_id"));
            if (t == null || Json.integer(t, "_owner") != u.id) throw new Http.ApiError(404, "not_found", "No transaction " + q.param("transaction_id"));
            List<JsonObject> inc = new ArrayList<>();
            return Json.document(transactionResource(s, t, inc), inc);
        });

        r.get("payments/{token}/print", q -> {
            s.requireUser(q);
            return Json.o("file_url", ListingRoutes.base(q) + "media/receipt-" + q.param("token") + ".png", "url",
                    ListingRoutes.base(q) + "media/receipt-" + q.param("token") + ".png");
        });

        r.post("tenant/transactions/recurrings/autopay", q -> {
            Store.User u = s.requireUser(q);
            JsonObject b = q.bodyObj();
            if (Json.integer(b, "recurring_id") == null) throw Http.ApiError.field("recurring_id", "The recurring field is required.");
            if (Json.integer(b, "source_id") == null) throw Http.ApiError.field("source_id", "Choose a payment method.");
            int id = s.newId();
            JsonObject ap = b.deepCopy();
            endDateAsServed(ap);
            ap.addProperty("id", id);
            ap.addProperty("_owner", u.id);
            ap.addProperty("is_enabled", true);
            s.put("autopays", id, ap);
            return Store.strip(ap);
        });

        r.put("tenant/transactions/recurrings/autopay/{recurring_id}", q -> {
            JsonObject ap = autopayOf(s, q);
            Json.merge(ap, q.bodyObj());
            endDateAsServed(ap);
            ap.addProperty("is_enabled", true);
            return Store.strip(ap);
        });

        r.post("tenant/transactions/recurrings/autopay/{recurring_id}/disable", q -> {
            JsonObject ap = autopayOf(s, q);
            ap.addProperty("is_enabled", false);
            return Store.strip(ap);
        });

        // ---- rent reporting ----
        r.get("tenant/credit_bureaus/subscriptions", q -> {
            Store.User u = s.requireUser(q);
            String lease = q.q("filter[lease_id]");
            for (JsonObject sub : s.owned("credit_subscriptions", u))
                if (!Json.bool(sub, "_cancelled") && (lease == null || lease.equals(Json.str(Json.obj(sub, "attributes"), "lease_id")))) {
                    // include=subscription: its billing, whose period ends on the next monthly anniversary of its start.
                    JsonObject billing = billing(sub);
                    return Json.document(Json.hasOne(subResource(s, sub), "subscription", "subscription", Json.str(billing, "id")), List.of(billing));
                }
            return Json.document(null, null);
        });

        r.post("tenant/credit_bureaus/subscriptions", q -> {
            Store.User u = s.requireUser(q);
            int id = s.newId();
            JsonObject attrs = q.attributes().deepCopy();
            attrs.addProperty("status", "active");
            attrs.addProperty("created_at", Store.now());
            JsonObject sub = Json.o("id", String.valueOf(id), "_owner", u.id, "attributes", attrs);
            s.put("credit_subscriptions", id, sub);
            return Json.document(subResource(s, sub), null);
        });

        r.patch("tenant/credit_bureaus/subscriptions/{subscription_id}", q -> {
            JsonObject sub = ownSub(s, q);
            Json.merge(Json.obj(sub, "attributes"), q.attributes());
            return Json.document(subResource(s, sub), null);
        });

        r.delete("tenant/credit_bureaus/subscriptions/{subscription_id}", q -> {
            JsonObject sub = ownSub(s, q);
            sub.addProperty("_cancelled", true);
            Json.obj(sub, "attributes").addProperty("status", "cancelled");
            Json.obj(sub, "attributes").addProperty("cancel_reason", q.q("reason"));
            return new JsonObject();
        });

        r.get("tenant/credit_bureaus/lease/{lease_id}/back_rent_periods", q -> {
            Store.User u = s.requireUser(q);
            JsonObject lease = ownLease(s, u, q.param("lease_id"));
            // The lease's past rent months: paid ones can be reported as back rent, the others are only shown.
            JsonArray active = new JsonArray(), past = new JsonArray();
            String today = Store.NOW.toLocalDate().toString();
            for (JsonObject t : s.owned("transactions", u)) {
                JsonObject a = Json.obj(t, "attributes");
                if (Json.integer(a, "account_id") != RENT_ACCOUNT || !Json.str(lease, "id").equals(Json.str(t, "_lease"))) continue;
                String date = Json.str(a, "date");
                if (date.compareTo(today) >= 0) continue;
                int status = Json.integer(a, "status");
                JsonObject period = Json.o("date", date, "status", status, "is_latefee", false, "due_at", date, "is_overdue", status != PAID);
                (status == PAID ? active : past).add(period);
            }
            return Json.o("active_periods", active, "past_periods", past);
        });
    }

    /** The app sends the autopay's end date as shown ("Jul 01, 2024"); it is kept and served as MM/dd/yyyy, as the app reads it. */
    static void endDateAsServed(JsonObject ap) {
        String end = Json.str(ap, "end_date");
        if (end == null || end.matches("\\d{2}/\\d{2}/\\d{4}")) return;
        try {
            java.time.LocalDate d = java.time.LocalDate.parse(end, java.time.format.DateTimeFormatter.ofPattern("MMM dd, yyyy", java.util.Locale.ENGLISH));
            ap.addProperty("end_date", d.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        } catch (java.time.format.DateTimeParseException e) {
            throw Http.ApiError.field("end_date", "The end date is not a valid date.");
        }
    }

    static JsonObject autopayOf(Store s, Http.Req q) {
        Store.User u = s.requireUser(q);
        String rid = q.param("recurring_id");
        for (JsonObject ap : s.owned("autopays", u))
            if (rid.equals(Json.str(ap, "recurring_id")) || rid.equals(Json.str(ap, "id"))) return ap;
        throw new Http.ApiError(404, "not_found", "No autopay for " + rid);
    }

    /** The subscription's billing: its status, and the end of the current monthly period counted from its start. */
    static JsonObject billing(JsonObject sub) {
        JsonObject a = Json.obj(sub, "attributes");
        java.time.ZonedDateTime end = java.time.ZonedDateTime.parse(Json.str(a, "created_at"));
        while (!end.isAfter(Store.NOW)) end = end.plusMonths(1);
        return Json.resource("subscription", "billing-" + Json.str(sub, "id"), Json.o("stripe_status", Json.str(a, "status"), "current_period_end", Store.iso(end)));
    }

    /** The subscription as a resource; its meta names the payment method it is paid with. */
    static JsonObject subResource(Store s, JsonObject sub) {
        JsonObject res = Json.resource("credit_bureau_subscription", Json.str(sub, "id"), Json.obj(sub, "attributes").deepCopy());
        // The app names a saved method by its gateway method id (a source's paymentMethods[0]); a source id is taken too.
        String pmId = Json.str(Json.obj(sub, "attributes"), "payment_method_id");
        JsonObject src = s.get("sources", pmId);
        for (JsonObject o : s.table("sources").values())
            if (src == null && pmId != null && pmId.equals(Json.str(Json.arr(o, "paymentMethods").get(0).getAsJsonObject(), "gateway_method_id"))) src = o;
        JsonObject method = src == null ? null : Json.o("id", Json.str(Json.arr(src, "paymentMethods").get(0).getAsJsonObject(), "gateway_method_id"));
        if (method != null && "card".equals(Json.str(src, "type")))
            method.add("card", Json.o("display_brand", Json.str(Json.obj(src, "details"), "card_brand"), "last4", Json.str(src, "last4")));
        else if (method != null)
            method.add("us_bank_account", Json.o("bank_name", Json.str(Json.obj(src, "details"), "bank_name"), "last4", Json.str(src, "last4")));
        return Json.meta(res, Json.o("payment_method", method));
    }

    static JsonObject ownSub(Store s, Http.Req q) {
        Store.User u = s.requireUser(q);
        JsonObject sub = s.get("credit_subscriptions", q.param("subscription_id"));
        if (sub == null || Json.integer(sub, "_owner") != u.id) throw new Http.ApiError(404, "not_found", "No subscription " + q.param("subscription_id"));
        return sub;
    }

    static JsonObject ownLease(Store s, Store.User u, String id) {
        JsonObject l = s.get("leases", id);
        if (l == null || Json.integer(l, "_owner") != u.id) throw new Http.ApiError(404, "not_found", "No lease " + id);
        return l;
    }
}
