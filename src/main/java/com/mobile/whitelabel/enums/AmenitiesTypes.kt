/*
 * Maps amenity code strings to Android string resource ids for display. Each entry pairs a
 * resource id with its code, and the companion find scans the entries in declaration order to turn
 * a code into an id. Several entries share a code or a resource, so codes and entries do not map
 * one to one.
 */
package com.mobile.whitelabel.enums

import com.tenantcloud.tenant.R

/**
 * customValue holds an R.string resource id, not a count or index; originalValue is the exact
 * lowercase code that find compares against.
 */
enum class AmenitiesTypes(val customValue: Int, val originalValue: String) {
    ALARM(R.string.amenity_alarm, "alarm"),
    FURNISHED(R.string.amenity_furnished, "furnished"),
    /**
     * The code for RENOVATED is "remodeled", so looking up "renovated" matches nothing and returns
     * -1.
     */
    RENOVATED(R.string.amenity_renovated, "remodeled"),
    HARDWOOD_FLOORS(R.string.amenity_hardwood_floors, "hardwood"),
    FIREPLACE(R.string.amenity_fireplace, "fireplace"),
    FRESH_PAINT(R.string.amenity_fresh_paint, "newpaint"),
    DISHWASHER(R.string.amenity_dishwasher, "dishwasher"),
    WALK_IN_CLOSETS(R.string.amenity_walk_in_closets, "walkinclosets"),
    /**
     * Renovated is a separate constant from RENOVATED; it holds the "deck" code and the balcony,
     * deck and patio label, so find("deck") returns R.string.amenity_balcony_deck_patio.
     */
    Renovated(R.string.amenity_balcony_deck_patio, "deck"),
    INTERNET(R.string.amenity_internet, "internetready"),
    FENCED_YARD(R.string.amenity_fenced_yard, "fencedyard"),
    TILE(R.string.amenity_tile, "tile"),
    CARPET(R.string.amenity_carpet, "newcarpet"),
    STORAGE(R.string.amenity_storage, "storage"),
    UNFURNISHED(R.string.amenity_unfurnished, "unfurnished"),
    /**
     * The parking entries from here through PARKING_PRIVATE_LOT use codes that later PARKING_*
     * constants also declare; because these come first, find matches these.
     */
    CALL_FOR_AVAILABILITY(R.string.amenity_parking_call_for_availability, "parkingcallforavailability"),
    COVERED(R.string.amenity_parking_covered, "parkingcovered"),
    DEDICATED_SPOT(R.string.amenity_parking_dedicated_spot, "parkingdedicatedspot"),
    DRIVEWAY(R.string.amenity_parking_driveway, "parkingdriveway"),
    GARAGE(R.string.amenity_parking_garage, "parkinggarage"),
    ON_STREET(R.string.amenity_parking_on_street, "parkingonstreet"),
    PRIVATE_LOT(R.string.amenity_parking_private_lot, "parkingprivatelot"),
    PARKING_OTHER(R.string.amenity_parking_other, "parkingother"),
    PARKING_NONE(R.string.amenity_parking_none, "parkingnone"),
    /**
     * Laundry codes all start with washerdryer, but find compares whole strings, so these never
     * match the bare "washerdryer" held by WASHER_DRYER further down.
     */
    IN_UNIT(R.string.amenity_laundry_in_unit, "washerdryerinunit"),
    ON_SITE(R.string.amenity_laundry_on_site, "washerdryeronsite"),
    HOOK_UPS(R.string.amenity_laundry_hook_ups, "washerdryerhookups"),
    LAUNDRY_OTHER(R.string.amenity_laundry_other, "washerdryerother"),
    LAUNDRY_NONE(R.string.amenity_laundry_none, "washerdryernone"),
    CENTRAL_AIR(R.string.amenity_conditioning_central_air, "centralair"),
    WINDOW_UNIT(R.string.amenity_conditioning_window_unit, "windowunit"),
    EVAPORATIVE_COOLER(R.string.amenity_conditioning_evaporative_cooler, "evaporativecooler"),
    AIR_OTHER(R.string.amenity_conditioning_other, "airconditioningother"),
    AIR_NONE(R.string.amenity_conditioning_none, "airconditioningnone"),
    HANDICAP_ACCESSIBLE(R.string.amenity_handicap_accessible, "handicapaccessible"),
    NEW_COUNTERTOPS(R.string.amenity_upgraded_countertops, "upgradedcountertops"),
    POOL(R.string.amenity_pool, "pool"),
    HOT_TUB(R.string.amenity_hot_tub, "hottub"),
    VIEW(R.string.amenity_view, "view"),
    WASHER_DRYER(R.string.amenity_washer_dryer, "washerdryer"),
    PARKING(R.string.amenity_parking, "parking"),
    /**
     * PARKING_GARAGE through PARKING_PRIVATE_LOT repeat both the code and the resource of GARAGE,
     * ON_STREET, DEDICATED_SPOT, DRIVEWAY, COVERED and PRIVATE_LOT. find therefore returns the
     * same id either way, but it never stops at these constants.
     */
    PARKING_GARAGE(R.string.amenity_parking_garage, "parkinggarage"),
    PARKING_ON_STREET(R.string.amenity_parking_on_street, "parkingonstreet"),
    PARKING_DEDICATED_SPOT(R.string.amenity_parking_dedicated_spot, "parkingdedicatedspot"),
    PARKING_DRIVEWAY(R.string.amenity_parking_driveway, "parkingdriveway"),
    PARKING_COVERED(R.string.amenity_parking_covered, "parkingcovered"),
    PARKING_PRIVATE_LOT(R.string.amenity_parking_private_lot, "parkingprivatelot"),
    AIR_CONDITIONING(R.string.amenity_air_conditioning, "airconditioning"),
    /**
     * Community amenities carry a community prefix in their codes. This keeps COMMUNITY_POOL
     * ("communitypool") apart from POOL ("pool") in find, even though both show
     * R.string.amenity_pool.
     */
    FITNESS_CENTER(R.string.amenity_fitness_center, "communityfitness"),
    TENNIS_COURT(R.string.amenity_tennis_court, "communitytennis"),
    BASKETBALL_COURT(R.string.amenity_basketball_court, "communitybasketball"),
    VOLLEYBALL_COURT(R.string.amenity_volleyball_court, "communityvolleyball"),
    CLUBHOUSE(R.string.amenity_clubhouse, "communityclubhouse"),
    BUSINESS_CENTER(R.string.amenity_business_center, "communitybusinesscenter"),
    PLAYGROUND(R.string.amenity_playground, "communityplayground"),
    ONSITE_LAUNDRY(R.string.amenity_onsite_laundry, "communitylaundry"),
    COMMUNITY_POOL(R.string.amenity_pool, "communitypool"),
    COMMUNITY_HOT_TUB(R.string.amenity_hot_tub, "communityhottub"),
    NEAR_PARK(R.string.amenity_near_park, "communitypark"),
    BBQ_AREA(R.string.amenity_bbq_area, "communitybbq"),
    PET_WASHING_STATION(R.string.amenity_pet_washing_station, "communitypetwashingstation"),
    DOG_PARK(R.string.amenity_dog_park, "communitydogpark"),
    SPLASH_PAD(R.string.amenity_splash_pad, "communitysplashpad"),
    GAME_ROOM(R.string.amenity_game_room, "communitygameroom"),
    THEATER_ROOM(R.string.amenity_theater_room, "communitytheaterroom"),
    ELEVATOR_ACCESS(R.string.amenity_elevator_access, "communityelevatoraccess"),
    CONTROLLED_ACCESS(R.string.amenity_controlled_access, "communitycontrolledaccess"),
    PUBLIC_TRANSIT(R.string.amenity_public_transit, "communitypublictransit"),
    WIFI_IN_COMMON_AREAS(R.string.amenity_wifi_in_common_areas, "communitywifiaccess"),
    ATTACHED_GARAGE(R.string.amenity_attached_garage, "communityattachedgarage"),
    BIKE_LOCKERS_STORAGE(R.string.amenity_bike_lockers_storage, "communitybikelockersstorage"),
    COMMUNITY_GARDEN(R.string.amenity_community_garden, "communitygarden"),
    PARCEL_PENDING(R.string.amenity_parcel_pending, "communityparcelpending"),
    FIRE_PITS(R.string.amenity_fire_pits, "communityfirepits"),
    INTERNET_CAFE(R.string.amenity_internet_cafe, "communityinternetcafe");

    companion object {
        /**
         * Returns the resource id of the first entry whose code equals value exactly, case
         * included, or -1 when none matches. For example, "Pool" gives -1 while "pool" gives
         * R.string.amenity_pool. Callers must check for -1 before using the result as a resource
         * id.
         */
        fun find(value: String) : Int {
            return values().find {
                it.originalValue == value
            }?.customValue ?: -1
        }
    }
}
