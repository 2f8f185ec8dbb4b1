/*
 * Request body carrying a code, with remember defaulting to true unless overridden.
 */
package com.mobile.whitelabel.models.auth

data class CodeRequest(
    val code: String,
    val remember: Boolean = true
)
