// Stand-in for the app's server, for local runs and tests: rental applications, their sections
// (renter profile parts), occupants, answers, signatures, invitations and submission.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** applications/*, renter_profiles/*, tenant/applications*. Applications are JSON:API "application". */
final class ApplicationRoutes {
    private ApplicationRoutes() {}

    /** Renter profile parts: path segment -> JSON:API type and the profile relationship name. */
    static final String[][] PROFILE_PARTS = {
            {"incomes", "renter_profile_income", "incomes"},
            {"emergency_contacts", "renter_profile_emergency_contact", "emergency_contacts"},
            {"vehicles", "renter_profile_vehicle", "vehicles"},
            {"pets", "renter_profile_pet", "pets"},
            {"references", "renter_profile_reference", "references"},
            {"residences", "renter_profile_residence", "residences"},
    };

    static final String[] QUESTIONS = {
            "Have you ever been evicted?", "Do you smoke?", "Have you ever filed for bankruptcy?"};

    static JsonObject profileOf(Store s, Store.User u) {
        JsonObject p = s.get("renter_profiles", u.renterProfileId);
        if (p == null) {
            if (u.renterProfileId == 0) u.renterProfileId = s.newId();
            p = Json.o("id", u.renterProfileId, "_owner", u.id, "attributes", Json.o("email", u.email, "phone", u.phone,
                    "about", null, "birthday", null, "name", Json.o("first", u.firstName, "last", u.lastName)));
            s.put("renter_profiles", u.renterProfileId, p);
        }
        return p;
    }

    static JsonObject profileResource(Store s, JsonObject p, List<JsonObject> included) {
        JsonObject res = Json.resource("renter_profile", Json.str(p, "id"), Json.obj(p, "attributes").deepCopy());
        for (String[] part : PROFILE_PARTS) {
            List<JsonObject> refs = new ArrayList<>();
            for (JsonObject rec : s.table(part[0]).values()) {
                if (!Json.str(p, "id").equals(Json.str(rec, "_profile"))) continue;
                JsonObject r = Json.resource(part[1], Json.str(rec, "id"), Json.obj(rec, "attributes").deepCopy());
                refs.add(r);
                included.add(r);
            }
            Json.hasMany(res, part[2], refs);
        }
        return res;
    }

    static JsonObject newApplication(Store s, Http.Req req, Store.User u, Store.Listing l, String relation, JsonObject root) {
        int id = s.newId();
        JsonObject a = Json.o("id", id, "_owner", u.id, "_listing", l.id, "_root", root == null ? null : Json.integer(root, "id"),
                "attributes", Json.o("status", "draft", "relation", relation, "fee_amount", 35.0, "is_signature_required", true,
                        "disclaimer", "I confirm the information in this application is true and complete.",
                        "preferred_move_in_date", null, "send_invitation", false, "root_id", root == null ? null : Json.integer(root, "id"),
                        "completed_sections", Json.a(), "submitted_at", null, "changed_status_at", Store.now(),
                        "created_at", Store.now(), "customization", customization()));
        s.put("applications", id, a);
        if (root == null) {
            for (String q : QUESTIONS) {
                int aid = s.newId();
                s.put("application_answers", aid, Json.o("id", aid, "_application", id, "question", q,
                        "attributes", Json.o("is_yes", null, "explain", null, "is_answer_required_after_yes", true,
                                "is_answer_required_after_no", false, "is_tick_required", true)));
            }
            // The landlord's blank documents, to be downloaded, filled out and uploaded again (filled_documents).
            JsonArray blank = new JsonArray();
            for (String name : l.blankDocuments)
                blank.add(Json.str(FileRoutes.newFile(s, req, s.users.get(l.landlordId), name, 105, "%PDF-1.4 " + name + ": name, date, signature"), "id"));
            a.add("_blank_documents", blank);
        }
        return a;
    }

