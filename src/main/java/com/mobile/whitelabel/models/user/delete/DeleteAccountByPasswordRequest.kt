/*
 * Holds nullable details, a type and a password; confirm defaults to 1.
 */
package com.mobile.whitelabel.models.user.delete

data class DeleteAccountByPasswordRequest(
        val details: String?,
        val type: String,
        val password: String,
        val confirm: Int = 1
)
