/*
 * Holds fourteen required non-null strings, with singular and plural pairs for beds, baths and
 * years, plus fixed labels and the no-min and no-max texts.
 */
package com.mobile.whitelabel.models

data class FilterValues(
    val singleBadText: String,
    val pluralBadText: String,
    val singleBathText: String,
    val pluralBathText: String,
    val singleYearText: String,
    val pluralYearText: String,
    val sqftText: String,
    val studioText: String,
    val acceptingApplicationsText: String,
    val smallDogsText: String,
    val largeDogsText: String,
    val catsAllowedText: String,
    val noMinText: String,
    val noMaxText: String
)
