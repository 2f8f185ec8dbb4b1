/*
 * Handles two callback shapes from the checkout screen, chosen by kind. Kind 0 receives a service
 * id and an entered amount, then either reconfigures autopay or sends updated payments to the
 * server. Every other kind receives an address line and its AddressInfo and writes them into one
 * of two billing forms. Kind 0's server path runs asynchronously in the view model's scope and
 * reports back only through checkoutCreatedLiveData, as SUCCESS with sorted transactions or as
 * ERROR.
 */
package app.checkout

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.checkout.UpdateCheckoutRequest
import com.mobile.whitelabel.models.payments.checkout.transaction.PaymentCheckout
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import kotlinx.coroutines.launch

internal class CheckoutCallbacks(
    private val activity: CheckoutActivity,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val checkoutId = first as Int
                val amountString = second as String

                activity.startProgress()
                if (activity.setupData?.transactionType == CheckoutTypes.AUTOPAY) {
                    // The parsed amount is kept on the activity before setupAutopayCheckout reads
                    // it back, so later reads of extraFee, such as the amount in the autopay click
                    // handler, see the entered value.
                    activity.extraFee = amountString.toDouble()

                    activity.setupAutopayCheckout(
                        leaseRecurring = activity.leaseRecurring!!,
                        totalAmount = activity.extraFee!!,
                    )
                } else {
                    // Every service is resent, not just the edited one: with services 3 and 5,
                    // checkoutId 5 and amount "12.50", the payments are (3, service 3's edited
                    // amount) and (5, 12.5); each other service needs a non-null editedAmount
                    // second value or the !! throws.
                    val list = activity.checkoutConfig.listOfServices.map {
                        if (it.id == checkoutId) {
                            PaymentCheckout(
                                transactionId = it.id,
                                amount = amountString.toDouble(),
                            )
                        } else {
                            PaymentCheckout(
                                transactionId = it.id,
                                amount = it.editedAmount?.second!!,
                            )
                        }
                    }

                    val viewModel: CheckoutViewModel = activity.requireViewModel()
                    val request = UpdateCheckoutRequest(payments = list)
                    viewModel.viewModelScope.launch {
                        // The use case and payment intent id are read when the coroutine runs, not
                        // when the callback fires.
                        val useCase = viewModel.updateCheckout
                        val paymentIntentId = viewModel.paymentIntentId

                        useCase.execute(
                            paymentIntentId to request
                        ).onSuccess {
                            // Assigning value directly relies on viewModelScope running on the
                            // main thread. Transactions are ordered by the date from
                            // TransactionDateMapper, with ties broken by id.
                            viewModel.checkoutCreatedLiveData.value =
                                Res.SUCCESS(it.apply {
                                    // sortedWith returns a new list, so the result is assigned
                                    // back inside apply before the object is wrapped and posted.
                                    transactions =
                                        ArrayList(
                                            transactions.sortedWith(
                                                compareBy(
                                                    TransactionDateMapper(
                                                        viewModel, 0
                                                    ),
                                                    { it.id }
                                                )
                                            )
                                        )
                                })
                        }.onFailure {
                            // Failures are posted to the same LiveData as successes, with the
                            // throwable turned into an error response by errorMapper.
                            viewModel.checkoutCreatedLiveData.value =
                                Res.ERROR(
                                    viewModel.errorMapper.toErrorResponse(it)
                                )
                        }
                    }
                }
            }

            1 -> {
                val addressString = first as String?
                val addressInfo = second as AddressInfo?

                activity.requireBinding().addressLayout.billingAddress.setText(addressString)
                // Kind 1 also stores the address on setupData's tellaRioData when both exist; the
                // other kind only updates the activity.
                activity.addressInfo = addressInfo
                activity.setupData?.tellaRioData?.addressInfo = addressInfo
                activity.requireBinding().addressLayout.billingAddress.setText(addressString)
                activity.requireBinding().addressLayout.zip
                    .setText(addressInfo?.zip)
            }

            else -> {
                val addressString = first as String?
                val addressInfo = second as AddressInfo?

                activity.requireBinding().rrLayout.billingAddress.setText(addressString)
                activity.addressInfo = addressInfo
                activity.requireBinding().rrLayout.billingAddress.setText(addressString)
                activity.requireBinding().rrLayout.zip
                    .setText(addressInfo?.zip)
            }
        }
    }
}
