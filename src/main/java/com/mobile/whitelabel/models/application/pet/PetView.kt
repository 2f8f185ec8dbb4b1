/*
 * Read-only pet fields, where everything except the id may be null.
 */
package com.mobile.whitelabel.models.application.pet

data class PetView(
    val id: Int,
    val petType: Int?,
    val name: String?,
    val weight: String?,
    val breed: String?,
    val photo: String?
)
