/*
 * Checkout entry for one payment option, with optional saved payment details, its fees and a
 * computed fee total; fee and calculatedFee are mutable so they can be filled in after
 * construction.
 */
package com.mobile.whitelabel.models.payments.checkout

import com.mobile.whitelabel.enums.checkout.CardTypes
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.payments.Payment

data class PaymentCheckoutData(
    val id: Int,
    val type: PaymentTypes,
    val name: String?,
    val payment: Payment? = null,
    var fee: ArrayList<Fee> = arrayListOf(),
    var calculatedFee: Double = 0.0,
) {
    /**
     * Returns the card brand of the saved payment, or null when the payment or its details are
     * absent.
     */
    fun getPaymentCardType(): CardTypes? {
        return payment?.details?.cardBrand
    }
}
