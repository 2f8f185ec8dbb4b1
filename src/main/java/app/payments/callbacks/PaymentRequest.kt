package app.payments.callbacks

import com.mobile.whitelabel.models.payments.Addon
import com.mobile.whitelabel.models.payments.PaymentDetails
import com.mobile.whitelabel.models.payments.PaymentOwner
import com.mobile.whitelabel.models.payments.StripeConnectRequest

/**
 * A card to save as a payment source: its type, the addons that travel with it (the confirmed setup
 * intent), the card owner's name and the payment method the setup intent was confirmed with.
 */
data class PaymentRequest(
    val paymentType: String,
    val addons: List<Addon>,
    val firstName: String,
    val lastName: String,
    val paymentMethodId: String,
) {
    /** The body of the payment-sources call: type, addons and the owner's name. */
    fun toStripeConnectRequest() = StripeConnectRequest(
        addons = addons,
        type = paymentType,
        details = PaymentDetails(owner = PaymentOwner(firstName = firstName, lastName = lastName)),
    )
}
