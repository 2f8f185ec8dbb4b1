/*
 * Holds one sanctions-list match with the subject's partial birth date, partial SSN, name and
 * address; every field is optional.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class SanctionsRecord (
    val sanctionsList: String? = null,
    val name: Name? = null,
    val partialDob: PartialDate? = null,
    val partialSsn: PartialSsn? = null,
    val address: DetailedAddress? = null
)
