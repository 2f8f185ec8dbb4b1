package com.google.firebase.messaging

import androidx.lifecycle.viewModelScope
import app.checkout.authorizeCheckoutAction
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import io.seon.androidsdk.service.u0_2
import kotlinx.coroutines.launch

/**
 * Receives the session fingerprint for a payment that waits on it. Kind 2 is the checkout's Google
 * Pay payment: [payload] is the Google Pay payment method id, which becomes the pending payment
 * method, and the checkout is authorized with it and the fingerprint.
 */
class PaymentFingerprintListener(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any?,
) : u0_2 {

    override fun c(session: String?) {
        when (kind) {
            2 -> {
                val activity = owner as CheckoutActivity
                val paymentMethodId = payload as String
                with(activity.requireViewModel()) {
                    pendingPaymentId = paymentMethodId
                    val isProduct = activity.checkoutConfig.isProduct
                    viewModelScope.launch {
                        authorizeCheckoutAction(paymentMethodId, null, isProduct, session)
                    }
                }
            }
        }
    }
}
