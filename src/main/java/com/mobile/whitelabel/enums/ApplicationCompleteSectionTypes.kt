/*
 * Names the sections of a completed rental application, each with its lowercase snake_case key.
 */
package com.mobile.whitelabel.enums

enum class ApplicationCompleteSectionTypes(val value: String) {
    APPLICANT("applicant"),
    ADDITIONAL_OCCUPANTS("additional_occupants"),
    PETS("pets"),
    VEHICLES("vehicles"),
    RESIDENCES("residences"),
    INCOMES("incomes"),
    EMERGENCY_CONTACTS("emergency_contacts"),
    REFERENCES("references"),
    BACKGROUND_QUESTIONS("background_questions"),
    ATTACHMENTS("attachments"),
    DOCUMENTS_TO_FILL_OUT("documents_to_fill_out"),
    /**
     * DISCLAIMER's value is uppercase, unlike every other key here.
     */
    DISCLAIMER("DISCLAIMER")
}