    /** The landlord's form set-up for an application: every section asked for; contacts, homes and jobs one record at least. */
    static JsonObject customization() {
        JsonObject req = Json.o("required", true), opt = Json.o("required", false);
        return Json.o(
                "general", Json.o("fields", Json.o("middle_name", opt, "date_of_birth", req, "email", req, "phone", req,
                        "preferred_move_in_date", opt, "about", opt, "photo", opt)),
                "applicants", Json.o("shown", true, "fields", Json.o("first_name", req, "last_name", req, "email", req,
                        "phone", opt, "relationship", opt, "date_of_birth", opt)),
                "pets", Json.o("shown", true, "fields", Json.o("type", req, "name", req, "weight", opt, "breed", opt, "photo", opt)),
                "vehicles", Json.o("shown", true, "fields", Json.o("type", req, "make", req, "model", req, "year", opt,
                        "color", opt, "license_plate", req, "registered_in", opt)),
                "residences", Json.o("shown", true, "minimum_records", 1, "fields", Json.o("address", req, "move_in_out_dates", req,
                        "rent", opt, "landlord_name", opt, "landlord_email", opt, "landlord_phone", opt)),
                "incomes", Json.o("shown", true, "minimum_records", 1, "fields", Json.o("name", req, "position", req, "income", req,
                        "company_address", opt, "office_number", opt, "work_phone", opt, "supervisor_name", opt,
                        "supervisor_email", opt, "supervisor_phone", opt, "start_end_dates", req)),
                "emergency_contacts", Json.o("shown", true, "minimum_records", 1, "fields", Json.o("name", req, "email", opt,
                        "phone", req, "relationship", req, "details", opt)),
                "references", Json.o("shown", true, "minimum_records", 1, "fields", Json.o("name", req, "email", opt,
                        "phone", req, "relationship", req, "years_known", opt)),
                "attachments", Json.o("fields", Json.o("bank_statements", opt, "employment_letters", opt, "pay_stubs", opt,
                        "photo_id_copies", req, "tax_returns", opt, "verification_additional_incomes", opt)));
    }

    static JsonObject ownApplication(Store s, Store.User u, String id) {
        JsonObject a = s.get("applications", id);
        if (a == null || Json.integer(a, "_owner") != u.id || Json.bool(a, "_deleted"))
            throw new Http.ApiError(404, "not_found", "No application " + id);
        return a;
    }

