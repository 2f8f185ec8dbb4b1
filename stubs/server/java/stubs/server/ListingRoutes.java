// Stand-in for the app's server, for local runs and tests: listing search, map points, details,
// favourites, saved searches, leads, questions, tours, reports, geocoding and listing pictures.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** rentler/tenant/rentals/*, rentler/leads, listings/{id}, v1/listings/*, geocoding, media. */
final class ListingRoutes {
    private ListingRoutes() {}

    /** The server's own base URL as the client reached it, e.g. http://127.0.0.1:8088/ */
    static String base(Http.Req q) {
        String host = q.header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/";
    }

    static JsonArray media(Http.Req q, Store.Listing l) {
        JsonArray a = new JsonArray();
        int n = 0;
        for (String p : l.photos) {
            n++;
            String url = p.startsWith("http") ? p : base(q) + p;
            a.add(Json.o("mediaItemId", l.id + "-" + n, "type", "Photo", "listingId", String.valueOf(l.id), "title", l.title + " " + n,
                    "url", url, "cdnUrl", url, "smallUrl", url, "mediumUrl", url, "largeUrl", url));
        }
        for (String v : l.videos) {
            n++;
            String url = v.startsWith("http") ? v : base(q) + v;
            // The still of a video is a picture of the same name.
            String still = url.replaceAll("\\.mp4$", ".png");
            a.add(Json.o("mediaItemId", l.id + "-" + n, "type", "Video", "listingId", String.valueOf(l.id), "title", l.title + " video",
                    "url", url, "cdnUrl", url, "smallUrl", still, "mediumUrl", still, "largeUrl", still));
        }
        return a;
    }

    /** A listing as the rentals endpoints send it. */
    static JsonObject details(Http.Req q, Store s, Store.Listing l, Store.User u) {
        Store.User landlord = s.users.get(l.landlordId);
        Integer fav = s.favoriteIdOf(u, l.id);
        // partnerId names the source of the listing: "tc" (the landlord software) or "r" (the rentals partner).
        return Json.o("listingId", l.id, "partnerId", "tc", "status", "Active",
                "ribbonColor", l.applications ? "#2E7D32" : null, "ribbonText", l.applications ? "Accepting applications" : null,
                "createDateUtc", "2024-04-01T00:00:00Z", "updateDateUtc", "2024-05-01T00:00:00Z", "activateDateUtc", "2024-04-02T00:00:00Z",
                "availableDateUtc", l.availableDate, "partnerListingId", l.partnerListingId, "partnerUserId", l.landlordId,
                "applicationFee", 35.0, "partnerPropertyId", String.valueOf(l.propertyId),
                "contactName", landlord == null ? null : landlord.name(), "contactEmail", landlord == null ? null : landlord.email,
                "contactPhone", landlord == null ? null : landlord.phone, "canReceiveTexts", true,
                "type", l.type, "address1", l.address1, "city", l.city, "state", l.state, "zip", l.zip, "country", "US",
                "coordinates", Json.a(l.lon, l.lat), "title", l.title, "description", l.description, "yearBuilt", l.yearBuilt,
                "minSquareFeet", l.sqft, "maxSquareFeet", l.sqft, "minBedrooms", l.beds, "maxBedrooms", l.beds,
                "minBathrooms", l.baths, "maxBathrooms", l.baths, "minPrice", l.price, "maxPrice", l.price,
                "minLeaseLength", 12, "maxLeaseLength", 12, "isMonthToMonth", false, "isRentToOwn", false,
                "allowPets", l.cats || l.smallDogs || l.largeDogs, "petsDescription", l.cats ? "Cats welcome" : null,
                "petsMonthlyFee", 25.0, "petsDeposit", 200.0, "allowSmallDogs", l.smallDogs, "allowLargeDogs", l.largeDogs,
                "allowCats", l.cats, "allowOtherPets", false, "depositAmount", l.deposit, "depositRefundable", l.deposit,
                "depositDescription", "Refundable at move-out", "isOAC", false, "isScreeningRequired", true,
                "amenities", Json.list(l.amenities), "customAmenities", Json.a(), "communityCustomAmenities", Json.a(),
                "mediaItems", media(q, l), "syndicationProviders", Json.a(), "applicationUrl", null,
                "isReported", u != null && l.reportedBy.contains(u.id), "hideInSearch", false, "hideInPreferences", false,
                "isApplicationsEnabled", l.applications, "isVerified", true, "currencyCode", "USD",
                "cableSatelliteUtility", "Tenant", "electricUtility", "Tenant", "garbageUtility", "Landlord", "gasUtility", "Tenant",
                "hoaFeesUtility", "Landlord", "internetUtility", "Tenant", "sewerUtility", "Landlord", "waterUtility", "Landlord",
                "rentersInsuranceUtility", "Tenant", "heatUtility", "Tenant", "rentStyle", "Whole",
                "tenantFavoriteId", fav);
    }

