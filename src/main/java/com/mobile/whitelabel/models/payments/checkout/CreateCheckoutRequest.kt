/*
 * Request body that starts a checkout by wrapping one product request.
 */
package com.mobile.whitelabel.models.payments.checkout

data class CreateCheckoutRequest(
    val product: CheckoutProductRequest,
)
