package paymentsmain

import app.tenant.callbacks.PaymentsMainViewModel
import com.mobile.whitelabel.models.payments.PaymentMethodData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block the payments screen launches when the bank account screen returns: it adds the bank
 * account with the returned method data and account name (both null when the result carried no
 * data). The last argument is the completion slot of the launch and is not used.
 */
class AddPaymentMethodCoroutine(
    private val viewModel: PaymentsMainViewModel,
    private val methodData: PaymentMethodData?,
    private val accountName: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addBankAccount(methodData, accountName)
    }
}
