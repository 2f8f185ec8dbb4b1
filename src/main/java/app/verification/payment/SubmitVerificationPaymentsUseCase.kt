/*
 * Starts verification for a list of ids by passing the params, cast to a list of Int, to
 * startVerification.
 */
package app.verification.payment

import api.service.ApiServiceHolder
import com.mobile.whitelabel.base.BaseUseCase

class SubmitVerificationPaymentsUseCase internal constructor(
    private val verificationPaymentRepository: ApiServiceHolder
) : BaseUseCase<Any?, Any?>() {

    override suspend fun executeOnBackground(params: Any?): Any? = (params as List<*>)
        .let {
            @Suppress("UNCHECKED_CAST")
            verificationPaymentRepository.apiService.startVerification(it as List<Int>)
        }
}
