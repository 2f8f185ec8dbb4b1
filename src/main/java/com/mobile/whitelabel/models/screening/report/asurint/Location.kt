/*
 * Holds a county and state pair; either may be null.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class Location(
    val county: String? = null,
    val state: String? = null
)
