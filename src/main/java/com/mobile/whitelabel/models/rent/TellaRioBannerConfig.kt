/*
 * Bundles a background, title, end drawable and message text for one banner.
 */
package com.mobile.whitelabel.models.rent

data class TellaRioBannerConfig(
        val backgroundRes: Int,
        val titleTextRes: Int,
        val messageText: CharSequence,
        val drawableEndRes: Int
)