    static JsonObject horizontal(Http.Req q, Store s, Store.Listing l, Store.User u) {
        Integer fav = s.favoriteIdOf(u, l.id);
        return Json.o("listingId", l.id, "latLon", Json.a(l.lat, l.lon), "geohash", Geohash.encode(l.lat, l.lon, 9),
                "isFavorite", fav != null, "minBedrooms", l.beds, "maxBedrooms", l.beds, "minSquareFeet", l.sqft, "maxSquareFeet", l.sqft,
                "minBathrooms", l.baths, "maxBathrooms", l.baths, "mediaItems", media(q, l), "maxPrice", l.price, "minPrice", l.price,
                "address1", l.address1, "city", l.city, "state", l.state, "zip", l.zip, "country", "US", "isLoaded", true,
                "favoriteId", fav, "ribbonText", l.applications ? "Accepting applications" : null, "ribbonColor", l.applications ? "#2E7D32" : null);
    }

    static JsonObject marker(Store s, Store.Listing l, Store.User u) {
        return Json.o("properties", Json.o("listingId", l.id, "price", Json.a((int) l.price), "geohash", Geohash.encode(l.lat, l.lon, 9)),
                "geometry", Json.o("type", "Point", "coordinates", Json.a(l.lon, l.lat)),
                "modifiedPrice", null, "favorite", s.favoriteIdOf(u, l.id) != null);
    }

    /** The listings that pass the search filters of the request, sorted as asked. */
    static List<Store.Listing> search(Store s, Http.Req q) {
        Double w = q.qDouble("Bounds[0]"), so = q.qDouble("Bounds[1]"), e = q.qDouble("Bounds[2]"), n = q.qDouble("Bounds[3]");
        List<String> types = new ArrayList<>(q.qAll("PropertyTypes[]"));
        types.addAll(q.qAll("PropertyTypes"));
        Double minPrice = q.qDouble("MinPrice"), maxPrice = q.qDouble("MaxPrice");
        Double minBeds = q.qDouble("MinBedrooms"), maxBeds = q.qDouble("MaxBedrooms");
        Double minBaths = q.qDouble("MinBathrooms"), maxBaths = q.qDouble("MaxBathrooms");
        Double minSq = q.qDouble("MinSquareFeet"), maxSq = q.qDouble("MaxSquareFeet");
        Double minYear = q.qDouble("MinYearBuilt"), maxYear = q.qDouble("MaxYearBuilt");
        boolean cats = isTrue(q.qi("AreCatsAllowed")), small = isTrue(q.qi("AreSmallDogsAllowed")), large = isTrue(q.qi("AreLargeDogsAllowed"));
        boolean accepting = isTrue(q.qi("isAcceptingApplications"));
        List<Store.Listing> out = new ArrayList<>();
        for (Store.Listing l : s.listings.values()) {
            if (w != null && so != null && e != null && n != null) {
                if (l.lon < Math.min(w, e) || l.lon > Math.max(w, e) || l.lat < Math.min(so, n) || l.lat > Math.max(so, n)) continue;
            }
            if (!types.isEmpty() && types.stream().noneMatch(t -> t.equalsIgnoreCase(l.type))) continue;
            if (minPrice != null && l.price < minPrice) continue;
            if (maxPrice != null && l.price > maxPrice) continue;
            if (minBeds != null && l.beds < minBeds) continue;
            // 5 stands for "5 and more" in the app's filters.
            if (maxBeds != null && maxBeds < 5 && l.beds > maxBeds) continue;
            if (minBaths != null && l.baths < minBaths) continue;
            if (maxBaths != null && maxBaths < 5 && l.baths > maxBaths) continue;
            if (minSq != null && l.sqft < minSq) continue;
            if (maxSq != null && l.sqft > maxSq) continue;
            if (minYear != null && l.yearBuilt < minYear) continue;
            if (maxYear != null && l.yearBuilt > maxYear) continue;
            if (cats && !l.cats) continue;
            if (small && !l.smallDogs) continue;
            if (large && !l.largeDogs) continue;
            if (accepting && !l.applications) continue;
            out.add(l);
        }
        String sort = q.qi("SortType");
        Comparator<Store.Listing> c = null;
        if (sort != null) {
            String st = sort.toLowerCase();
            if (st.contains("price") && (st.contains("desc") || st.contains("high"))) c = Comparator.comparingDouble((Store.Listing l) -> l.price).reversed();
            else if (st.contains("price")) c = Comparator.comparingDouble(l -> l.price);
            else if (st.contains("bed")) c = Comparator.comparingInt((Store.Listing l) -> l.beds).reversed();
            else if (st.contains("new") || st.contains("date")) c = Comparator.comparing((Store.Listing l) -> l.availableDate).reversed();
        }
        if (c != null) out.sort(c);
        return out;
    }

