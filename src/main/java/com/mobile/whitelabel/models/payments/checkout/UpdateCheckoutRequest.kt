/*
 * Request body carrying the payments list for a checkout update.
 */
package com.mobile.whitelabel.models.payments.checkout

import com.mobile.whitelabel.models.payments.checkout.transaction.PaymentCheckout

data class UpdateCheckoutRequest (val payments: List<PaymentCheckout>)
