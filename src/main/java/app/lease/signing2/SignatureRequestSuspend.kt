package app.lease.signing2

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.user.tenant.signature.SignatureRequest
import com.mobile.whitelabel.models.user.tenant.signature.SignatureResponse

/**
 * Saves the drawn signature ([leaseId] holds its data URI) with the initials ([tenantId]); the answer goes out on
 * successEvent paired with the field token [signerEmail]. Named apart from the view model's submitSignatures, whose
 * member would otherwise shadow it.
 */
internal suspend fun LeaseSigningViewModel.submitSignatureRequest(
    leaseId: String,
    tenantId: String,
    signerEmail: String
) {
    val result = tenantSignatureUseCase.execute(
        SignatureRequest(leaseId, tenantId)
    )
    result
        .onSuccess {
            val modifiedSigResponse = attachSignatures(it as SignatureResponse)
            // Stored before the event fires, so observers reading signatureResponse see this
            // response; on failure it keeps its previous value.
            signatureResponse = modifiedSigResponse
            successEvent.setValue(
                Res.SUCCESS(signerEmail to modifiedSigResponse)
            )
        }
        .onFailure {
            successEvent.setValue(
                Res.ERROR<Any>(apiErrorMapper.toErrorResponse(it))
            )
        }
}
