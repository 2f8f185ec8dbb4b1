package app.verification.payment

import api.service.ApiServiceHolder
import com.mobile.whitelabel.base.BaseUseCase

class ConfirmVerificationPaymentsUseCase internal constructor(
    private val verificationPaymentRepository: ApiServiceHolder
) : BaseUseCase<Any?, Any?>() {

    /**
     * The landlord ids; the Int element type cannot be checked at runtime, only List is verified here.
     */
    override suspend fun executeOnBackground(params: Any?): Any? = (params as List<Int>)
        .let {
            verificationPaymentRepository.apiService.checkVerificationNeeded(it)
        }
}
