/*
 * Holds one step string, defaulting to "document" when Kotlin callers omit it.
 */
package com.mobile.whitelabel.models.verification

data class ResponseStatusVerificationPayment(
    var step: String = "document"
)
