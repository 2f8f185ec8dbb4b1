/*
 * Registers a card payment method with the backend and routes the result into the view model. A
 * setup intent whose status is REQUIRES_ACTION is published on errorState as a success. Any other
 * status is confirmed through confirmSetupIntent. A failure is mapped to an error response on
 * errorState.
 */
package app.payments.callbacks

import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.AddPaymentRequestBody

class AddCardPaymentCoroutine(
    private val viewModel: AddPaymentCardViewModel,
    private val paymentMethodId: String,
    private val redirectUrl: String
) {
    suspend operator fun invoke() {
        val requestBody = AddPaymentRequestBody(
            PaymentTypes.CARD.value,
            paymentMethodId
        )
        val result = viewModel.addPaymentCardUseCase.execute(requestBody)
        result
            .onSuccess { setupIntentData ->
                if (setupIntentData.status == PaymentTypes.REQUIRES_ACTION.value) {
                    viewModel.errorState.value = Res.SUCCESS(setupIntentData)
                } else {
                    // Both ids come from the backend response rather than from the constructor,
                    // and redirectUrl is passed as the fullName argument.
                    viewModel.confirmSetupIntent(
                        setupIntentId = setupIntentData.setupIntentId,
                        paymentMethodId = setupIntentData.paymentMethodId,
                        fullName = redirectUrl
                    )
                }
            }
            .onFailure { exception ->
                val errorResponse = viewModel.apiErrorMapper.toErrorResponse(exception)
                viewModel.errorState.value = Res.ERROR<Any?>(errorResponse)
            }
    }
}
