/*
 * Needs only a type; addons default to empty and details to null.
 */
package com.mobile.whitelabel.models.payments

data class StripeConnectRequest(
    val addons: List<Addon> = mutableListOf(),
    val type: String,
    val details: PaymentDetails? = null,
)
