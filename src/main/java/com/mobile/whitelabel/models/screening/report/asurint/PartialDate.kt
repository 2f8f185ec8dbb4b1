/*
 * Stores year, month and day as separate nullable strings, so any part may be absent.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class PartialDate (
    val year: String? = null,
    val month: String? = null,
    val day: String? = null,
)
