/*
 * Starts an application-fee checkout for the given amount and publishes either success or a mapped
 * error through the view model's checkoutResult.
 */
package checkout2

import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.checkout.CheckoutProductRequest
import com.mobile.whitelabel.models.payments.checkout.CreateCheckoutRequest

suspend fun CheckoutViewModel.checkoutFee(amount: Int) {
    val productCheckoutRequest = CheckoutProductRequest(
        key = CheckoutTypes.APPLICATION_FEE.value,
        itemId = amount
    )
    val request = CreateCheckoutRequest(product = productCheckoutRequest)
    val result = createCheckoutUseCase.execute(request)

    // A null exception means success: the call's payload is dropped and an empty response is
    // posted. Setting LiveData's value requires the main thread.
    result.exceptionOrNull().let {
        if (it == null) {
            checkoutResult.value = Res.SUCCESS(EmptyResponse())
        } else {
            checkoutResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it))
        }
    }
}
