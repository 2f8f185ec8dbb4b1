// Stand-in for the app's server, for local runs and tests: tenant screenings (a landlord's
// request, the applicant's information, the renter identity verification questions, the reports)
// and the income verifications a landlord asks of an application (their pay stubs and bank statements).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * v2/screenings/{id}, tenant/screenings/{id}/submit, tenant/screenings/{id}/trans_union/renter_verifications,
 * tenant/trans_union/renter_verifications/{id}/submit, screenings/{id}/cancel, and
 * testing/screenings (a landlord asks the signed-in tenant for a screening) and
 * testing/screenings/{id}/identity_verified (support verified the tenant). Records live in the
 * "screenings" table (its public fields are what tenant/screenings lists).
 * Statuses: 1 waiting submit, 2 in process, 4 ready, 10 requested of the tenant, 12 cancelled.
 * Income verifications: applications/income-verification/{id} (get, patch, submit, report) and
 * testing/income_verifications; an application lists its own (relationship income_verifications).
 * Checkouts of these products (PaymentRoutes hands them here): productCheckout, productsPaid.
 */
final class ScreeningRoutes {
    private ScreeningRoutes() {}

    static JsonObject ownScreening(Store s, Store.User u, String id) {
        JsonObject sc = s.get("screenings", id);
        if (sc == null || Json.integer(sc, "_owner") != u.id) throw new Http.ApiError(404, "not_found", "No screening " + id);
        return sc;
    }

