/*
 * Pairs identity-check categories with string values, and GLOBAL_SANCTIONS's value contains a
 * space.
 */
package com.mobile.whitelabel.utils.common

enum class IdentitiesTypes(val value: String) {
    MOST_WANTED("MostWanted"),
    SEX_OFFENDER("SexOffender"),
    OFAC("OFAC"),
    CRIMINAL("Criminal"),
    NA("N/A"),
    NATIONAL_EXPANDED_SEARCH("NationalExpandedSearch"),
    CRIMINAL_REGIONS_SEARCH("CriminalRegionsSearch"),
    NATIONAL_SEX_OFFENDER_REGISTRY("NationalSexOffenderRegistry"),
    GLOBAL_SANCTIONS("Global Sanctions");


    /**
     * The match is exact and case-sensitive: find("GLOBAL_SANCTIONS") returns GLOBAL_SANCTIONS,
     * but find("Global Sanctions") returns NA.
     */
    companion object {
        // Looks up by enum constant name, falling back to NA
        fun find(value: String) = entries.firstOrNull { it.name == value } ?: NA
    }
}
