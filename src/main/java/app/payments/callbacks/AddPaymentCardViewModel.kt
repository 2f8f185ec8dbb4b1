/*
 * Holds the LiveData state for adding a payment card after a Stripe setup step. confirmSetupIntent
 * splits the typed full name, builds a PaymentRequest that carries the setup intent as its only
 * addon, and sends it through the add-payment use case inside viewModelScope. The handleRequest
 * extension then moves the returned Result into successState or errorState. The observers of those
 * two LiveData fields are what react to the outcome.
 */
package app.payments.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payments.usecases.AddPaymentUseCase
import app.payments.usecases.StripeConnectUseCase
import api.errors.ErrorMapper
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.Addon
import com.stripe.android.Stripe
import datastore.DataStore
import validation.DisposableContainer
import kotlinx.coroutines.launch

class AddPaymentCardViewModel(
    val addPaymentCardUseCase: AddPaymentUseCase,
    val stripeConnectUseCase: StripeConnectUseCase,
    val apiErrorMapper: ErrorMapper,
    val dataStore: DataStore,
    val stripe: Stripe
) : ViewModel() {

    val errorState = MutableLiveData<Res<*>>()
    val successState = MutableLiveData<Res<*>>()

    val navigationState = MutableLiveData<NavigationState>()
    val loadingState = MutableLiveData<Boolean>()
    val eventChannel = DisposableContainer()

    // The Stripe setup step's outcome, and the cardholder name and ZIP code as typed.
    val setupState = MutableLiveData<Res<*>>()
    val cardholderName = MutableLiveData<String?>()
    val zipCode = MutableLiveData<String?>()

    /**
     * The request's payment type and its single addon both use SETUP_INTENT. The addon's id is
     * setupIntentId, and paymentMethodId is passed through unchanged.
     */
    fun confirmSetupIntent(setupIntentId: String, paymentMethodId: String, fullName: String) {
        // For example, "Mary Ann Lee" gives firstName "Mary" and lastName "Ann Lee".
        val (firstName, lastName) = fullName.splitName()
        val addon = arrayListOf(
            Addon(setupIntentId, PaymentTypes.SETUP_INTENT.value)
        )
        // The coroutine is cancelled when the ViewModel is cleared, so neither state is set if
        // that happens first. viewModelScope runs on the main dispatcher, which is why
        // handleRequest can assign .value directly.
        viewModelScope.launch {
            addPaymentCardUseCase.addPaymentCard(
                PaymentRequest(
                    paymentType = PaymentTypes.SETUP_INTENT.value,
                    addons = addon,
                    firstName = firstName,
                    lastName = lastName,
                    paymentMethodId = paymentMethodId
                )
            ).handleRequest(successState, errorState)
        }
    }

    // A success goes to [success] as SUCCESS, a failure to [error] as ERROR, mapped by the error mapper.
    private fun <T> Result<T>.handleRequest(success: MutableLiveData<Res<*>>, error: MutableLiveData<Res<*>>) {
        onSuccess { success.value = Res.SUCCESS(it) }
        // The ERROR is typed with the Result's T only to satisfy the generic. Its payload is
        // whatever the mapper builds from the thrown exception.
        onFailure { error.value = Res.ERROR<T>(apiErrorMapper.toErrorResponse(it)) }
    }

    // Splits into the first word and the rest of the name
    private fun String.splitName(): Pair<String, String> {
        // With limit = 2, any extra spaces stay in the second part. "Cher" gives ["Cher"], so the
        // second part falls back to "". "Ann  Lee" with two spaces gives "Ann" and " Lee". An
        // empty input gives ("", "").
        val splitPoint = split(" ", limit = 2)
        val firstName = splitPoint[0]
        val secondName = splitPoint.getOrElse(1) { "" }
        return firstName to secondName
    }
}
