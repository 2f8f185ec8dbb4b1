package app.checkout

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.checkout.AuthorizeCheckoutRequest
import kotlinx.coroutines.launch

/**
 * Authorizes the checkout, then either submits the payment or confirms it;
 * failures are posted to [CheckoutViewModel.authorizeResult].
 */
suspend fun CheckoutViewModel.authorizeCheckoutAction(checkoutId: String, clientSecret: String, shouldAuthorizeFpx: Boolean, returnUrl: String) {
                // The Triple holds the payment intent id, the request and the FPX flag. Any
                // failure is mapped and posted to authorizeResult.
                authorizeCheckoutUseCase.execute(Triple(paymentIntentId, AuthorizeCheckoutRequest(checkoutId = checkoutId, paymentMethodId = pendingPaymentId, paymentMethod = clientSecret), shouldAuthorizeFpx)).fold(
                    onSuccess = { result ->
                        if (shouldAuthorizeFpx) {
                            // FPX submits the payment instead of confirming it here.
                            submitPayment(checkoutId, returnUrl, true)
                        }
                        else if (clientSecret == PaymentTypes.CASH_APP.value) {
                            // The confirm runs in viewModelScope, so it is cancelled together with
                            // the view model.
                            viewModelScope.launch {
                                confirmCheckoutCoroutine(result.paymentIntentId, clientSecret, returnUrl)
                            }
                        }
                        else {
                            viewModelScope.launch {
                                confirmCheckoutCoroutine(result.paymentIntentId, checkoutId, returnUrl)
                            }
                        }
                    },
                    onFailure = { exception ->
                        authorizeResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(exception))
                    }
                )
            }
