// Stand-in for the app's server, for local runs and tests: the small fixed data set made at start.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Creates the start state: one landlord, one tenant, a few listings, and what the tenant has. */
final class Seed {
    private Seed() {}

    static final String TENANT_EMAIL = "tenant@stand-in.test";
    static final String TENANT_PASSWORD = "Password1!";
    static final String LANDLORD_EMAIL = "landlord@stand-in.test";

    static void fill(Store s) {
        Store.User landlord = new Store.User();
        landlord.id = 100;
        landlord.email = LANDLORD_EMAIL;
        landlord.password = "Landlord1!";
        landlord.firstName = "Lena";
        landlord.lastName = "Lindqvist";
        landlord.phone = "+18015550100";
        landlord.role = "landlord";
        landlord.hasActiveOnBoarding = false;
        s.users.put(landlord.id, landlord);

        Store.User tenant = new Store.User();
        tenant.id = 101;
        tenant.email = TENANT_EMAIL;
        tenant.password = TENANT_PASSWORD;
        tenant.firstName = "Tom";
        tenant.lastName = "Tenner";
        tenant.phone = "+18015550101";
        tenant.hasActiveOnBoarding = false;
        tenant.renterProfileId = 700;
        s.users.put(tenant.id, tenant);

        // A tenant whose account asks for a two-factor code at each sign-in.
        Store.User secure = new Store.User();
        secure.id = 102;
        secure.email = "secure@stand-in.test";
        secure.password = TENANT_PASSWORD;
        secure.firstName = "Sara";
        secure.lastName = "Secure";
        secure.hasActiveOnBoarding = false;
        secure.twoFactor = true;
        secure.renterProfileId = 701;
        s.users.put(secure.id, secure);

        // A tenant who has not yet accepted the current terms.
        Store.User terms = new Store.User();
        terms.id = 103;
        terms.email = "terms@stand-in.test";
        terms.password = TENANT_PASSWORD;
        terms.firstName = "Tess";
        terms.lastName = "Terms";
        terms.hasActiveOnBoarding = false;
        terms.acceptedTerms = false;
        terms.renterProfileId = 702;
        s.users.put(terms.id, terms);

        // A tenant whose landlord has turned utilities off on their lease (the lease's modify_utility rule says so).
        Store.User noUtilities = new Store.User();
        noUtilities.id = 104;
        noUtilities.email = "utilities-off@stand-in.test";
        noUtilities.password = TENANT_PASSWORD;
        noUtilities.firstName = "Uma";
        noUtilities.lastName = "Usher";
        noUtilities.hasActiveOnBoarding = false;
        noUtilities.renterProfileId = 703;
        s.users.put(noUtilities.id, noUtilities);

        String[][] rows = {
                // type, title, address, zip, lon, lat, beds, baths, sqft, year, price, cats, small dogs, large dogs
                {"Apartment", "Sunny two-bedroom near the park", "415 E 300 S", "84111", "-111.8790", "40.7610", "2", "1", "850", "1998", "1450", "1", "1", "0"},
                {"House", "Family house with a yard", "1220 S 900 E", "84105", "-111.8650", "40.7410", "3", "2", "1600", "1965", "2350", "1", "1", "1"},
                {"Condo", "Downtown condo with a view", "50 W Broadway", "84101", "-111.8930", "40.7630", "1", "1", "700", "2012", "1650", "0", "0", "0"},
                {"Townhome", "Quiet townhouse by the river", "2100 S 700 W", "84119", "-111.9100", "40.7260", "3", "2.5", "1450", "2005", "1900", "1", "0", "0"},
                {"Apartment", "Studio by the university", "1350 E 200 S", "84102", "-111.8530", "40.7650", "0", "1", "420", "1985", "950", "0", "0", "0"},
        };
        int i = 0;
        for (String[] r : rows) {
            i++;
            Store.Listing l = new Store.Listing();
            l.id = 2000 + i;
            l.uuid = String.format("5a1d0000-0000-4000-8000-%012d", l.id);
            l.partnerListingId = "pl-" + l.id;
            l.landlordId = landlord.id;
            l.type = r[0];
            l.title = r[1];
            l.address1 = r[2];
            l.city = "Salt Lake City";
            l.state = "UT";
            l.zip = r[3];
            l.lon = Double.parseDouble(r[4]);
            l.lat = Double.parseDouble(r[5]);
            l.beds = Integer.parseInt(r[6]);
            l.baths = Double.parseDouble(r[7]);
            l.sqft = Integer.parseInt(r[8]);
            l.yearBuilt = Integer.parseInt(r[9]);
            l.price = Double.parseDouble(r[10]);
            l.deposit = l.price;
            l.cats = r[11].equals("1");
            l.smallDogs = r[12].equals("1");
            l.largeDogs = r[13].equals("1");
            l.applications = i != 3;
            l.description = l.title + ". " + l.beds + " bedroom(s), " + r[7] + " bath(s), " + l.sqft
                    + " sq ft, built " + l.yearBuilt + ". Close to shops and transit.";
            l.amenities = new ArrayList<>(Arrays.asList("Air Conditioning", "Dishwasher", "Parking"));
            if (i % 2 == 0) l.amenities.add("Washer/Dryer");
            for (int p = 1; p <= 3; p++) l.photos.add("media/listing-" + l.id + "-" + p + ".png");
            // The studio also has a video tour.
            if (i == 5) l.videos.add("media/listing-" + l.id + "-tour.mp4");
            // The house's landlord asks applicants to fill out a pet agreement.
            if (i == 2) l.blankDocuments.add("pet-agreement.pdf");
            // The details screen reads this date as "yyyy-MM-dd HH:mm:ss" (UTC).
            l.availableDate = "2024-06-0" + i + " 00:00:00";
            l.unitId = 3000 + i;
            l.propertyId = 4000 + i;
            s.listings.put(l.id, l);
        }
        // The tenant starts with one favourite.
        s.favorites.put(s.nextFavoriteId++, new int[]{tenant.id, 2002});

        MessengerRoutes.seed(s, tenant, landlord);
        ApplicationRoutes.seed(s, tenant, landlord);
        RentRoutes.seed(s, tenant, landlord);
        s.put("leases", 6002, Json.o("id", 6002, "_owner", noUtilities.id, "_listing", 2003, "_signed", true, "_utilities_off", true,
                "attributes", Json.o("name", "50 W Broadway lease", "lease_status", 0, "lease_type", 1, "rent_from", "2024-01-01",
                        "rent_to", "2024-12-31", "user_client_id", 9000 + noUtilities.id)));
        s.put("recurrings", 6102, Json.o("id", 6102, "_owner", noUtilities.id, "_lease", 6002, "user_id", landlord.id, "day", 1,
                "start_date", "2024-01-01", "end_date", "2024-12-31", "next_post_date", "2024-06-01", "details", "Monthly rent", "period", 5,
                "amount", 1650.0, "item_category", "income", "item_id", "rent", "meta", Json.o("status", "active", "nextDate", "2024-06-01")));
        // A tenant whose only lease is a future one (lease_status 1), with its utility's electricity still to set up.
        Store.User future = new Store.User();
        future.id = 105;
        future.email = "future-lease@stand-in.test";
        future.password = TENANT_PASSWORD;
        future.firstName = "Finn";
        future.lastName = "Future";
        future.hasActiveOnBoarding = false;
        future.renterProfileId = 704;
        s.users.put(future.id, future);
        s.put("leases", 6003, Json.o("id", 6003, "_owner", future.id, "_listing", 2004, "_signed", true,
                "attributes", Json.o("name", "2100 S 700 W lease", "lease_status", 1, "lease_type", 1, "rent_from", "2025-01-01",
                        "rent_to", "2025-12-31", "user_client_id", 9000 + future.id)));
        s.put("recurrings", 6103, Json.o("id", 6103, "_owner", future.id, "_lease", 6003, "user_id", landlord.id, "day", 1,
                "start_date", "2025-01-01", "end_date", "2025-12-31", "next_post_date", "2025-01-01", "details", "Monthly rent", "period", 5,
                "amount", 1900.0, "item_category", "income", "item_id", "rent", "meta", Json.o("status", "active", "nextDate", "2025-01-01")));
        s.put("utilities", 8002, Json.o("id", "8002", "_owner", future.id, "_lease", "6003",
                "attributes", Json.o("status", "new", "address", "2100 S 700 W", "created_at", Store.now())));
        s.put("utility_items", 8103, Json.o("id", "8103", "_utility", "8002", "attributes", Json.o("type", "electricity", "name", "Electricity", "status", "incomplete", "is_enabled", true)));
        PaymentRoutes.seed(s, tenant);
        MaintenanceRoutes.seed(s, tenant, landlord);
        OtherRoutes.seed(s, tenant, landlord);
    }

