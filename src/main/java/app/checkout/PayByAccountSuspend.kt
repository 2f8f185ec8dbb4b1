package app.checkout

import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.checkout.transaction.PayByAccountRequest

suspend fun CheckoutViewModel.payByAccount(
    paymentId: Int,
    seonSession: String
) {
    val requestPayment = PayByAccountRequest(paymentId, seonSession)
    // On success the bank account is stored as the selected payment and logged before observers of
    // paidByBankAccountLiveData see the result.
    payByAccountBankAccount.execute(paymentIntentId to requestPayment).fold(
        onSuccess = { response ->
            selectedPayment = Pair(PaymentTypes.BANK_ACCOUNT, false)
            logPaymentSelected()
            paidByBankAccountLiveData.value = Res.SUCCESS(response)
        },
        onFailure = { e -> paidByBankAccountLiveData.value = Res.ERROR(errorMapper.toErrorResponse(e)) }
    )
}
