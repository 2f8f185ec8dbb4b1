/*
 * Names a court with its county and state; all fields are optional.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class Court(
    val name: String? = null,
    val county: String? = null,
    val state: String? = null
)
