/*
 * Holds a landlord's names; fullName joins them with one space.
 */
package com.mobile.whitelabel.models.screening

data class Landlord(
    val firstName: String,
    val lastName: String
) {
    val fullName: String
        get() = "$firstName $lastName"
}
