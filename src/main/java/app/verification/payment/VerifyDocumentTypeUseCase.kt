/*
 * Opens a verification session on the API service for the document type given as params.
 */
package app.verification.payment

import api.service.ApiServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.verification.TypeOfDocument

class VerifyDocumentTypeUseCase internal constructor(
    private val verificationPaymentRepository: ApiServiceHolder,
) : BaseUseCase<Any?, Any?>() {

    /**
     * Null, or params of any other type, throws before the call is made.
     */
    override suspend fun executeOnBackground(params: Any?): Any? = (params as TypeOfDocument)
        .let {
            verificationPaymentRepository.apiService.createVerificationSession(type = params)
        }
}
