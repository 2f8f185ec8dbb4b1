/*
 * Single-field model carrying an email, serialized under its property name.
 */
package com.mobile.whitelabel.models.user

data class ChangeEmailRequest(
    val email: String
)
