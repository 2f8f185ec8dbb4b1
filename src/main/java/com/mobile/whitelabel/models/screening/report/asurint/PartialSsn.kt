/*
 * Holds three segments of a number as separate nullable strings, none of them required.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class PartialSsn (
    val firstThree: String? = null,
    val middleTwo: String? = null,
    val lastFour: String? = null,
)
