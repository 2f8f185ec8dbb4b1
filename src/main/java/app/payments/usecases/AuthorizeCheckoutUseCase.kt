/*
 * Authorizes a checkout, sending the request to either the product or the regular authorize
 * endpoint according to a flag packed into the input.
 */
package app.payments.usecases

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.payments.checkout.AuthorizeCheckoutResponse
import com.mobile.whitelabel.models.payments.checkout.AuthorizeCheckoutRequest
import payments.PaymentsApiHolder

class AuthorizeCheckoutUseCase(private val paymentsRepository: PaymentsApiHolder) : BaseUseCase<Any?, AuthorizeCheckoutResponse>() {
    override suspend fun executeOnBackground(data: Any?): AuthorizeCheckoutResponse {
        // data must be a Triple of the checkout id String, the request and a Boolean.
        val checkoutData = data as Triple<*, *, *>
        // Each element cast throws if that element is null or of another type, so callers must
        // build the Triple in exactly this order.
        val checkoutId = checkoutData.first as String
        val request = checkoutData.second as AuthorizeCheckoutRequest
        val isProduct = checkoutData.third as Boolean
        // true selects authorizeProductCheckout and false selects authorizeCheckout. Both take the
        // same id and request.
        return if (isProduct) {
            paymentsRepository.paymentsApiService.authorizeProductCheckout(checkoutId, request)
        } else {
            paymentsRepository.paymentsApiService.authorizeCheckout(checkoutId, request)
        }
    }
}
