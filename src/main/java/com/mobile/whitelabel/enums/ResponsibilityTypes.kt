/*
 * Catalogues service categories as pairs of a numeric string key and a display label. Entries are
 * grouped under parent categories, and each group's keys cluster around its parent's key, such as
 * parent 150 with children 151 to 162. fromKey turns a key back into an entry and never returns
 * null, falling back to UNKNOWN. Labels repeat across entries, so only the key identifies an
 * entry.
 */
package com.mobile.whitelabel.enums

enum class ResponsibilityTypes(
    val key: String,
    val value: String
) {
    /**
     * Declared before the grouped sections and belongs to none of them; its key 87 lies inside the
     * range used by the general provider entries.
     */
    TAX_PREPARATION("87", "Tax Preparation"),

    //Parent categories
    CLEANING("102", "Cleaning"),
    HOME_SERVICES("150","Home Services"),
    LANDLORD_SERVICES("170", "Landlord Services"),
    PLUMBING("200", "Plumbing"),
    HANDYMAN_REPAIRS("120", "Handyman & Repairs"),
    /**
     * The general provider entries below use keys from 40 to 90 with gaps such as 88, rather than
     * following 39 in one block.
     */
    GENERAL_PROVIDERS("39", "General Providers"),

    //Cleaning
    CARPET_CLEANING("101", "Carpet Cleaning"),
    COMMERCIAL_CLEANING_SERVICES("103", "Commercial Cleaning Services"),
    DEBRIS_REMOVAL("105", "Debris Removal"),
    DECLUTTER_ORGANIZING("104", "Declutter and Organizing"),
    EXTERIOR_POWER_WASHING("106", "Exterior Surface Power-washing"),
    HOUSE_CLEANING("107", "House Cleaning"),
    STEAM_CLEANING("108", "Steam Cleaning"),
    WINDOW_CLEANING("109", "Window Cleaning"),
    OTHER_CLEANING("112", "Other"),

    //Home services
    APPLIANCE_REPAIR("151", "Appliance Repair"),
    CABINETS_REFINISHING("152", "Cabinets & Refinishing"),
    ELECTRICIANS("153", "Electricians"),
    HEATING_AC("154", "Heating and A/C"),
    /**
     * LANDSCAPING (155) and LANDSCAPING_SERVICES (69) share the label Landscaping, as do
     * PEST_CONTROL with PEST_CONTROL_SERVICES and SNOW_REMOVAL with SNOW_REMOVAL_SERVICES, so a
     * label can lead back to more than one entry.
     */
    LANDSCAPING("155", "Landscaping"),
    LAWN_MOWING("156", "Lawn mowing"),
    LOCKSMITH("157", "Locksmith"),
    APPLIANCE_INSTALLATION("158", "Appliance Installation"),
    PEST_CONTROL("159", "Pest Control"),
    SECURITY_CAMERAS("160", "Security/Cameras/Surveillance"),
    SNOW_REMOVAL("161", "Snow Removal"),
    OTHER_HOME("162", "Other"),

    //Landlord services
    EVICTION("171", "Eviction"),
    LEASING_AGENT("172", "Leasing Agent"),
    PROPERTY_MANAGEMENT("173", "Property Management Services"),
    REALTOR("174", "Realtor"),
    OTHER_PROPERTY("175", "Other"),

    //Plumbing
    PLUMBERS_LEAK("201", "Plumbers & Leak Detection"),
    POOL_SERVICES("202", "Pool services"),
    SOLAR_HEATING("203", "Solar Heating"),
    SPRINKLER_SEWER("204", "Sprinkler and sewer"),
    WATER_CONDITIONING("205", "Water Conditioning"),
    OTHER_PLUMBING("206", "Other"),

    //Construction
    FLOORING_CONTRACTORS("121", "Flooring Contractors"),
    GENERAL_CONTRACTOR("122", "General Contractor"),
    GUTTERS_DRAINAGE("123", "Gutters and Drainage"),
    HOME_INSPECTIONS("124", "Home Inspections"),
    MASONRY("125", "Masonry"),
    PAINTING_DRYWALL("126", "Painting and Drywall"),
    REPAIRS_EQUIPMENT("127", "Repairs & Equipment"),
    ROOFING_CONTRACTORS("128", "Roofing Contractors"),
    OTHER_CONSTRUCTION("129", "Other"),

    //General providers
    APPRAISER("40", "Appraiser"),
    ARCHITECTURE_ENGINEER("41", "Architecture & Engineer"),
    BOND("42", "Bond"),
    CABLE_COMMUNICATION("80", "Cable & Communication Services"),
    CABLE_SATELLITE("63", "Cable/Satellite"),
    CITY_SERVICES("64", "City Services"),
    CITY_TAXES_FEES("43", "City Taxes & Fees"),
    COMPUTER_SOLUTIONS("44", "Computer Solutions"),
    ELECTRICAL_SERVICES("70", "Electrical Services"),
    EQUIPMENT("45", "Equipment"),
    ESCROW_SERVICES("46", "Escrow Services"),
    FIRE_PROTECTION("47", "Fire Protection/Extinguishers & Safety Equipment"),
    FIRE_INSURANCE("48", "Fire/Building Insurance"),
    FLOOD("49", "Flood"),
    FORECLOSURE_PROPERTY("50", "Foreclosure Property"),
    GARBAGE_SERVICE("72", "Garbage Service"),
    GAS_SERVICES("74", "Gas Services"),
    GENERAL_HARDWARE("51", "General Hardware/Parts/Equipment/Tools"),
    GOVERNMENT("78", "Government"),
    HARDWARE_STORE("52", "Hardware Store"),
    HAZARD("53", "Hazard"),
    HOA_CAM_STRATA("66", "HOA/CAM/Strata"),
    HOME_HEALTH_CARE("54", "Home Health Care Services"),
    HOME_SECURITY("73", "Home Security"),
    HOME_WARRANTY("55", "Home Warranty"),
    HR_SERVICES("56", "HR/Employment Services"),
    INSURANCE_COMPANY("57", "Insurance Company"),
    INTERNET("67", "Internet"),
    LANDSCAPING_SERVICES("69", "Landscaping"),
    LAUNDRY_SERVICES("75", "Laundry Services"),
    LEGAL_PROFESSIONAL("58", "Legal & Professional"),
    MORTGAGE_FINANCIAL("59", "Mortgage Banking & Financial Services"),
    OFFICE_EQUIPMENT("60", "Office Equipment"),
    PAINT_STORE("61", "Paint Store"),
    PEST_CONTROL_SERVICES("81", "Pest Control"),
    PETS("62", "Pets"),
    PHONE("68", "Phone"),
    PLUMBING_STORE("65", "Plumbing Store"),
    PROPERTY_TAX("71", "Property Tax Collector"),
    SEWER("89", "Sewer"),
    TEMP_AGENCY("76", "Temp Agency"),
    TITLE_COMPANY("77", "Title Company"),
    TOWING("79", "Towing"),
    VEHICLE("82", "Vehicle"),
    WATER("90", "Water"),

    MOVING_SERVICES("83", "Moving Services"),
    SNOW_REMOVAL_SERVICES("84", "Snow Removal"),
    ACCOUNTANTS("86", "Accountants & CPA's"),
    OTHER_GENERAL("85", "Other"),
    /**
     * OTHER_GENERAL, OTHER, UNKNOWN and each group's Other entry all carry the label Other and
     * differ only by key.
     */
    OTHER("37", "Other"),
    /**
     * Fallback for fromKey; its own key -1 also matches directly, so fromKey("-1") and
     * fromKey(null) both give UNKNOWN.
     */
    UNKNOWN("-1", "Other")
    ;

    companion object {
        /**
         * Scans entries in order and compares keys exactly; every key is unique, so at most one
         * entry matches. For example, fromKey("155") gives LANDSCAPING, while "0155" or " 155"
         * gives UNKNOWN.
         */
        fun fromKey(key: String?) = entries.find { it.key == key } ?: UNKNOWN
    }
}
