/*
 * Carries an optional dataUrl, the required initials, and isDraw, which is serialized as is_draw
 * and defaults to true.
 */
package com.mobile.whitelabel.models.user.tenant.signature

import com.google.gson.annotations.SerializedName

data class SignatureRequest(
    val dataUrl: String? = null,
    val initials: String,
    @SerializedName("is_draw")
    val isDraw: Boolean = true
)
