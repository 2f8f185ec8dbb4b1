// Stand-in for the app's server, for local runs and tests: saved payment methods, set-up intents,
// coupons and checkout (create, authorise, confirm, capture, transfer) that pays invoices.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** payments/*, stripe/setup_intent, subscription/coupons, transactions/checkout*. */
final class PaymentRoutes {
    private PaymentRoutes() {}

    static void seed(Store s, Store.User tenant) {
        int id = 7001;
        s.put("sources", id, Json.o("id", id, "_owner", tenant.id, "type", "card", "last4", "4242",
                "details", Json.o("owner", Json.o("first_name", tenant.firstName, "last_name", tenant.lastName), "exp_year", 2030,
                        "exp_month", 12, "card_brand", "visa", "funding", "credit"),
                "addons", Json.a(), "paymentMethods", Json.a(Json.o("gateway_method_id", "pm_standin_4242"))));
    }

    static JsonObject checkoutJson(Store s, JsonObject c) {
        JsonObject o = Store.strip(c);
        JsonArray txs = new JsonArray();
        for (JsonElement e : Json.arr(c, "_transactions")) {
            JsonObject t = s.get("transactions", e.getAsString());
            if (t == null) continue;
            JsonObject a = Json.obj(t, "attributes").deepCopy();
            a.addProperty("id", Json.integer(t, "id"));
            int status = Json.integer(a, "status");
            JsonObject can = Json.o("allowed", status == RentRoutes.UNPAID || status == RentRoutes.PARTIAL);
            a.add("meta", Json.o("is_overdue", status != RentRoutes.PAID && Json.str(a, "date").compareTo(Store.NOW.toLocalDate().toString()) < 0, "rules", Json.o("can_pay_card", can, "can_pay_bank", can.deepCopy(),
                    "can_partially_pay_online", can.deepCopy(), "can_purchase_rent_reporting", Json.o("allowed", false))));
            a.add("checkout", Json.o("amount", Json.dbl(Json.obj(c, "_amounts"), Json.str(t, "id"))));
            // the invoice's account, which the checkout rows are titled by
            a.add("account", Json.o("id", Json.integer(a, "account_id"), "name", Json.str(s.get("transaction_accounts", Json.str(a, "account_id")), "name")));
            txs.add(a);
        }
        o.add("transactions", txs);
        return o;
    }

    static JsonObject checkout(Store s, Http.Req q) {
        JsonObject c = s.get("checkouts", q.param("payment_token"));
        if (c == null) throw new Http.ApiError(404, "not_found", "No checkout " + q.param("payment_token"));
        return c;
    }

    static List<String> transactionIds(JsonObject b) {
        List<String> ids = new ArrayList<>();
        for (String key : new String[]{"transactions", "transaction_ids", "ids", "items", "payments"}) {
            JsonArray a = Json.arr(b, key);
            if (a != null) for (JsonElement e : a) {
                if (e.isJsonPrimitive()) ids.add(e.getAsString());
                else if (e.isJsonObject()) {
                    String id = AuthRoutes.firstNonNull(Json.str(e.getAsJsonObject(), "id"), Json.str(e.getAsJsonObject(), "transaction_id"));
                    if (id != null) ids.add(id);
                }
            }
        }
        String one = Json.str(b, "transaction_id");
        if (one != null) ids.add(one);
        return ids;
    }

