/*
 * Sends an update of the verification status for the id given in params, with a newly constructed
 * ResponseStatusVerificationPayment as the status value.
 */
package app.verification.payment

import api.service.ApiServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.verification.ResponseStatusVerificationPayment

class UpdatePaymentStatusUseCase internal constructor(
    private val verificationPaymentRepository: ApiServiceHolder
) : BaseUseCase<Any?, Any?>() {

    /**
     * Null or non-Int params throw before any request is sent.
     */
    override suspend fun executeOnBackground(params: Any?): Any? = (params as Int)
        .let {
            verificationPaymentRepository.apiService.updateVerificationStatus(
                params,
                ResponseStatusVerificationPayment()
            )
        }
}
