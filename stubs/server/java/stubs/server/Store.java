// Stand-in for the app's server, for local runs and tests: the in-memory state and its seed data.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the stand-in server knows. A small fixed data set is made at start by {@link Seed};
 * the requests change it. All access is serialised by the server (one request at a time).
 */
final class Store {

    /** A fixed clock, so answers are the same from run to run. */
    static final ZonedDateTime NOW = ZonedDateTime.of(2024, 5, 15, 12, 0, 0, 0, ZoneOffset.UTC);
    static final String DEFAULT_CODE = "123456";

    /** The income verifier finds pay stubs edited (StandInServer.setPayStubsEdited). */
    volatile boolean payStubsEdited;

    static String iso(ZonedDateTime t) {
        return t.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    static String now() {
        return iso(NOW);
    }

    static String date(LocalDate d) {
        return d.toString();
    }

    // ---- users and sessions ----

    static final class User {
        int id;
        String email;
        String password;
        String firstName;
        String lastName;
        String phone;
        String role = "tenant";
        String timeZone = "America/Denver";
        boolean hasActiveOnBoarding = true;
        boolean twoFactor;
        boolean emailVerified = true;
        boolean acceptedTerms = true;
        boolean suspended;
        boolean deleted;
        String pendingEmail;
        String signature;
        String avatarUrl;
        final Set<String> knownDevices = new HashSet<>();
        JsonObject notificationSettings;
        int renterProfileId;

        String name() {
            return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
        }
    }

    /** A session waiting for a new-device or two-factor code. */
    static final class Pending {
        final int userId;
        final String kind;
        final String fingerprint;

        Pending(int userId, String kind, String fingerprint) {
            this.userId = userId;
            this.kind = kind;
            this.fingerprint = fingerprint;
        }
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> accessTokens = new HashMap<>();
    final Map<String, Integer> refreshTokens = new HashMap<>();
    final Map<String, Pending> pending = new HashMap<>();
    /** e-mail (lower case) -> last code sent. */
    final Map<String, String> codes = new HashMap<>();
    /** e-mail (lower case) -> the reset code that was confirmed, for the final reset call. */
    final Map<String, String> resetCodes = new HashMap<>();
    final List<JsonObject> devices = new ArrayList<>();
    /** One-time tokens from a social sign-in, for the follow-up sign-in by token. */
    final Map<String, Integer> socialTokens = new HashMap<>();
    String verificationCode = DEFAULT_CODE;
    int nextId = 1000;
    int tokenSeq = 1;

    int newId() {
        return ++nextId;
    }

    String lastCode(String email) {
        return email == null ? null : codes.get(email.toLowerCase());
    }

    String sendCode(String email) {
        codes.put(email.toLowerCase(), verificationCode);
        return verificationCode;
    }

    User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (!u.deleted && email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    /** Issues an access and a refresh token; returns {access, refresh}. */
    String[] issueTokens(User u) {
        // The access token is a JWT (as the app reads it: "<type> <jwt>", decoded for its expiry), unsigned.
        String access = jwt(u.id, tokenSeq++);
        String refresh = "srt-" + u.id + "-" + (tokenSeq++);
        accessTokens.put(access, u.id);
        refreshTokens.put(refresh, u.id);
        return new String[]{access, refresh};
    }

    /** An unsigned JWT naming user [id], expiring in a year (the login's expires_in). */
    static String jwt(int id, int seq) {
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        long now = System.currentTimeMillis() / 1000;
        String header = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String claims = b64.encodeToString(Json.o("sub", String.valueOf(id), "jti", "sat-" + id + "-" + seq, "iat", now, "exp", now + 31536000L)
                .toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return header + "." + claims + "." + b64.encodeToString("stand-in".getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    JsonObject loginResponse(User u, String redirect) {
        String[] t = issueTokens(u);
        return Json.o("user_id", String.valueOf(u.id), "token_type", "Bearer", "expires_in", 31536000,
                "access_token", t[0], "refresh_token", t[1], "redirect_type", redirect, "email", u.email);
    }

    static String bearer(String header) {
        if (header == null) return null;
        String h = header.trim();
        int sp = h.indexOf(' ');
        return sp >= 0 ? h.substring(sp + 1).trim() : h;
    }

    /** The signed-in user of the request, or null for a guest. */
    User userOf(Http.Req r) {
        String token = bearer(r.header("Authorization"));
        if (token == null || token.isEmpty() || "null".equals(token)) return null;
        Integer id = accessTokens.get(token);
        User u = id == null ? null : users.get(id);
        return u == null || u.deleted ? null : u;
    }

    /** The signed-in user; a guest or a stale token gets 401. */
    User requireUser(Http.Req r) {
        User u = userOf(r);
        if (u == null) throw new Http.ApiError(401, "unauthenticated", "Unauthenticated.");
        return u;
    }

    User landlord() {
        for (User u : users.values()) if ("landlord".equals(u.role)) return u;
        return null;
    }

    // ---- listings ----

    static final class Listing {
        int id;
        String uuid;
        String partnerListingId;
        int landlordId;
        String type;
        String title;
        String description;
        String address1;
        String city;
        String state;
        String zip;
        double lon;
        double lat;
        int beds;
        double baths;
        int sqft;
        int yearBuilt;
        double price;
        double deposit;
        boolean cats;
        boolean smallDogs;
        boolean largeDogs;
        boolean applications = true;
        List<String> amenities = new ArrayList<>();
        List<String> photos = new ArrayList<>();
        /** Video tours (paths under media/), listed after the photos. */
        List<String> videos = new ArrayList<>();
        /** Names of the blank documents the landlord asks applicants to fill out. */
        List<String> blankDocuments = new ArrayList<>();
        String availableDate;
        int unitId;
        int propertyId;
        final Set<Integer> reportedBy = new HashSet<>();

        /** The unit's size as the server's units give it ("size"): square metres (sqft is square feet). */
        double sizeSquareMetres() {
            return sqft / 10.7639;
        }
    }

    final Map<Integer, Listing> listings = new LinkedHashMap<>();
    /** favourite id -> {userId, listingId} */
    final Map<Integer, int[]> favorites = new LinkedHashMap<>();
    int nextFavoriteId = 500;
    final Map<String, JsonObject> savedSearches = new LinkedHashMap<>();
    final List<JsonObject> leads = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();

    Integer favoriteIdOf(User u, int listingId) {
        if (u == null) return null;
        for (Map.Entry<Integer, int[]> e : favorites.entrySet())
            if (e.getValue()[0] == u.id && e.getValue()[1] == listingId) return e.getKey();
        return null;
    }

    Listing listingByAnyId(String id) {
        if (id == null) return null;
        for (Listing l : listings.values())
            if (String.valueOf(l.id).equals(id) || id.equals(l.uuid) || id.equals(l.partnerListingId)) return l;
        return null;
    }

    // ---- generic collections for the other areas (JSON kept in wire shape) ----

    /** Named collections of JSON records by id, e.g. "threads", "applications". */
    final Map<String, Map<String, JsonObject>> tables = new HashMap<>();

    /** The realtime (websocket) side: events pushed to the users' private channels. */
    final Realtime realtime = new Realtime();

    Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    JsonObject put(String table, Object id, JsonObject record) {
        table(table).put(String.valueOf(id), record);
        return record;
    }

    JsonObject get(String table, Object id) {
        return table(table).get(String.valueOf(id));
    }

    JsonObject need(String table, Object id) {
        JsonObject o = get(table, id);
        if (o == null) throw new Http.ApiError(404, "not_found", "No " + table + " " + id);
        return o;
    }

    /** Records of a table owned by the user (field "user_id" or "_owner"). */
    List<JsonObject> owned(String table, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table).values()) {
            Integer owner = Json.integer(o, "_owner");
            if (owner != null && u != null && owner == u.id) out.add(o);
        }
        return out;
    }

    static JsonObject strip(JsonObject o) {
        JsonObject c = o.deepCopy();
        List<String> hidden = new ArrayList<>();
        for (String k : c.keySet()) if (k.startsWith("_")) hidden.add(k);
        for (String k : hidden) c.remove(k);
        return c;
    }

    static JsonArray stripAll(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(strip(o));
        return a;
    }

    Store() {
        Seed.fill(this);
    }
}
