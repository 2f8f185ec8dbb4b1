/*
 * Holds one judgment entry; its amount and dates are kept as unparsed, nullable strings.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class Judgment(
    val judgment: String? = null,
    val courtReportedAmount: String? = null,
    val date: String? = null,
    val releaseDate: String? = null
)
