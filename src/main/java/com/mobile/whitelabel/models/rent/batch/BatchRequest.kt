/*
 * Wraps a list of PaymentCheckout entries so they are sent together as one batch.
 */
package com.mobile.whitelabel.models.rent.batch

import com.mobile.whitelabel.models.payments.checkout.transaction.PaymentCheckout

data class BatchRequest(
    val payments: List<PaymentCheckout>
)
