/*
 * Holds an offense's description, disposition, disposition date and level as nullable strings.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class Offense (
    val description: String? = null,
    val disposition: String? = null,
    val dispositionDate: String? = null,
    val level: String? = null,
)
