package app.checkout

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.checkout.AuthorizeCheckoutRequest
import kotlinx.coroutines.launch

/**
 * Authorizes the checkout, then either submits the payment or confirms it;
 * failures are posted to [CheckoutViewModel.checkoutCaptureLiveData].
 */
suspend fun CheckoutViewModel.authorizeCheckoutAction(checkoutId: String?, clientSecret: String?, shouldAuthorizeFpx: Boolean, returnUrl: String?) {
                // The Triple holds the payment intent id, the request and the FPX flag. Any
                // failure is mapped and posted to checkoutCaptureLiveData.
                authorizeCheckoutUseCase.execute(Triple(paymentIntentId, AuthorizeCheckoutRequest(invoiceId = checkoutId, paymentMethodId = pendingPaymentId, paymentMethodType = clientSecret), shouldAuthorizeFpx)).fold(
                    onSuccess = { result ->
                        if (shouldAuthorizeFpx) {
                            // FPX submits the payment instead of confirming it here.
                            submitPayment(checkoutId, returnUrl, true)
                        }
                        else if (clientSecret == PaymentTypes.CASH_APP.value) {
                            // The confirm runs in viewModelScope, so it is cancelled together with
                            // the view model.
                            viewModelScope.launch {
                                ConfirmCheckoutCoroutine(this@authorizeCheckoutAction, result.paymentIntentId, clientSecret, returnUrl)()
                            }
                        }
                        else {
                            viewModelScope.launch {
                                ConfirmCheckoutCoroutine(this@authorizeCheckoutAction, result.paymentIntentId, checkoutId, returnUrl)()
                            }
                        }
                    },
                    onFailure = { exception ->
                        checkoutCaptureLiveData.value = Res.ERROR(errorMapper.toErrorResponse(exception))
                    }
                )
            }
