/*
 * Wraps one email string, serialized by Gson under its property name.
 */
package com.mobile.whitelabel.models.user

data class InviteContactBody(
    val email: String
)
