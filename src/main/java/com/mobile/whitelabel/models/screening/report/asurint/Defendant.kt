/*
 * Describes a case defendant with only partial date of birth and SSN; every part defaults to null.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class Defendant(
    val address: DetailedAddress? = null,
    val partialDob: PartialDate? = null,
    val name: Name? = null,
    val partialSsn: PartialSsn? = null,
    val gender: String? = null
)
