/*
 * Sends a connect request built from the pending payments' addons and the owner's first and last
 * name. The response, tagged with the temporary payment method id, is then published on
 * setupState, and a failure becomes a mapped error response on the same state. Only payments whose
 * addon() is non-null contribute, so an empty list sends an empty addons list, as does a list
 * whose addons are all null.
 */
package app.payments.callbacks

import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.payments.PaymentDetails
import com.mobile.whitelabel.models.payments.PaymentOwner
import com.mobile.whitelabel.models.payments.StripeConnectRequest

class ConnectPaymentCoroutine(
    private val viewModel: AddPaymentCardViewModel,
    private val paymentList: ArrayList<Payment>,
    private val ownerFirstName: String,
    private val ownerLastName: String,
    private val tempPaymentMethodId: String,
) {
    suspend operator fun invoke() {
        // The type is always the card type, whatever the payments in the list are; their setup
        // intents go as the addons.
        val connectPaymentRequest = StripeConnectRequest(
            addons = paymentList.mapNotNull { it.addon() },
            type = PaymentTypes.CARD.value,
            details = PaymentDetails(
                owner = PaymentOwner(
                    firstName = ownerFirstName,
                    lastName = ownerLastName
                )
            )
        )

        viewModel.stripeConnectUseCase.execute(connectPaymentRequest)
            .onSuccess { stripeConnectResponse ->
                stripeConnectResponse.tempPaymentMethodId = tempPaymentMethodId
                // The id is written onto the response before it is published, so observers of
                // setupState receive it together with the connect result.
                viewModel.setupState.value = Res.SUCCESS(stripeConnectResponse)
            }
            .onFailure {
                val errorResponse = viewModel.apiErrorMapper.toErrorResponse(it)
                viewModel.setupState.value = Res.ERROR<Any?>(errorResponse)
            }
    }
}