    /** The reports of a ready screening, made from the information the applicant gave. */
    static List<JsonObject> reports(JsonObject sc) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject ap = Json.obj(sc, "_applicant");
        if (ap == null) return out;
        String id = Json.str(sc, "id");
        // The bureau's file on the applicant: the score with its factors, one tradeline (the
        // applicant's stated income's account), and the collections, public records and inquiries
        // the landlord's request carries (none without them).
        JsonObject score = Json.o("ScoreCard", "VantageScore 3.0", "Results", String.valueOf(Json.integer(sc, "_score")),
                "DerogatoryAlert", false, "FileInquiriesImpactedScore", false,
                "Factors", Json.a(Json.o("Rank", "1", "Description", "Length of time accounts have been established")));
        JsonObject applicant = Json.o("FirstName", Json.str(ap, "first_name"), "MiddleName", Json.str(ap, "middle_name"),
                "LastName", Json.str(ap, "last_name"), "SSNMessage", "SSN matches the applicant's records",
                "ScoreModel", Json.o("Code", "VS3", "ScoreName", "VantageScore 3.0", "Score", score),
                "Tradelines", Json.a(Json.o("SubscriberId", "TU-1", "SubscriberName", "Stand-in Bank", "AccountType", "Revolving",
                        "DateOpened", "2015-03-01T12:00:00Z", "DateReported", "2024-05-01T12:00:00Z",
                        "PaymentPattern", "111111111111111111211111")),
                "Collections", file(sc, "_collections"), "PublicRecords", file(sc, "_public_records"), "InquirySubscriber", file(sc, "_inquiries"),
                "ReportRetrievedOn", Store.now());
        // The bureau totals the collections' current balances.
        if (Json.arr(sc, "_collections") != null) {
            int owed = 0;
            for (JsonElement c : file(sc, "_collections")) {
                Integer balance = Json.integer(c.getAsJsonObject(), "CurrentBalance");
                if (balance != null) owed += balance;
            }
            applicant.addProperty("CollectionsCurrentBalanceTotal", owed);
        }
        JsonObject credit = Json.o("$type", "TransUnionShareableCreditReport", "Version", "1.0", "Document", 1,
                "Applicants", Json.a(applicant));
        out.add(Json.resource("trans_union_report", "credit-" + id, Json.o("product", "Credit", "report", credit)));
        for (String product : new String[]{"Criminal", "Eviction"}) {
            JsonObject asurint = Json.o("$type", "TransUnionAsurintReport", "reportNumber", product.toUpperCase() + "-" + id,
                    "completedOn", Store.now());
            // The county search finds one traffic infraction; the other searches are clear.
            if ("Criminal".equals(product)) {
                JsonObject offense = Json.o("description", "Speeding 10 over", "level", "Infraction", "disposition", "Fine paid",
                        "dispositionDate", "2019-08-01");
                JsonObject criminalCase = Json.o("caseNumber", "TR-2019-0142", "fileDate", "2019-07-02",
                        "court", Json.o("name", "Salt Lake Justice Court", "county", "Salt Lake", "state", "UT"), "offenses", Json.a(offense));
                JsonObject region = Json.o("result", "Records found", "location", Json.o("county", "Salt Lake", "state", "UT"),
                        "cases", Json.a(criminalCase));
                JsonObject result = Json.o("jalteTiaRegions", Json.a(region), "nationalExpandedSearchResults", Json.o("regions", Json.a()),
                        "sexOffenderRegistrySearchResults", Json.o("regions", Json.a()));
                asurint.add("criminal", Json.o("criminalSolution", Json.o("searchResults", Json.a(result))));
            }
            out.add(Json.resource("trans_union_report", product.toLowerCase() + "-" + id, Json.o("product", product, "report", asurint)));
        }
        return out;
    }

    /** A list of the bureau's file the screening carries ([key]), a copy; empty when it carries none. */
    static JsonArray file(JsonObject sc, String key) {
        JsonArray a = Json.arr(sc, key);
        return a == null ? new JsonArray() : a.deepCopy();
    }

    static JsonObject screeningDoc(JsonObject sc, boolean withReports) {
        JsonObject attrs = Json.o("application_id", Json.integer(sc, "application_id"), "status", Json.integer(sc, "status"),
                "package_type", Json.str(sc, "package_type"), "created_at", Json.str(sc, "created_at"), "expires_at", Json.str(sc, "_expires_at"),
                "price", Json.dbl(sc, "_price"), "payment_responsible", Json.str(sc, "_payment_responsible"),
                "is_awaiting_renter_identity_verification", Json.bool(sc, "_awaiting_verification"));
        JsonObject res = Json.resource("screening", Json.str(sc, "id"), attrs);
        JsonObject ap = Json.obj(sc, "_applicant");
        Json.meta(res, Json.o("paid", Json.bool(sc, "_paid"), "applicant", ap == null ? null
                : Json.o("first_name", Json.str(ap, "first_name"), "last_name", Json.str(ap, "last_name"))));
        List<JsonObject> reports = withReports && Json.integer(sc, "status") == 4 ? reports(sc) : new ArrayList<>();
        if (withReports) Json.hasMany(res, "reports", reports);
        return Json.document(res, reports);
    }

    static final int PAY_STUBS = 173, BANK_STATEMENTS = 174;

    /** An income verification as a JSON:API resource, its files (and report) added to [inc]. */
    static JsonObject incomeVerificationResource(Store s, JsonObject v, List<JsonObject> inc) {
        JsonObject res = Json.resource("application_income_verification", Json.str(v, "id"), Json.obj(v, "attributes").deepCopy());
        String[][] parts = {{"pay_stubs_files", "_pay_stubs"}, {"bank_statements_files", "_bank_statements"}};
        for (String[] p : parts) {
            List<JsonObject> files = new ArrayList<>();
            JsonArray ids = Json.arr(v, p[1]);
            if (ids != null) for (JsonElement e : ids) {
                JsonObject f = s.get("files", e.getAsString());
                if (f == null) continue;
                JsonObject fr = FileRoutes.fileResource(f);
                files.add(fr);
                inc.add(fr);
            }
            Json.hasMany(res, p[0], files);
        }
        List<JsonObject> reports = new ArrayList<>();
        JsonObject report = Json.obj(v, "_report");
        if (report != null) {
            JsonObject rr = Json.resource("snappt_report", "report-" + Json.str(v, "id"), Json.o("report", report.deepCopy()));
            reports.add(rr);
            inc.add(rr);
        }
        Json.hasMany(res, "reports", reports);
        Json.meta(res, Json.o("paid", Json.bool(v, "_paid")));
        return res;
    }

    /**
     * The verifier's finding once the documents are read: clean (edited while the server says the
     * pay stubs are), and the income the tenant's renter profile states (its incomes summed) as the
     * monthly gross.
     */
    static JsonObject incomeReport(Store s, Store.User u) {
        double monthly = 0;
        String profile = String.valueOf(u.renterProfileId);
        for (JsonObject rec : s.table("incomes").values()) {
            if (!profile.equals(Json.str(rec, "_profile"))) continue;
            Double income = Json.dbl(Json.obj(rec, "attributes"), "income");
            if (income != null) monthly += income;
        }
        return Json.o("result", s.payStubsEdited ? "EDITED" : "CLEAN", "lanvoZoDetails", Json.o("consecutiveDays", 90, "grossDailyIncome", Math.round(monthly * 12 / 365 * 100) / 100.0,
                "grossMonthlyIncome", monthly, "grossYearlyIncome", monthly * 12));
    }

    /** Adds the application's income verifications (relationship income_verifications) to its resource. */
    static void addIncomeVerifications(Store s, JsonObject application, String applicationId, List<JsonObject> inc) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : s.table("income_verifications").values()) {
            if (!applicationId.equals(Json.str(v, "_application"))) continue;
            JsonObject res = incomeVerificationResource(s, v, inc);
            list.add(res);
            inc.add(res);
        }
        Json.hasMany(application, "income_verifications", list);
    }

    /** Adds the screenings landlords asked of the application (relationship screenings) to its resource. */
    static void addScreenings(Store s, JsonObject application, String applicationId, List<JsonObject> inc) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sc : s.table("screenings").values()) {
            if (!applicationId.equals(String.valueOf(Json.integer(sc, "application_id")))) continue;
            JsonObject res = Json.obj(screeningDoc(sc, false), "data");
            list.add(res);
            inc.add(res);
        }
        Json.hasMany(application, "screenings", list);
    }

    static JsonObject ownIncomeVerification(Store s, Store.User u, String id) {
        JsonObject v = s.get("income_verifications", id);
        if (v == null || Json.integer(v, "_owner") != u.id) throw new Http.ApiError(404, "not_found", "No income verification " + id);
        return v;
    }

    /** The tenant's income verification named by its own id or by its application's (the id the app sends after its checkout). */
    static JsonObject ownIncomeVerificationOf(Store s, Store.User u, String id) {
        for (JsonObject v : s.owned("income_verifications", u))
            if (id.equals(Json.str(v, "_application"))) return v;
        return ownIncomeVerification(s, u, id);
    }

    /**
     * The verifier reads the documents once the pay stubs the settings ask for are in: its report
     * (incomeReport) and status ready. Gives whether they were in.
     */
    static boolean readOnceIn(Store s, Store.User u, JsonObject v) {
        Integer min = Json.integer(Json.obj(Json.obj(Json.obj(v, "attributes"), "settings"), "paystub"), "min");
        JsonArray stubs = Json.arr(v, "_pay_stubs");
        if (min != null && (stubs == null || stubs.size() < min)) return false;
        v.add("_report", incomeReport(s, u));
        Json.obj(v, "attributes").addProperty("status", "ready");
        return true;
    }

    static JsonObject incomeVerificationDoc(Store s, JsonObject v) {
        List<JsonObject> inc = new ArrayList<>();
        return Json.document(incomeVerificationResource(s, v, inc), inc);
    }

    /**
     * A checkout of a screening (product key "trans_union") and the income verification added to it
     * ("income_verification"): the tenant pays the landlord who asked for them (the receiver).
     */
    static boolean isProduct(String key) {
        return "trans_union".equals(key) || "income_verification".equals(key);
    }

    static JsonObject productCheckout(Store s, Store.User u, JsonObject product) {
        List<JsonObject> items = new ArrayList<>();
        items.add(product);
        JsonArray more = Json.arr(product, "additional");
        if (more != null) for (JsonElement e : more) items.add(e.getAsJsonObject());
        JsonArray products = new JsonArray();
        double amount = 0;
        for (JsonObject p : items) {
            String key = Json.str(p, "key");
            String itemId = Json.str(p, "item_id");
            double price;
            String description;
            if ("income_verification".equals(key)) {
                price = Json.dbl(Json.obj(ownIncomeVerificationOf(s, u, itemId), "attributes"), "price");
                description = "Income verification";
            } else {
                price = Json.dbl(ownScreening(s, u, itemId), "_price");
                description = "Screening report";
            }
            amount += price;
            products.add(Json.o("amount", price, "item_type", key, "description", description, "item_id", Integer.parseInt(itemId)));
        }
        Store.User landlord = s.landlord();
        String token = "chk-" + s.newId();
        JsonObject c = Json.o("token", token, "_owner", u.id, "_transactions", Json.a(), "_amounts", new JsonObject(), "amount", amount, "status", 1,
                "meta", Json.o("fee", 0.0, "total", amount), "sender", Json.o("name", u.name()),
                "receiver", Json.o("name", landlord.name(), "role", "client", "relation_id", landlord.id, "id", landlord.id), "products", products);
        s.put("checkouts", token, c);
        return c;
    }

    /** A paid checkout marks the screening and income verification it was for as paid. */
    static void productsPaid(Store s, JsonObject c) {
        JsonArray products = Json.arr(c, "products");
        if (products != null) for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            if (!isProduct(Json.str(p, "item_type"))) continue;
            JsonObject rec = "income_verification".equals(Json.str(p, "item_type"))
                    ? ownIncomeVerificationOf(s, s.users.get(Json.integer(c, "_owner")), Json.str(p, "item_id")) : s.get("screenings", Json.str(p, "item_id"));
            if (rec == null) continue;
            rec.addProperty("_paid", true);
            if (Json.integer(rec, "status") != null && Json.integer(rec, "status") == 1 && !Json.bool(rec, "_awaiting_verification"))
                rec.addProperty("status", 4);
        }
    }

    static void register(Http.Router r, Store s) {
        // A landlord asks the tenant's application for an income verification; "pay_stubs" names
        // pay stubs already uploaded (a verification under way).
        r.post("testing/income_verifications", q -> {
            Store.User u = s.requireUser(q);
            JsonObject b = q.bodyObj();
            JsonObject a = ApplicationRoutes.ownApplication(s, u, Json.str(b, "application_id"));
            int id = s.newId();
            JsonArray stubs = new JsonArray();
            JsonArray names = Json.arr(b, "pay_stubs");
            if (names != null) for (JsonElement e : names)
                stubs.add(Json.str(FileRoutes.newFile(s, q, u, e.getAsString(), PAY_STUBS, "%PDF-1.4 pay stub"), "id"));
            JsonObject v = Json.o("id", id, "_owner", u.id, "_application", Json.str(a, "id"), "_pay_stubs", stubs, "_bank_statements", Json.a(),
                    "_paid", false, "attributes", Json.o("application_id", Json.integer(a, "id"),
                            "status", AuthRoutes.firstNonNull(Json.str(b, "status"), "requested_tenant"), "price", 20.0,
                            "payment_responsible", "tenant", "package_type", "income_verification", "created_at", Store.now(),
                            "settings", Json.o("paystub", Json.o("min", 1), "bank_statement", Json.o("min", 0)),
                            "request_additional_documents", Json.a(), "request_details", null));
            if ("ready".equals(Json.str(Json.obj(v, "attributes"), "status"))) v.add("_report", incomeReport(s, u));
            s.put("income_verifications", id, v);
            return Json.o("income_verification_id", id);
        });

        r.get("applications/income-verification/{id}", q -> incomeVerificationDoc(s, ownIncomeVerification(s, s.requireUser(q), q.param("id"))));

        // The tenant's files: relationships pay_stubs_files and bank_statements_files name them.
        r.patch("applications/income-verification/{income_verification_id}", q -> {
            Store.User u = s.requireUser(q);
            JsonObject v = ownIncomeVerification(s, u, q.param("income_verification_id"));
            JsonObject rels = Json.obj(Json.obj(q.bodyObj(), "data"), "relationships");
            String[][] parts = {{"pay_stubs_files", "_pay_stubs"}, {"bank_statements_files", "_bank_statements"}};
            if (rels != null) for (String[] p : parts) {
                JsonObject rel = Json.obj(rels, p[0]);
                JsonArray data = rel == null ? null : Json.arr(rel, "data");
                if (data == null) continue;
                JsonArray ids = new JsonArray();
                for (JsonElement e : data) ids.add(Json.str(e.getAsJsonObject(), "id"));
                v.add(p[1], ids);
            }
            if (!readOnceIn(s, u, v)) Json.obj(v, "attributes").addProperty("status", "updated");
            return incomeVerificationDoc(s, v);
        });

        // The verifier's report as a PDF, once there is one.
        r.get("applications/income-verification/{income_verification_id}/report", q -> {
            JsonObject v = ownIncomeVerification(s, s.requireUser(q), q.param("income_verification_id"));
            JsonObject report = Json.obj(v, "_report");
            if (report == null) throw new Http.ApiError(404, "not_found", "The report is not ready.");
            String text = "%PDF-1.4\n% Income verification " + Json.str(v, "id") + ": " + Json.str(report, "result") + "\n%%EOF\n";
            return Http.Resp.bytes(200, text.getBytes(java.nio.charset.StandardCharsets.UTF_8), "application/pdf");
        });

        r.put("applications/income-verification/{income_verification_id}/submit", q -> {
            Store.User u = s.requireUser(q);
            JsonObject v = ownIncomeVerificationOf(s, u, q.param("income_verification_id"));
            JsonObject settings = Json.obj(Json.obj(v, "attributes"), "settings");
            Integer min = Json.integer(Json.obj(settings, "paystub"), "min");
            if (!readOnceIn(s, u, v))
                throw Http.ApiError.field("pay_stubs_files", "At least " + min + " pay stub(s) are required.");
            return incomeVerificationDoc(s, v);
        });

        // A landlord asks the tenant for a screening (who pays: "landlord" or "tenant"); the bureau's
        // file on the tenant may hold "collections", "public_records" and "inquiries" (the bureau's records).
        r.post("testing/screenings", q -> {
            Store.User u = s.requireUser(q);
            Store.User landlord = s.landlord();
            JsonObject b = q.bodyObj();
            int id = s.newId();
            String payer = AuthRoutes.firstNonNull(Json.str(b, "payment_responsible"), "landlord");
            // The home the screening is for: its application's listing (none without an application).
            JsonObject app = s.get("applications", Json.integer(b, "application_id"));
            Store.Listing l = app == null ? null : s.listings.get(Json.integer(app, "_listing"));
            JsonObject sc = Json.o("id", id, "_owner", u.id, "application_id", Json.integer(b, "application_id"),
                    "package_type", AuthRoutes.firstNonNull(Json.str(b, "package_type"), "trans_union_full_essential"),
                    "landlord", Json.o("id", landlord.id, "firstName", landlord.firstName, "lastName", landlord.lastName, "email", landlord.email),
                    "status", Json.integer(b, "status") == null ? 10 : Json.integer(b, "status"), "created_at", Store.now(),
                    "application", Json.o("id", Json.integer(b, "application_id"), "property", l == null ? null
                            : Json.o("fullAddress", l.address1 + ", " + l.city + ", " + l.state + " " + l.zip)),
                    "_payment_responsible", payer, "_price", 35.0, "_paid", "landlord".equals(payer), "_expires_at", "2024-06-14T12:00:00Z",
                    "_awaiting_verification", false, "_score", 712);
            for (String key : new String[]{"collections", "public_records", "inquiries"})
                if (Json.arr(b, key) != null) sc.add("_" + key, Json.arr(b, key).deepCopy());
            s.put("screenings", id, sc);
            return Json.o("screening_id", id);
        });

        // Support verified the tenant's identity by phone (after too many wrong answers).
        r.put("testing/screenings/{screening_id}/identity_verified", q -> {
            JsonObject sc = ownScreening(s, s.requireUser(q), q.param("screening_id"));
            sc.addProperty("_awaiting_verification", false);
            if (Json.bool(sc, "_paid")) sc.addProperty("status", 4);
            return Json.o("screening_id", Json.integer(sc, "id"));
        });

        r.get("v2/screenings/{screening_id}", q -> {
            JsonObject sc = ownScreening(s, s.requireUser(q), q.param("screening_id"));
            return screeningDoc(sc, "reports".equals(q.q("include")));
        });

        r.put("screenings/{screening_id}/cancel", q -> {
            JsonObject sc = ownScreening(s, s.requireUser(q), q.param("screening_id"));
            sc.addProperty("status", 12);
            return new JsonArray();
        });

        // The applicant's information: the screening waits for submission; the credit bureau asks
        // the renter to verify their identity first.
        r.put("tenant/screenings/{screening_id}/submit", q -> {
            JsonObject sc = ownScreening(s, s.requireUser(q), q.param("screening_id"));
            JsonObject ap = Json.obj(q.bodyObj(), "applicant");
            if (ap == null) throw Http.ApiError.field("applicant", "The applicant field is required.");
            for (String f : new String[]{"first_name", "last_name", "date_of_birth", "ssn"}) {
                String v = Json.str(ap, f);
                if (v == null || v.isBlank()) throw Http.ApiError.field("applicant." + f, "The " + f.replace('_', ' ') + " field is required.");
            }
            sc.add("_applicant", ap.deepCopy());
            sc.addProperty("status", 1);
            sc.addProperty("_awaiting_verification", true);
            return Json.o("payment_responsible", Json.str(sc, "_payment_responsible"),
                    "is_awaiting_renter_identity_verification", true);
        });

        // The identity questions, made from what the applicant told: the year of birth and the city.
        r.post("tenant/screenings/{screening_id}/trans_union/renter_verifications", q -> {
            Store.User u = s.requireUser(q);
            JsonObject sc = ownScreening(s, u, q.param("screening_id"));
            JsonObject ap = Json.obj(sc, "_applicant");
            if (ap == null) throw new Http.ApiError(403, "screenings.applicant_missing", "The applicant information is missing.");
            String dob = AuthRoutes.firstNonNull(Json.str(ap, "date_of_birth"), "");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(19|20)\\d\\d").matcher(dob);
            String year = m.find() ? m.group() : "1990";
            int y = Integer.parseInt(year);
            JsonArray questions = new JsonArray();
            JsonObject right = new JsonObject();
            JsonArray years = new JsonArray();
            int[] offsets = {-2, 0, 3, 5};
            for (int i = 0; i < offsets.length; i++) years.add(Json.o("key", "y" + i, "value", String.valueOf(y + offsets[i])));
            questions.add(Json.o("key", "birth_year", "text", "In which year were you born?", "choices", years));
            right.addProperty("birth_year", "y1");
            JsonObject addr = Json.obj(ap, "address");
            String city = addr == null ? null : Json.str(addr, "city");
            JsonArray cities = new JsonArray();
            cities.add(Json.o("key", "c0", "value", "Boise"));
            cities.add(Json.o("key", "c1", "value", city == null ? "None of the above" : city));
            cities.add(Json.o("key", "c2", "value", "Reno"));
            questions.add(Json.o("key", "city", "text", "In which city is your current address?", "choices", cities));
            right.addProperty("city", "c1");
            int vid = s.newId();
            s.put("renter_verifications", vid, Json.o("id", vid, "_owner", u.id, "_screening", Json.str(sc, "id"), "_right", right));
            return Json.o("id", vid, "due_by", "2024-05-16T12:00:00Z", "questions", questions);
        });

        r.put("tenant/trans_union/renter_verifications/{questions_id}/submit", q -> {
            Store.User u = s.requireUser(q);
            JsonObject v = s.get("renter_verifications", q.param("questions_id"));
            if (v == null || Json.integer(v, "_owner") != u.id) throw new Http.ApiError(404, "not_found", "No verification " + q.param("questions_id"));
            JsonObject right = Json.obj(v, "_right");
            JsonArray answers = Json.arr(q.bodyObj(), "answers");
            int correct = 0;
            if (answers != null) for (JsonElement e : answers) {
                JsonObject a = e.getAsJsonObject();
                if (Json.str(a, "choice_key") != null && Json.str(a, "choice_key").equals(Json.str(right, Json.str(a, "key")))) correct++;
            }
            JsonObject sc = s.need("screenings", Json.str(v, "_screening"));
            if (correct < right.size()) {
                // Three wrong tries end the automatic verification: the tenant calls support.
                int attempts = (Json.integer(sc, "_attempts") == null ? 0 : Json.integer(sc, "_attempts")) + 1;
                sc.addProperty("_attempts", attempts);
                if (attempts >= 3) throw new Http.ApiError(422, "too_many_attempts", "Too many attempts: call support to verify your identity.");
                throw new Http.ApiError(422, "incorrect_answers", "The answers do not match the credit bureau's records.");
            }
            sc.addProperty("_awaiting_verification", false);
            // Once verified (and paid) the bureau makes the reports; unpaid, it waits for the payment.
            if (Json.bool(sc, "_paid")) sc.addProperty("status", 4);
            return new JsonArray();
        });
    }
}