    static boolean isTrue(String v) {
        return v != null && (v.equalsIgnoreCase("true") || v.equals("1"));
    }

    static Store.Listing need(Store s, String id) {
        Store.Listing l = s.listingByAnyId(id);
        if (l == null) throw new Http.ApiError(404, "not_found", "No listing " + id);
        return l;
    }

    static JsonObject favoritesPage(Http.Req q, Store s, Store.User u) {
        int limit = q.qInt("Limit", 100);
        int page = q.qInt("Page", 1);
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<Integer, int[]> e : s.favorites.entrySet()) {
            if (e.getValue()[0] != u.id) continue;
            Store.Listing l = s.listings.get(e.getValue()[1]);
            if (l == null) continue;
            items.add(Json.o("tenantFavoriteId", e.getKey(), "listingId", l.id, "listing", details(q, s, l, u)));
        }
        int total = items.size();
        return Json.o("items", Json.list(Json.page(items, page, limit)), "page", page,
                "totalPages", Math.max(1, (total + limit - 1) / Math.max(1, limit)), "limit", limit, "totalItems", total);
    }

    static JsonObject savedSearchResource(JsonObject rec) {
        JsonObject attrs = Json.o("name", Json.str(rec, "name"), "filters", rec.get("filters"),
                "created_at", Json.str(rec, "created_at"), "user_id", Json.str(rec, "user_id"));
        return Json.resource("saved_search", Json.str(rec, "id"), attrs);
    }

    static void register(Http.Router r, Store s) {
        r.get("rentler/tenant/rentals/search", q -> {
            Store.User u = s.userOf(q);
            List<Store.Listing> found = search(s, q);
            int limit = q.qInt("Limit", 20), page = q.qInt("Page", 1);
            List<JsonObject> items = new ArrayList<>();
            for (Store.Listing l : Json.page(found, page, limit)) items.add(details(q, s, l, u));
            int total = found.size();
            return Json.o("items", Json.list(items), "page", page, "totalPages", Math.max(1, (total + limit - 1) / Math.max(1, limit)),
                    "limit", limit, "totalItems", total);
        });

        r.get("rentler/tenant/rentals/search/points", q -> {
            Store.User u = s.userOf(q);
            int limit = q.qInt("Limit", 500);
            JsonArray a = new JsonArray();
            for (Store.Listing l : search(s, q)) if (a.size() < limit) a.add(marker(s, l, u));
            return a;
        });

        r.get("rentler/tenant/rentals/ids", q -> {
            Store.User u = s.userOf(q);
            JsonArray a = new JsonArray();
            List<String> ids = new ArrayList<>(q.qAll("ids[]"));
            ids.addAll(q.qAll("ids"));
            for (String id : ids) {
                Store.Listing l = s.listingByAnyId(id);
                if (l != null) a.add(horizontal(q, s, l, u));
            }
            return a;
        });

        r.get("rentler/tenant/rentals/favorites", q -> favoritesPage(q, s, s.requireUser(q)));

        r.post("rentler/tenant/rentals/favorites/{listing_id}", q -> {
            Store.User u = s.requireUser(q);
            Store.Listing l = need(s, q.param("listing_id"));
            Integer fav = s.favoriteIdOf(u, l.id);
            if (fav == null) {
                fav = s.nextFavoriteId++;
                s.favorites.put(fav, new int[]{u.id, l.id});
            }
            return Json.o("listingId", l.id, "tenantFavoriteId", fav);
        });

        r.delete("rentler/tenant/rentals/favorites/{favorite_id}", q -> {
            Store.User u = s.requireUser(q);
            int id = q.intParam("favorite_id");
            int[] f = s.favorites.get(id);
            if (f == null || f[0] != u.id) {
                // Also accept a listing id, as some screens only know the listing.
                Integer byListing = s.favoriteIdOf(u, id);
                if (byListing == null) throw new Http.ApiError(404, "not_found", "No favourite " + id);
                id = byListing;
            }
            s.favorites.remove(id);
            return new JsonObject();
        });

        r.get("rentler/tenant/rentals/search/saved_searches", q -> {
            Store.User u = s.requireUser(q);
            int limit = q.qInt("filter[limit]", 100);
            List<JsonObject> data = new ArrayList<>();
            List<JsonObject> mine = s.owned("saved_searches", u);
            for (int i = mine.size() - 1; i >= 0 && data.size() < limit; i--) data.add(savedSearchResource(mine.get(i)));
            return Json.document(Json.list(data), null);
        });

        r.post("rentler/tenant/rentals/search/saved_searches", q -> {
            Store.User u = s.requireUser(q);
            JsonObject a = q.attributes();
            String name = Json.str(a, "name");
            if (name == null || name.isBlank()) throw Http.ApiError.field("name", "The name field is required.");
            int id = s.newId();
            JsonObject rec = Json.o("id", String.valueOf(id), "_owner", u.id, "name", name.trim(),
                    "filters", a.has("filters") ? a.get("filters").deepCopy() : new JsonObject(),
                    "created_at", Store.now(), "user_id", String.valueOf(u.id));
            s.put("saved_searches", id, rec);
            return Json.document(savedSearchResource(rec), null);
        });

        r.delete("rentler/tenant/rentals/search/saved_searches/{id}", q -> {
            Store.User u = s.requireUser(q);
            JsonObject rec = s.get("saved_searches", q.param("id"));
            if (rec == null || Json.integer(rec, "_owner") != u.id) throw new Http.ApiError(404, "not_found", "No saved search " + q.param("id"));
            s.table("saved_searches").remove(q.param("id"));
            return new JsonObject();
        });

        r.get("rentler/tenant/rentals/{listing_id}", q -> details(q, s, need(s, q.param("listing_id")), s.userOf(q)));

        r.post("rentler/leads", q -> {
            JsonObject b = q.bodyObj();
            Store.Listing l = need(s, Json.str(b, "listingId"));
            for (String f : new String[]{"email", "firstName", "message"})
                if (Json.str(b, f) == null || Json.str(b, f).isBlank()) throw Http.ApiError.field(f, "The " + f + " field is required.");
            Store.User u = s.userOf(q);
            JsonObject lead = b.deepCopy();
            lead.addProperty("_listing", l.id);
            lead.addProperty("_owner", u == null ? 0 : u.id);
            s.leads.add(lead);
            if (u != null) MessengerRoutes.messageAboutListing(s, u, l, Json.str(b, "message"));
            return new JsonObject();
        });

        r.get("listings/{listing_id}", q -> {
            Store.User u = s.userOf(q);
            Store.Listing l = need(s, q.param("listing_id"));
            Store.User landlord = s.users.get(l.landlordId);
            String photo = l.photos.isEmpty() ? null : base(q) + l.photos.get(0);
            JsonObject res = Json.resource("listings", l.id, Json.o("uuid", l.uuid, "status", 1, "price", l.price,
                    "contact_name", landlord == null ? null : landlord.name(), "contact_phone", landlord == null ? null : landlord.phone,
                    "display_phone", true));
            Json.meta(res, Json.o("public_url", base(q) + "listings/" + l.uuid));
            Json.hasOne(res, "rentler_listing", "rentler_listing", l.partnerListingId);
            Json.hasOne(res, "avatar", "avatar", "av-" + l.id);
            Json.hasOne(res, "unit", "units", l.unitId);
            List<JsonObject> inc = new ArrayList<>();
            inc.add(Json.resource("rentler_listing", l.partnerListingId, Json.o("remote_id", String.valueOf(l.id), "data", details(q, s, l, u))));
            JsonObject size = Json.o("url", photo, "height", 600, "width", 800);
            inc.add(Json.resource("avatar", "av-" + l.id, Json.o("file_url", photo, "token", "av-" + l.id,
                    "sizes", Json.o("tiny", size, "preview", size, "original", size))));
            JsonObject unit = Json.resource("units", l.unitId, Json.o("bedrooms", l.beds, "bathrooms", (int) Math.ceil(l.baths),
                    "size", l.sizeSquareMetres(), "price", l.price, "name", "Unit " + l.unitId, "insurance_is_mobile_home", false));
            Json.hasOne(unit, "listing", "listings", l.id);
            Json.hasOne(unit, "property", "property", l.propertyId);
            inc.add(unit);
            inc.add(property(l));
            return Json.document(res, inc);
        });

        r.post("v1/listings/{partner_listing_id}/tours", q -> question(s, q, "tour"));
        r.post("v1/listings/{partner_listing_id}/questions", q -> question(s, q, "question"));

        r.post("v1/listings/{uuid}/reports", q -> {
            Store.Listing l = need(s, q.param("uuid"));
            JsonObject b = q.bodyObj();
            if (Json.str(b, "message") == null || Json.str(b, "message").isBlank()) throw Http.ApiError.field("message", "The message field is required.");
            if (Json.str(b, "email") == null) throw Http.ApiError.field("email", "The email field is required.");
            Store.User u = s.userOf(q);
            JsonObject rep = b.deepCopy();
            rep.addProperty("_listing", l.id);
            s.reports.add(rep);
            if (u != null) l.reportedBy.add(u.id);
            return new JsonArray();
        });

        r.get("media/{name}", q -> Http.Resp.bytes(200, png(q.param("name")), "image/png"));

        r.get("geocoding/v5/mapbox.places/{query}", q -> geocode(q));
    }

    static JsonObject property(Store.Listing l) {
        return Json.resource("property", l.propertyId, Json.o("address1", l.address1, "type", 1,
                "full_address", l.address1 + ", " + l.city + ", " + l.state + " " + l.zip, "fullAddress",
                l.address1 + ", " + l.city + ", " + l.state + " " + l.zip, "country", "US", "city", l.city, "state", l.state,
                "zip", l.zip, "currency", "USD"));
    }

    static JsonObject question(Store s, Http.Req q, String kind) {
        Store.Listing l = need(s, q.param("partner_listing_id"));
        JsonObject b = q.bodyObj();
        Store.User u = s.userOf(q);
        int id = s.newId();
        JsonObject rec = b.deepCopy();
        rec.addProperty("_kind", kind);
        rec.addProperty("_listing", l.id);
        rec.addProperty("_owner", u == null ? 0 : u.id);
        s.put("listing_questions", id, rec);
        String text = AuthRoutes.firstNonNull(Json.str(b, "message"), Json.str(b, "question"), Json.str(b, "comment"));
        JsonObject thread = u == null ? null : MessengerRoutes.messageAboutListing(s, u, l, text == null ? ("tour".equals(kind) ? "Showing requested" : "Question") : text);
        // A signed-in sender gets the thread the message opened with the landlord.
        return Json.o("id", id, "status", "sent", "success", true, "message", "tour".equals(kind) ? "Showing requested" : "Question sent",
                "thread", thread == null ? null : Json.o("id", Json.integer(thread, "id")));
    }

    /**
     * Replies in the layout of the Mapbox geocoding API, but does less than Mapbox. Mapbox
     * searches its whole place index, scores each result's relevance and requires an access token.
     * This stub never reads a token or any other query parameter. It matches only the seeded
     * cities: by name substring, or, for a "lon,lat" query, by whether the point lies inside a
     * city's box. It gives every hit a relevance of 1.0, and a blank query returns all seeded
     * cities.
     */
    static JsonObject geocode(Http.Req q) {
        String raw = q.param("query");
        if (raw.endsWith(".json")) raw = raw.substring(0, raw.length() - 5);
        JsonArray features = new JsonArray();
        String[] ll = raw.split(",");
        boolean isPoint = ll.length == 2 && ll[0].trim().matches("-?[0-9.]+") && ll[1].trim().matches("-?[0-9.]+");
        for (Object[] c : Seed.CITIES) {
            String name = (String) c[0];
            double[] bbox = (double[]) c[3];
            boolean hit;
            if (isPoint) {
                double lon = Double.parseDouble(ll[0].trim()), lat = Double.parseDouble(ll[1].trim());
                hit = lon >= bbox[0] && lon <= bbox[2] && lat >= bbox[1] && lat <= bbox[3];
            } else {
                hit = raw.isBlank() || name.toLowerCase().contains(raw.toLowerCase().trim());
            }
            if (!hit) continue;
            String city = name.substring(0, name.indexOf(','));
            features.add(Json.o("id", "place." + Math.abs(name.hashCode()), "place_type", Json.a("place"), "relevance", 1.0,
                    "properties", new JsonObject(), "text", city, "place_name", name, "matching_text", city, "matching_place_name", name,
                    "bbox", Json.a(bbox[0], bbox[1], bbox[2], bbox[3]), "center", Json.a(c[1], c[2]),
                    "geometry", Json.o("type", "Point", "coordinates", Json.a(c[1], c[2]))));
        }
        return Json.o("type", "FeatureCollection", "query", Json.a((Object[]) raw.split("\\s+")), "features", features,
                "attribution", "stand-in");
    }

    /** A small PNG of one colour, chosen from the name, so pictures load without the network. */
    static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x406080 + (Math.abs(name.hashCode()) % 0x7F7F7F)));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
