/*
 * Request sections mapped to key strings that differ from their constant names. For example,
 * APPLICANT_INFO maps to "applicant" and APPLICANTS maps to "additional_occupants".
 */
package com.mobile.whitelabel.enums

enum class LandlordRequestsTypes(val value: String) {
    APPLICANT_INFO("applicant"),
    RESIDENTIAL_HISTORY("residences"),
    INCOME_HISTORY("incomes"),
    EMERGENCY_CONTACT("emergency_contacts"),
    REFERENCE_CONTACT("references"),
    PETS("pets"),
    VEHICLES("vehicles"),
    ATTACHMENTS("attachments"),
    APPLICANTS("additional_occupants")
}
