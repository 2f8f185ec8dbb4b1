/*
 * Holds one role string; the constructor defaults it to "tenant".
 */
package com.mobile.whitelabel.models.user

data class RoleSetter(
    val role: String = "tenant"
)
