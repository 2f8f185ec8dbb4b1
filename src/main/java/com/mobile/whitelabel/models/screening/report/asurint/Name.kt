/*
 * Holds a name split into four optional string parts, each defaulting to null.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class Name (
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val suffix: String? = null,
)
