/*
 * Wraps an optional Rule, which stays null when the JSON omits rules.
 */
package com.mobile.whitelabel.models.user.tenant

data class Meta(
    val rules: Rule?
)
