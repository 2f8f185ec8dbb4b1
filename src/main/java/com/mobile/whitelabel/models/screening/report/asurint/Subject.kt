/*
 * Holds a screening subject's name and street address as separate optional strings.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class Subject (
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null
) {
    /**
     * Prints all seven fields by name, so the output includes the full name and address; a null
     * field prints as null.
     */
    override fun toString(): String {
        return "Subject(firstName=$firstName, middleName=$middleName, lastName=$lastName, address=$address, city=$city, state=$state, zip=$zip)"
    }
}
