/*
 * Reset call reply, where twoFactorAuthRequired is false unless set.
 */
package com.mobile.whitelabel.models.reset

data class ResetPasswordResponse(
    val twoFactorAuthRequired: Boolean = false
)
