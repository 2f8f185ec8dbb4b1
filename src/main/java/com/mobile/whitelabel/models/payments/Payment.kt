/*
 * Gson-mapped payment with its details, add-ons and gateway methods; the JSON key last4 fills
 * lastFour.
 */
package com.mobile.whitelabel.models.payments

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.enums.checkout.PaymentTypes

data class Payment(
    var id: Int = 0,
    var type: String? = null,
    @SerializedName("last4")
    var lastFour: String? = null,
    var details: PaymentDetails? = null,
    private val addons: List<Addon> = arrayListOf(),
    val paymentMethods: List<PaymentMethod> = arrayListOf(),
    var tempPaymentMethodId: String? = null
) {
    /**
     * Returns the first add-on whose type equals the SETUP_INTENT value, or null when none matches
     * or the list is empty.
     */
    fun addon() = addons.firstOrNull { it.addonType == PaymentTypes.SETUP_INTENT.value }
    fun getCardName() = details?.cardBrand?.realName
}
