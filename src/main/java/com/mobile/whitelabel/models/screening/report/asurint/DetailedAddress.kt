/*
 * Holds one postal address as street, unit, city, state, county and ZIP parts, plus two
 * preformatted address lines.
 */
package com.mobile.whitelabel.models.screening.report.asurint

/**
 * Every field defaults to null, so callers must handle any missing part.
 */
data class DetailedAddress(
    val streetNumber: String? = null,
    val streetName: String? = null,
    val streetSuffix: String? = null,
    val streetPostDirection: String? = null,
    val streetPreDirection: String? = null,
    val unitDesignation: String? = null,
    val unitNumber: String? = null,
    val city: String? = null,
    val state: String? = null,
    val county: String? = null,
    val zip: String? = null,
    val zipFourCode: String? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null
)