    static JsonObject applicationResource(Store s, Http.Req q, JsonObject a, List<JsonObject> inc) {
        Store.Listing l = s.listings.get(Json.integer(a, "_listing"));
        JsonObject res = Json.resource("application", Json.str(a, "id"), Json.obj(a, "attributes").deepCopy());
        if (l != null) {
            Json.hasOne(res, "property", "property", l.propertyId);
            inc.add(ListingRoutes.property(l));
            Json.hasOne(res, "unit", "units", l.unitId);
            inc.add(Json.resource("units", l.unitId, Json.o("bedrooms", bedroomsKey(l.beds), "bathrooms", bathroomsKey(l.baths),
                    "size", l.sizeSquareMetres(), "price", l.price, "name", "Unit " + l.unitId)));
            Store.User landlord = s.users.get(l.landlordId);
            if (landlord != null) {
                Json.hasOne(res, "landlord", "user", landlord.id);
                inc.add(Json.resource("user", landlord.id, Json.o("name", landlord.name(), "email", landlord.email,
                        "first_name", landlord.firstName, "last_name", landlord.lastName)));
            }
        }
        String rulesId = "rules-" + Json.str(a, "id");
        boolean draft = "draft".equals(Json.str(Json.obj(a, "attributes"), "status"));
        Json.hasOne(res, "rules", "application_rules", rulesId);
        JsonObject rule = Json.o("can_delete", draft, "allowed", draft, "is_allowed", draft);
        // An income verification is asked of (and done on) an application once it is submitted.
        JsonObject income = Json.o("allowed", !draft, "is_allowed", !draft);
        inc.add(Json.resource("application_rules", rulesId, Json.o("unlink_applicant", rule, "income_verification", income, "update", rule)));
        Store.User owner = s.users.get(Json.integer(a, "_owner"));
        if (owner != null) {
            JsonObject p = profileOf(s, owner);
            Json.hasOne(res, "profile", "renter_profile", Json.str(p, "id"));
            inc.add(profileResource(s, p, inc));
        }
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject ans : s.table("application_answers").values()) {
            if (!Json.str(a, "id").equals(Json.str(ans, "_application"))) continue;
            JsonObject ar = Json.resource("application_answer", Json.str(ans, "id"), Json.obj(ans, "attributes").deepCopy());
            String qid = "q-" + Json.str(ans, "id");
            Json.hasOne(ar, "questionText", "application_question_text", qid);
            inc.add(Json.resource("application_question_text", qid, Json.o("text", Json.str(ans, "question"), "question", Json.str(ans, "question"))));
            answers.add(ar);
            inc.add(ar);
        }
        Json.hasMany(res, "answers", answers);
        List<JsonObject> applicants = new ArrayList<>();
        for (JsonObject o : s.table("applications").values()) {
            if (Json.bool(o, "_deleted") || !Json.str(a, "id").equals(Json.str(o, "_root"))) continue;
            JsonObject or = Json.resource("application", Json.str(o, "id"), Json.obj(o, "attributes").deepCopy());
            JsonObject op = s.get("renter_profiles", Json.integer(o, "_profile"));
            if (op != null) {
                Json.hasOne(or, "profile", "renter_profile", Json.str(op, "id"));
                inc.add(profileResource(s, op, inc));
            }
            applicants.add(or);
            inc.add(or);
        }
        Json.hasMany(res, "applicants", applicants);
        String sig = Json.str(a, "_signature");
        if (sig != null) {
            Json.hasOne(res, "tenantSignature", "file", sig);
            JsonObject f = s.get("files", sig);
            if (f != null) inc.add(FileRoutes.fileResource(f));
        }
        Integer thread = Json.integer(a, "_thread");
        if (thread != null) {
            Json.hasOne(res, "thread", "thread", thread);
            inc.add(Json.resource("thread", thread, Json.o("id", thread)));
        }
        Integer txn = Json.integer(a, "_transaction");
        if (txn != null) Json.hasOne(res, "transaction", "transaction", txn);
        for (String rel : new String[]{"blank_documents", "filled_documents"}) {
            List<JsonObject> files = new ArrayList<>();
            JsonArray ids = Json.arr(a, "_" + rel);
            if (ids != null) for (JsonElement fid : ids) {
                JsonObject f = s.get("files", fid.getAsString());
                if (f != null) files.add(FileRoutes.fileResource(f));
            }
            Json.hasMany(res, rel, files);
            inc.addAll(files);
        }
        ScreeningRoutes.addIncomeVerifications(s, res, Json.str(a, "id"), inc);
        ScreeningRoutes.addScreenings(s, res, Json.str(a, "id"), inc);
        JsonObject attrs = Json.obj(a, "attributes");
        Double fee = Json.dbl(attrs, "fee_amount");
        Json.meta(res, Json.o("draft_deletion_at", null, "requestable_screening_package_types", Json.a(),
                "should_pay_fee", txn == null && draft && fee != null && fee > 0));
        return res;
    }

    static JsonObject applicationDoc(Store s, Http.Req q, JsonObject a) {
        List<JsonObject> inc = new ArrayList<>();
        return Json.document(applicationResource(s, q, a, inc), inc);
    }

    static JsonObject invitationResource(Store s, JsonObject inv, List<JsonObject> inc) {
        JsonObject res = Json.resource("application_invitation", Json.str(inv, "id"), Json.obj(inv, "attributes").deepCopy());
        Store.Listing l = s.listings.get(Json.integer(inv, "_listing"));
        if (l != null) {
            Json.hasOne(res, "listing", "listings", l.id);
            inc.add(Json.resource("listings", l.id, Json.o("uuid", l.uuid, "price", l.price, "status", 1)));
        }
        Store.User sender = s.users.get(Json.integer(Json.obj(inv, "attributes"), "sender_id"));
        if (sender != null) {
            Json.hasOne(res, "sender", "user", sender.id);
            inc.add(Json.resource("user", sender.id, Json.o("name", sender.name(), "email", sender.email)));
        }
        return res;
    }

    static void seed(Store s, Store.User tenant, Store.User landlord) {
        profileOf(s, tenant);
        // The landlord invited the tenant to apply for the townhouse.
        Store.Listing l = s.listings.get(2004);
        int id = s.newId();
        s.put("invitations", id, Json.o("id", id, "_owner", tenant.id, "_listing", l.id, "_status", "pending",
                "attributes", Json.o("sender_id", landlord.id, "email", tenant.email, "created_at", Store.now(),
                        "listingId", l.id, "listingTitle", l.title)));
    }

    static void register(Http.Router r, Store s) {
        r.post("applications/apply", q -> {
            Store.User u = s.requireUser(q);
            Store.Listing l = ListingRoutes.need(s, q.str("listing_id"));
            if (!l.applications) throw Http.ApiError.field("listing_id", "This listing does not accept applications.");
            for (JsonObject a : s.owned("applications", u))
                if (!Json.bool(a, "_deleted") && Json.integer(a, "_listing") == l.id && Json.str(a, "_root") == null)
                    return Json.o("application_id", Json.integer(a, "id"));
            return Json.o("application_id", Json.integer(newApplication(s, q, u, l, "applicant", null), "id"));
        });

        r.get("applications", q -> {
            Store.User u = s.requireUser(q);
            List<String> statuses = q.qAll("filter[statuses][]");
            List<JsonObject> data = new ArrayList<>(), inc = new ArrayList<>();
            for (JsonObject a : s.owned("applications", u)) {
                if (Json.bool(a, "_deleted") || Json.str(a, "_root") != null) continue;
                String st = Json.str(Json.obj(a, "attributes"), "status");
                if (!statuses.isEmpty() && !statuses.contains(st) && !statuses.contains(statusCode(st))) continue;
                data.add(applicationResource(s, q, a, inc));
            }
            return Json.document(Json.list(data), inc);
        });

        r.get("applications/{application_id}", q -> applicationDoc(s, q, ownApplication(s, s.requireUser(q), q.param("application_id"))));

        r.patch("applications/{application_id}", q -> {
            JsonObject a = ownApplication(s, s.requireUser(q), q.param("application_id"));
            JsonObject attrs = q.attributes();
            attrs.remove("status");
            Json.merge(Json.obj(a, "attributes"), attrs);
            // The filled-out documents the tenant uploaded (v2/files) replace those held.
            JsonArray filled = Json.arr(Json.obj(q.relationships(), "filled_documents"), "data");
            if (filled != null) {
                JsonArray ids = new JsonArray();
                for (JsonElement f : filled) ids.add(Json.str(f.getAsJsonObject(), "id"));
                a.add("_filled_documents", ids);
            }
            return applicationDoc(s, q, a);
        });

        r.delete("applications/{application_id}", q -> {
            JsonObject a = ownApplication(s, s.requireUser(q), q.param("application_id"));
            a.addProperty("_deleted", true);
            return new JsonObject();
        });

        r.put("applications/{application_id}/sign", q -> {
            Store.User u = s.requireUser(q);
            JsonObject a = ownApplication(s, u, q.param("application_id"));
            JsonObject b = q.bodyObj();
            if (Json.str(b, "initials") == null || Json.str(b, "initials").isBlank())
                throw Http.ApiError.field("initials", "The initials field is required.");
            JsonObject f = FileRoutes.newFile(s, q, u, "signature.png", 15, Json.str(b, "dataUrl"));
            a.addProperty("_signature", Json.str(f, "id"));
            return applicationDoc(s, q, a);
        });

        r.put("applications/{application_id}/submit", q -> {
            JsonObject a = ownApplication(s, s.requireUser(q), q.param("application_id"));
            JsonObject attrs = Json.obj(a, "attributes");
            if (a.get("_signature") == null && Json.bool(attrs, "is_signature_required"))
                throw Http.ApiError.field("signature", "Sign the application before you submit it.");
            attrs.addProperty("status", "submitted");
            attrs.addProperty("submitted_at", Store.now());
            attrs.addProperty("changed_status_at", Store.now());
            return new JsonArray();
        });

        r.put("applications/{application_id}/thread", q -> {
            Store.User u = s.requireUser(q);
            JsonObject a = ownApplication(s, u, q.param("application_id"));
            Integer thread = Json.integer(a, "_thread");
            if (thread == null) {
                Store.Listing l = s.listings.get(Json.integer(a, "_listing"));
                Store.User landlord = s.users.get(l.landlordId);
                JsonObject t = null;
                for (JsonObject x : s.owned("threads", u))
                    if (Json.integer(x, "_other") == landlord.id && MessengerRoutes.TENANT_CHAT.equals(Json.str(x, "_channel"))) t = x;
                if (t == null) t = MessengerRoutes.newThread(s, u, landlord, MessengerRoutes.TENANT_CHAT, null);
                thread = Json.integer(t, "id");
                a.addProperty("_thread", thread);
            }
            return MessengerRoutes.chat(s, s.get("threads", thread), u);
        });

        r.put("applications/{application_id}/answers", q -> {
            JsonObject a = ownApplication(s, s.requireUser(q), q.param("application_id"));
            JsonArray answers = Json.arr(q.bodyObj(), "answers");
            // An answer whose question asks for an explanation after it (yes or no) needs one; then nothing is saved.
            JsonObject missing = new JsonObject();
            if (answers != null) for (int i = 0; i < answers.size(); i++) {
                if (!answers.get(i).isJsonObject()) continue;
                JsonObject in = answers.get(i).getAsJsonObject();
                JsonObject rec = s.get("application_answers", Json.str(in, "id"));
                if (rec == null || in.get("is_yes") == null || in.get("is_yes").isJsonNull()) continue;
                String needs = Json.bool(in, "is_yes") ? "is_answer_required_after_yes" : "is_answer_required_after_no";
                String explain = Json.str(in, "explain");
                if (Json.bool(Json.obj(rec, "attributes"), needs) && (explain == null || explain.isBlank()))
                    missing.add("answers." + i + ".explain", Json.a("The explanation is required."));
            }
            if (missing.size() > 0) throw new Http.ApiError(422, "validation_error", "The given data was invalid.", missing);
            if (answers != null) for (JsonElement e : answers) {
                if (!e.isJsonObject()) continue;
                JsonObject in = e.getAsJsonObject();
                JsonObject rec = s.get("application_answers", Json.str(in, "id"));
                if (rec == null || !Json.str(a, "id").equals(Json.str(rec, "_application"))) continue;
                JsonObject attrs = Json.obj(rec, "attributes");
                for (Map.Entry<String, JsonElement> f : in.entrySet()) if (!f.getKey().equals("id")) attrs.add(f.getKey(), f.getValue().deepCopy());
            }
            return new JsonArray();
        });

        r.post("applications/dependents", q -> {
            Store.User u = s.requireUser(q);
            JsonObject attrs = q.attributes();
            String rootId = AuthRoutes.firstNonNull(Json.str(attrs, "root_id"), relId(q.relationships(), "root"));
            JsonObject root = ownApplication(s, u, rootId);
            // The tenant's own e-mail can't be given for an occupant: they are the applicant.
            if (u.email.equalsIgnoreCase(Json.str(Json.obj(attrs, "new_profile"), "email")))
                throw Http.ApiError.field("new_profile.email", "You can't add yourself as an occupant.");
            Store.Listing l = s.listings.get(Json.integer(root, "_listing"));
            JsonObject occ = newApplication(s, q, u, l, Json.str(attrs, "relation"), root);
            // The occupant's own renter profile, from the name, e-mail, phone and birthday the tenant gave.
            JsonObject given = Json.obj(attrs, "new_profile");
            if (given != null) {
                int pid = s.newId();
                s.put("renter_profiles", pid, Json.o("id", pid, "_owner", u.id, "attributes", Json.o("email", Json.str(given, "email"),
                        "phone", Json.str(given, "phone"), "about", null, "birthday", Json.str(given, "birthday"),
                        "name", given.has("name") ? given.get("name").deepCopy() : null)));
                occ.addProperty("_profile", pid);
                attrs.remove("new_profile");
            }
            Json.merge(Json.obj(occ, "attributes"), attrs);
            Json.obj(occ, "attributes").addProperty("status", "draft");
            return applicationDoc(s, q, occ);
        });

        r.patch("applications/dependents/{application_id}", q -> {
            JsonObject a = ownApplication(s, s.requireUser(q), q.param("application_id"));
            JsonObject attrs = q.attributes();
            attrs.remove("status");
            Json.merge(Json.obj(a, "attributes"), attrs);
            return applicationDoc(s, q, a);
        });

        r.delete("applications/dependents/{application_id}", q -> {
            ownApplication(s, s.requireUser(q), q.param("application_id")).addProperty("_deleted", true);
            return new JsonObject();
        });

        r.put("applications/{applicant_id}/unlink", q -> {
            JsonObject a = ownApplication(s, s.requireUser(q), q.param("applicant_id"));
            a.remove("_root");
            Json.obj(a, "attributes").remove("root_id");
            return new JsonArray();
        });

        for (String[] part : PROFILE_PARTS) {
            String table = part[0], type = part[1], idName = "{id}";
            r.post("renter_profiles/" + table, q -> {
                Store.User u = s.requireUser(q);
                JsonObject p = profileOf(s, u);
                int id = s.newId();
                JsonObject rec = Json.o("id", String.valueOf(id), "_owner", u.id, "_profile", Json.str(p, "id"),
                        "attributes", q.attributes().deepCopy());
                s.put(table, id, rec);
                return Json.document(Json.resource(type, id, Json.obj(rec, "attributes").deepCopy()), null);
            });
            r.patch("renter_profiles/" + table + "/" + idName, q -> {
                JsonObject rec = ownPart(s, q, table);
                Json.merge(Json.obj(rec, "attributes"), q.attributes());
                return Json.document(Json.resource(type, Json.str(rec, "id"), Json.obj(rec, "attributes").deepCopy()), null);
            });
            r.delete("renter_profiles/" + table + "/" + idName, q -> {
                JsonObject rec = ownPart(s, q, table);
                s.table(table).remove(Json.str(rec, "id"));
                return new JsonObject();
            });
        }

        r.patch("renter_profiles/{renter_profile_id}", q -> {
            Store.User u = s.requireUser(q);
            JsonObject p = profileOf(s, u);
            if (!Json.str(p, "id").equals(q.param("renter_profile_id"))) throw new Http.ApiError(404, "not_found", "No renter profile " + q.param("renter_profile_id"));
            Json.merge(Json.obj(p, "attributes"), q.attributes());
            List<JsonObject> inc = new ArrayList<>();
            return Json.document(profileResource(s, p, inc), inc);
        });

        r.put("applications/information_requests/{landlord_request_id}/complete", q -> {
            Store.User u = s.requireUser(q);
            s.put("information_requests_completed", q.param("landlord_request_id"), Json.o("_owner", u.id, "body", q.bodyObj().deepCopy()));
            return new JsonArray();
        });

        r.patch("tenant/applications/invitations/{application_token}/claim", q -> {
            Store.User u = s.requireUser(q);
            String token = q.param("application_token");
            JsonObject found = null;
            for (JsonObject a : s.table("applications").values()) if (token.equals(Json.str(a, "_token"))) found = a;
            if (found == null) throw new Http.ApiError(404, "not_found", "No invitation " + token);
            found.addProperty("_owner", u.id);
            return Json.o("application_id", Json.integer(found, "id"));
        });

        r.get("tenant/applications", q -> {
            Store.User u = s.requireUser(q);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : s.owned("applications", u)) {
                if (Json.bool(a, "_deleted") || Json.str(a, "_root") != null) continue;
                Store.Listing l = s.listings.get(Json.integer(a, "_listing"));
                JsonObject attrs = Json.obj(a, "attributes");
                String photo = l.photos.isEmpty() ? null : ListingRoutes.base(q) + l.photos.get(0);
                list.add(Json.o("id", Json.integer(a, "id"), "unit", Json.o("bathrooms", (int) Math.ceil(l.baths), "bedrooms", l.beds,
                                "id", l.unitId, "price", (int) l.price, "size", l.sizeSquareMetres()),
                        "avatar", Json.o("file_url", photo), "property", Json.o("address1", l.address1, "city", l.city, "state", l.state, "zip", l.zip),
                        "rentlerListingId", String.valueOf(l.id), "created_at", Json.str(attrs, "created_at"), "status", Json.str(attrs, "status"),
                        "meta", Json.o("draft_deletion_at", null, "should_pay_fee", a.get("_transaction") == null && "draft".equals(Json.str(attrs, "status"))),
                        "thread", a.get("_thread") == null ? null : Json.o("id", Json.integer(a, "_thread"))));
            }
            int page = q.qInt("page", 1), take = q.qInt("take", 20);
            int invites = 0;
            for (JsonObject inv : s.owned("invitations", u)) if ("pending".equals(Json.str(inv, "_status"))) invites++;
            return Json.o("list", Json.list(Json.page(list, page, take)), "pagination", MessengerRoutes.pagination(page, take, list.size()),
                    "countInvites", invites, "limit", String.valueOf(take));
        });

        r.get("applications/apply_invitations", q -> {
            Store.User u = s.requireUser(q);
            List<JsonObject> data = new ArrayList<>(), inc = new ArrayList<>();
            for (JsonObject inv : s.owned("invitations", u))
                if ("pending".equals(Json.str(inv, "_status"))) data.add(invitationResource(s, inv, inc));
            return Json.document(Json.list(data), inc);
        });

        r.put("applications/apply_invitations/{invitation_id}/accept", q -> {
            Store.User u = s.requireUser(q);
            JsonObject inv = ownInvitation(s, q, u);
            inv.addProperty("_status", "accepted");
            JsonObject a = newApplication(s, q, u, s.listings.get(Json.integer(inv, "_listing")), "applicant", null);
            return Json.o("application_id", Json.integer(a, "id"));
        });
        r.put("applications/apply_invitations/{invitation_id}/decline", q -> {
            ownInvitation(s, q, s.requireUser(q)).addProperty("_status", "declined");
            return new JsonArray();
        });
        r.put("applications/apply_invitations/{invitation_id}/cancel", q -> {
            ownInvitation(s, q, s.requireUser(q)).addProperty("_status", "cancelled");
            return new JsonArray();
        });
    }

    static JsonObject ownInvitation(Store s, Http.Req q, Store.User u) {
        JsonObject inv = s.get("invitations", q.param("invitation_id"));
        if (inv == null || Json.integer(inv, "_owner") != u.id) throw new Http.ApiError(404, "not_found", "No invitation " + q.param("invitation_id"));
        return inv;
    }

    static JsonObject ownPart(Store s, Http.Req q, String table) {
        Store.User u = s.requireUser(q);
        JsonObject rec = s.get(table, q.param("id"));
        if (rec == null || Json.integer(rec, "_owner") != u.id) throw new Http.ApiError(404, "not_found", "No " + table + " " + q.param("id"));
        return rec;
    }

    static String relId(JsonObject relationships, String name) {
        JsonObject rel = Json.obj(relationships, name);
        JsonObject data = Json.obj(rel, "data");
        return Json.str(data, "id");
    }

    /** A unit's bedrooms as the API codes them: 1 a studio, then one more than the count, 11 for ten or more. */
    static int bedroomsKey(int beds) {
        return Math.min(Math.max(beds, 0), 10) + 1;
    }

    /** A unit's bathrooms as the API codes them, in half steps: 1 none, 2 half, 3 one, 4 one and a half, 5 two, then 7 on (6 unused). */
    static int bathroomsKey(double baths) {
        int halves = (int) Math.round(Math.min(Math.max(baths, 0), 10) * 2);
        return halves <= 4 ? halves + 1 : halves + 2;
    }

    static String statusCode(String status) {
        if (status == null) return "";
        switch (status) {
            case "draft": return "1";
            case "submitted": return "2";
            case "approved": return "3";
            case "declined": return "4";
            default: return status;
        }
    }
}
