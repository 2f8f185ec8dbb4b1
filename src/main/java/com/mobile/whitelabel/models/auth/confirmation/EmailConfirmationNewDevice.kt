/*
 * Pairs a confirmation code with a device fingerprint; remember defaults to true.
 */
package com.mobile.whitelabel.models.auth.confirmation

data class EmailConfirmationNewDevice(
    val code: String,
    val fingerprint: String,
    val remember: Boolean = true
)
