package app.payments.usecases

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.payments.checkout.AuthorizeCheckoutRequest
import payments.PaymentsApiHolder
import rd0.y_2

class AuthorizeCheckoutUseCase(private val paymentsRepository: PaymentsApiHolder) : BaseUseCase() {
    override suspend fun executeOnBackground(data: Any?): Any? {
        // data must be a y_2 whose a is the checkout id String, b the request and c a Boolean.
        val checkoutData = data as y_2<*, *, *>
        val checkoutId = checkoutData.a as String
        val request = checkoutData.b as AuthorizeCheckoutRequest
        val isProduct = checkoutData.c as Boolean
        // isProduct picks the product authorize call; otherwise the plain checkout call is used.
        return if (isProduct) {
            paymentsRepository.paymentsApiService.authorizeProductCheckout(checkoutId, request)
        } else {
            paymentsRepository.paymentsApiService.authorizeCheckout(checkoutId, request)
        }
    }
}
