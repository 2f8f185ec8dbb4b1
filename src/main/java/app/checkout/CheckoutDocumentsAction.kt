package app.checkout

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.verification.ResponseVerificationPayment
import com.mobile.whitelabel.models.verification.TypeOfDocument
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the identity verification session for [document] (the landlords to verify and the
 * document kind); the session, or the mapped error, is posted on verificationPaymentLiveData.
 * [continuation] is unused.
 */
class CheckoutDocumentsAction(
    private val viewModel: CheckoutViewModel,
    private val document: TypeOfDocument,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.verificationPayment.execute(document).fold(
            onSuccess = { viewModel.verificationPaymentLiveData.value = Res.SUCCESS(it as ResponseVerificationPayment) },
            onFailure = { viewModel.verificationPaymentLiveData.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(it)) },
        )
    }
}