    static JsonObject newCheckout(Store s, Store.User u, JsonObject b) {
        JsonObject product = Json.obj(b, "product");
        if (product != null && "application_fee".equals(Json.str(product, "key"))) return applicationFeeCheckout(s, u, product);
        if (product != null && ScreeningRoutes.isProduct(Json.str(product, "key"))) return ScreeningRoutes.productCheckout(s, u, product);
        List<String> ids = transactionIds(b);
        double amount = 0;
        JsonArray keep = new JsonArray();
        JsonObject amounts = new JsonObject();
        JsonArray payments = Json.arr(b, "payments");
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);
            JsonObject t = s.get("transactions", id);
            if (t == null || Json.integer(t, "_owner") != u.id) throw Http.ApiError.field("transactions", "Unknown invoice " + id);
            double balance = Json.dbl(Json.obj(t, "attributes"), "balance");
            // a payment row may ask for part of the balance
            Double part = payments != null && i < payments.size() && payments.get(i).isJsonObject() ? Json.dbl(payments.get(i).getAsJsonObject(), "amount") : null;
            double pay = part != null && part > 0 ? Math.min(part, balance) : balance;
            amount += pay;
            amounts.addProperty(id, pay);
            keep.add(id);
        }
        Double asked = Json.dbl(b, "amount");
        if (asked != null && asked > 0) amount = asked;
        String token = "chk-" + s.newId();
        JsonObject c = Json.o("token", token, "_owner", u.id, "_transactions", keep, "_amounts", amounts, "amount", amount, "status", 1,
                "meta", Json.o("fee", 0.0, "total", amount), "sender", Json.o("name", u.name()),
                "receiver", Json.o("name", s.landlord() == null ? "" : s.landlord().name()), "products", Json.a());
        s.put("checkouts", token, c);
        return c;
    }

    /** The fee of the tenant's own draft application, payable once. */
    static JsonObject applicationFeeCheckout(Store s, Store.User u, JsonObject product) {
        JsonObject app = s.get("applications", Json.str(product, "item_id"));
        if (app == null || Json.integer(app, "_owner") != u.id) throw Http.ApiError.field("item_id", "Unknown application " + Json.str(product, "item_id"));
        if (app.get("_transaction") != null && !app.get("_transaction").isJsonNull()) throw Http.ApiError.field("item_id", "The application fee is already paid.");
        double fee = Json.dbl(Json.obj(app, "attributes"), "fee_amount");
        String token = "chk-" + s.newId();
        JsonObject c = Json.o("token", token, "_owner", u.id, "_transactions", Json.a(), "_amounts", new JsonObject(), "_application", Json.str(app, "id"),
                "amount", fee, "status", 1, "meta", Json.o("fee", 0.0, "total", fee), "sender", Json.o("name", u.name()),
                "receiver", Json.o("name", s.landlord() == null ? "" : s.landlord().name()),
                "products", Json.a(Json.o("amount", fee, "item_type", "application_fee", "description", "Application fee", "item_id", Json.integer(app, "id"))));
        s.put("checkouts", token, c);
        return c;
    }

    static JsonObject complete(Store s, JsonObject c, String method) {
        if (Json.integer(c, "status") == 3) return c;
        double left = Json.dbl(c, "amount");
        for (JsonElement e : Json.arr(c, "_transactions")) {
            JsonObject t = s.get("transactions", e.getAsString());
            if (t == null || left <= 0) continue;
            Double asked = Json.obj(c, "_amounts") == null ? null : Json.dbl(Json.obj(c, "_amounts"), e.getAsString());
            double pay = Math.min(left, asked != null ? asked : Json.dbl(Json.obj(t, "attributes"), "balance"));
            RentRoutes.pay(s, t, pay, method);
            left -= pay;
        }
        c.addProperty("status", 3);
        // a paid application fee: the application carries the payment
        JsonObject app = Json.str(c, "_application") == null ? null : s.get("applications", Json.str(c, "_application"));
        if (app != null) app.addProperty("_transaction", s.newId());
        ScreeningRoutes.productsPaid(s, c);
        return c;
    }

    /** An error as the payment provider's API gives it. */
    static Http.Resp stripeError(int status, String type, String message) {
        // Stripe's card errors also carry fields such as code; this error object has only type and
        // message.
        return Http.Resp.json(status, Json.o("error", Json.o("type", type, "message", message)));
    }

    static void register(Http.Router r, Store s) {
        r.get("payments/stripe_connect/sources", q -> {
            Store.User u = s.requireUser(q);
            String type = q.q("type");
            JsonArray list = new JsonArray();
            int cards = 0, banks = 0;
            for (JsonObject src : s.owned("sources", u)) {
                if ("card".equals(Json.str(src, "type"))) cards++; else banks++;
                if (type != null && !type.isEmpty() && !type.equals(Json.str(src, "type"))) continue;
                list.add(Store.strip(src));
            }
            return Json.o("list", list, "meta", Json.o("is_limit_reached", Json.o("bank_account", banks >= 2, "card", cards >= 2),
                    "is_instant_verification_enabled", false));
        });

        r.post("payments/stripe_connect/sources", q -> {
            Store.User u = s.requireUser(q);
            JsonObject b = q.bodyObj();
            String type = Json.str(b, "type");
            if (type == null) throw Http.ApiError.field("type", "The type field is required.");
            int id = s.newId();
            JsonObject details = Json.obj(b, "details") == null ? new JsonObject() : Json.obj(b, "details").deepCopy();
            String last4 = "card".equals(type) ? "4242" : "6789";
            // A source made from a set-up intent takes the account its payment method data named, or the
            // card of the payment method it was made with (its kind too, when the type names the intent).
            JsonArray addons = Json.arr(b, "addons");
            if (addons != null) for (JsonElement a : addons) {
                JsonObject intent = a.isJsonObject() ? s.get("setup_intents", Json.str(a.getAsJsonObject(), "addon_id")) : null;
                JsonObject pm = intent == null || Json.str(intent, "payment_method") == null ? null : s.get("stripe_payment_methods", Json.str(intent, "payment_method"));
                if (pm != null && "setup_intent".equals(type)) type = Json.str(intent, "payment_method_type");
                if (pm != null && Json.obj(pm, "card") != null) {
                    JsonObject card = Json.obj(pm, "card");
                    last4 = Json.str(card, "last4");
                    details.addProperty("card_brand", Json.str(card, "brand"));
                    details.addProperty("exp_month", Json.integer(card, "exp_month"));
                    details.addProperty("exp_year", Json.integer(card, "exp_year"));
                    details.addProperty("funding", Json.str(card, "funding"));
                }
                JsonObject bank = intent == null || Json.obj(intent, "payment_method_data") == null ? null : Json.obj(Json.obj(intent, "payment_method_data"), "us_bank_account");
                String number = bank == null ? null : Json.str(bank, "account_number");
                if (number != null && number.length() >= 4) last4 = number.substring(number.length() - 4);
            }
            JsonObject src = Json.o("id", id, "_owner", u.id, "type", type, "last4", last4, "details", details,
                    "addons", Json.arr(b, "addons") == null ? Json.a() : Json.arr(b, "addons").deepCopy(),
                    "paymentMethods", Json.a(Json.o("gateway_method_id", "pm_standin_" + id)));
            s.put("sources", id, src);
            return Store.strip(src);
        });

        r.delete("payments/stripe_connect/sources/{card_id}", q -> {
            Store.User u = s.requireUser(q);
            JsonObject src = s.get("sources", q.param("card_id"));
            if (src == null || Json.integer(src, "_owner") != u.id) throw new Http.ApiError(404, "not_found", "No payment method " + q.param("card_id"));
            s.table("sources").remove(q.param("card_id"));
            return new JsonObject();
        });

        r.post("stripe/setup_intent", q -> {
            s.requireUser(q);
            int id = s.newId();
            s.put("setup_intents", "seti_standin_" + id, q.bodyObj().deepCopy());
            return Json.o("id", "seti_standin_" + id, "client_secret", "seti_standin_" + id + "_secret_x", "status", "requires_confirmation",
                    "payment_method", AuthRoutes.firstNonNull(q.str("payment_method"), "pm_standin_" + id));
        });

        // The payment provider's API as the payment SDK calls it (stubs/stripe-api points it here): a card
        // payment method made from the typed card, kept so a set-up intent and a saved source can name it.
        r.post("stripe-api/v1/payment_methods", q -> {
            String key = Store.bearer(q.header("Authorization"));
            // Only a publishable key starting with pk_ is accepted here; Stripe also lets secret
            // and restricted keys create payment methods.
            if (key == null || !key.startsWith("pk_")) return stripeError(401, "invalid_request_error", "Invalid API Key provided.");
            String number = q.str("card[number]");
            // Any card number of 12 or more characters passes here, with no digit or checksum
            // check, where Stripe rejects a number that fails the Luhn check with an
            // incorrect_number card error; a type other than card, which Stripe supports for other
            // payment method kinds, gets the same card error here.
            if (!"card".equals(q.str("type")) || number == null || number.length() < 12) return stripeError(402, "card_error", "Your card number is incorrect.");
            // Only Visa, Mastercard and American Express prefixes are told apart; numbers that
            // Stripe reports as Discover, Diners Club, JCB or UnionPay come out as unknown here.
            String brand = number.startsWith("4") ? "visa" : number.matches("^(5[1-5]|2[2-7]).*") ? "mastercard" : number.matches("^3[47].*") ? "amex" : "unknown";
            String id = "pm_standin_" + s.newId();
            // Funding is always credit, the card country always US and livemode always false here,
            // whatever the number or key, while Stripe reports the card's own funding and country
            // and sets livemode by the key's mode; a missing or non-numeric expiry makes
            // Integer.parseInt throw, where Stripe answers with a request error, and a past expiry
            // is not rejected.
            JsonObject pm = Json.o("id", id, "object", "payment_method", "created", System.currentTimeMillis() / 1000, "livemode", false, "type", "card",
                    "billing_details", Json.o("name", q.str("billing_details[name]"), "address", Json.o("line1", q.str("billing_details[address][line1]"),
                            "city", q.str("billing_details[address][city]"), "state", q.str("billing_details[address][state]"),
                            "postal_code", q.str("billing_details[address][postal_code]"), "country", q.str("billing_details[address][country]"))),
                    "card", Json.o("brand", brand, "last4", number.substring(number.length() - 4), "exp_month", Integer.parseInt(q.str("card[exp_month]")),
                            "exp_year", Integer.parseInt(q.str("card[exp_year]")), "funding", "credit", "country", "US"));
            s.put("stripe_payment_methods", id, pm);
            return pm;
        });

        r.post("subscription/coupons", q -> {
            s.requireUser(q);
            String code = AuthRoutes.firstNonNull(q.str("coupon"), q.str("code"), q.str("name"));
            if (code == null || !code.equalsIgnoreCase("WELCOME10")) throw Http.ApiError.field("coupon", "The coupon is not valid.");
            return Json.o("id", "WELCOME10", "name", "WELCOME10", "code", "WELCOME10", "percent_off", 10, "amount_off", null, "valid", true);
        });

        r.post("transactions/checkout", q -> checkoutJson(s, newCheckout(s, s.requireUser(q), q.bodyObj())));

        r.put("transactions/checkout/{payment_token}", q -> {
            s.requireUser(q);
            JsonObject c = checkout(s, q);
            Double amount = Json.dbl(q.bodyObj(), "amount");
            // new amounts per invoice: each at most the invoice's balance; the checkout pays their sum
            JsonArray payments = Json.arr(q.bodyObj(), "payments");
            if (payments != null && amount == null) {
                double sum = 0;
                for (JsonElement e : payments) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject t = s.get("transactions", Json.str(p, "transaction_id"));
                    Double part = Json.dbl(p, "amount");
                    if (t == null || part == null) throw Http.ApiError.field("payments", "Unknown invoice " + Json.str(p, "transaction_id"));
                    if (part <= 0 || part > Json.dbl(Json.obj(t, "attributes"), "balance")) throw Http.ApiError.field("amount", "The amount must be between 0 and the balance.");
                    Json.obj(c, "_amounts").addProperty(Json.str(p, "transaction_id"), part);
                    sum += part;
                }
                amount = sum;
            }
            if (amount != null) {
                if (amount <= 0) throw Http.ApiError.field("amount", "The amount must be greater than 0.");
                c.addProperty("amount", amount);
                Json.obj(c, "meta").addProperty("total", amount);
            }
            return checkoutJson(s, c);
        });

        r.post("transactions/checkout/batch", q -> {
            Store.User u = s.requireUser(q);
            JsonArray out = new JsonArray();
            JsonArray items = Json.arr(q.bodyObj(), "items");
            if (items == null) items = Json.arr(q.bodyObj(), "checkouts");
            if (items == null) items = Json.a(q.bodyObj());
            for (JsonElement e : items) if (e.isJsonObject()) out.add(checkoutJson(s, newCheckout(s, u, e.getAsJsonObject())));
            return out;
        });

        for (String gw : new String[]{"stripe_connect", "stripe_product"}) {
            r.post("payments/" + gw + "/checkout/{payment_token}/authorize", q -> {
                s.requireUser(q);
                JsonObject c = checkout(s, q);
                c.addProperty("status", 2);
                return Json.o("id", "pi_standin_" + Json.str(c, "token"), "token", Json.str(c, "token"), "status", "requires_capture", "client_secret",
                        "pi_standin_" + Json.str(c, "token") + "_secret_x", "payment_intent_id", "pi_standin_" + Json.str(c, "token"),
                        "requires_action", false);
            });
            r.post("payments/" + gw + "/checkout/{payment_token}/capture", q -> {
                s.requireUser(q);
                complete(s, checkout(s, q), "Card ending 4242");
                return new JsonArray();
            });
        }

        r.post("payments/stripe_connect/checkout/{payment_token}/confirm", q -> {
            s.requireUser(q);
            JsonObject c = complete(s, checkout(s, q), "Card ending 4242");
            return Json.o("id", "pi_standin_" + Json.str(c, "token"), "client_secret", "pi_standin_" + Json.str(c, "token") + "_secret_x",
                    "token", Json.str(c, "token"), "status", "succeeded", "requires_action", false);
        });

        r.post("payments/stripe_connect/checkout/{payment_token}/transfer", q -> {
            Store.User u = s.requireUser(q);
            JsonObject c = checkout(s, q);
            String source = AuthRoutes.firstNonNull(q.str("source_id"), q.str("account_id"), q.str("id"));
            JsonObject src = source == null ? null : s.get("sources", source);
            complete(s, c, src == null ? "Bank account" : ("Account ending " + Json.str(src, "last4")));
            return new JsonObject();
        });
    }
}