    /** Addresses the geocoding endpoints know. */
    static List<JsonObject> places() {
        List<JsonObject> out = new ArrayList<>();
        out.add(Json.o("place_id", "place-1", "name", "415 E 300 S, Salt Lake City, UT 84111, USA", "zip", "84111",
                "street_address", "415 E 300 S", "city", "Salt Lake City", "state", "UT", "county", "Salt Lake", "country", "US"));
        out.add(Json.o("place_id", "place-2", "name", "1220 S 900 E, Salt Lake City, UT 84105, USA", "zip", "84105",
                "street_address", "1220 S 900 E", "city", "Salt Lake City", "state", "UT", "county", "Salt Lake", "country", "US"));
        out.add(Json.o("place_id", "place-3", "name", "200 Main St, Provo, UT 84601, USA", "zip", "84601",
                "street_address", "200 Main St", "city", "Provo", "state", "UT", "county", "Utah", "country", "US"));
        return out;
    }

    /** Cities the map geocoder knows: name, lon, lat, bbox (w, s, e, n). */
    static final Object[][] CITIES = {
            {"Salt Lake City, Utah, United States", -111.891, 40.7608, new double[]{-112.101, 40.699, -111.740, 40.853}},
            {"Provo, Utah, United States", -111.6585, 40.2338, new double[]{-111.741, 40.184, -111.593, 40.313}},
            {"Denver, Colorado, United States", -104.9903, 39.7392, new double[]{-105.110, 39.614, -104.600, 39.914}},
    };
}
