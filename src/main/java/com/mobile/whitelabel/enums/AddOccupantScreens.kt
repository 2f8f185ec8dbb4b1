/*
 * Gives the two add-occupant screens fixed ids: co-applicant 0, dependent 1.
 */
package com.mobile.whitelabel.enums

enum class AddOccupantScreens(val id: Int) {
    ADD_CO_APPLICANT_SCREEN(0),
    ADD_DEPENDENT_SCREEN(1);
}
