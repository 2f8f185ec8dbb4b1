/*
 * Requests a new US bank account payment method through the addPaymentCard use case and publishes
 * the outcome to orderPaymentLiveData as a success or a mapped error.
 */
package app.checkout

import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.AddPaymentRequestBody

suspend fun CheckoutViewModel.addBankAccount() {
    val body = AddPaymentRequestBody(
        paymentMethodType = PaymentTypes.US_BANK_ACCOUNT.value
    )
    addPaymentCard.execute(body).fold(
        onSuccess = { response -> orderPaymentLiveData.value = Res.SUCCESS(response) },
        onFailure = { e -> orderPaymentLiveData.value = Res.ERROR(errorMapper.toErrorResponse(e)) }
    )
}
