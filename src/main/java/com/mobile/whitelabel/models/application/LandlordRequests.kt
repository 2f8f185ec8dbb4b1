/*
 * Holds one nullable string per application section, plus an id. A null field means that section
 * carries no landlord request, and the computed flag checks every section field except the id.
 */
package com.mobile.whitelabel.models.application

/**
 * Every property is a var with a null default, so an instance can start empty and be filled one
 * section at a time.
 */
data class LandlordRequests(
    var id: String? = null,
    var main: String? = null,
    var applicants: String? = null,
    var pets: String? = null,
    var vehicles: String? = null,
    var residentialHistory: String? = null,
    var incomeHistory: String? = null,
    var emergencyContacts: String? = null,
    var fendeDex: String? = null,
    var attachments: String? = null,
) {
    // True when any section besides the id carries a request.
    val ifLandlordRequest: Boolean
        get() =
            main != null ||
                applicants != null ||
                pets != null ||
                vehicles != null ||
                residentialHistory != null ||
                incomeHistory != null ||
                emergencyContacts != null ||
                fendeDex != null ||
                attachments != null
}
