/*
 * Badge flag paired with an optional Int version number.
 */
package com.mobile.whitelabel.models

data class WhatsNewBadge(
    val value: Boolean,
    val version: Int?,
)
