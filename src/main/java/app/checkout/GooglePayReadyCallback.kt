/*
 * Runs when Stripe's Google Pay launcher reports whether Google Pay is ready, and turns the
 * activity's setupData into a checkout request. Batch checkouts become a BatchRequest.
 * Transaction, combined-flow and other product checkouts each become their own request type. The
 * request is then submitted through a helper launched in the activity view model's scope. With no
 * setupData it shows a dialog and starts nothing.
 */
package app.checkout

import androidx.lifecycle.viewModelScope

import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.models.payments.checkout.CheckoutProductRequest
import com.mobile.whitelabel.models.payments.checkout.CreateCheckoutRequest
import com.mobile.whitelabel.models.payments.checkout.transaction.CreateTransactionCheckoutRequest
import com.mobile.whitelabel.models.payments.checkout.transaction.PaymentCheckout
import com.mobile.whitelabel.models.rent.batch.BatchRequest
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher

import kotlinx.coroutines.launch

class GooglePayReadyCallback(private val activity: CheckoutActivity) :
    GooglePayPaymentMethodLauncher.ReadyCallback {
    override fun onReady(isReady: Boolean) {
        // Set before the setupData check, so the flag is stored even when no checkout starts.
        activity.hasPendingAutopay = isReady
        val checkoutData =
            activity.setupData ?: return activity.showDialog()

        val checkoutRequestType: Any =
            if (checkoutData.transactionType == CheckoutTypes.BATCH) {
                // Each transaction in the batch must carry a balance, because a null balance
                // throws here.
                BatchRequest(
                    checkoutData.listOfTransaction.map { PaymentCheckout(it.id, it.balance!!) },
                )
            } else {
                when (checkoutData.transactionType) {
                    CheckoutTypes.TRANSACTION -> {
                        // A single-transaction checkout sends one PaymentCheckout under the user's
                        // id.
                        CreateTransactionCheckoutRequest(
                            checkoutData.userId,
                            arrayListOf(
                                PaymentCheckout(
                                    checkoutData.id,
                                    checkoutData.balance,
                                ),
                            ),
                        )
                    }

                    // The income-verification product nests under the screening report and uses
                    // additional's first value as its id, which throws if additional or that value
                    // is null.
                    CheckoutTypes.COMBINED_FLOW -> {
                        CreateCheckoutRequest(
                            CheckoutProductRequest(
                                CheckoutTypes.SCREENING_REPORT.value,
                                checkoutData.id,
                                listOf(
                                    CheckoutProductRequest(
                                        CheckoutTypes.INCOME_VERIFICATION.value,
                                        checkoutData.additional?.first!!,
                                    ),
                                ),
                            ),
                        )
                    }

                    else -> {
                        // Any other type sends one product named by its own type value.
                        CreateCheckoutRequest(
                            CheckoutProductRequest(
                                checkoutData.transactionType.value,
                                checkoutData.id,
                            ),
                        )
                    }
                }
            }
        checkoutRequestType.let {
            activity.requireViewModel().apply {
                if (checkoutData.transactionType == CheckoutTypes.BATCH) {
                    // The cast holds because the same BATCH check above built a BatchRequest.
                    viewModelScope.launch { BatchCheckoutSubmission(this@apply, it as BatchRequest)() }
                } else {
                    viewModelScope.launch { CheckoutInvoiceFetch(this@apply, it)() }
                }
            }
        }
    }
}
