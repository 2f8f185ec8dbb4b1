/*
 * Signs the given lease documents for the view model's lease and posts the result on errorEvent,
 * either the response or an error from apiErrorMapper.
 */
package app.lease.signing2

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.leases.signature.SignLeaseDocumentsRequest
import com.mobile.whitelabel.models.leases.signature.temppatched.toPatched

internal suspend fun LeaseSigningViewModel.signLeaseDocuments(
    documents: ArrayList<com.mobile.whitelabel.models.leases.signature.LeaseDocument>
) {
    // The documents go through toPatched before they are wrapped with leaseId in the request.
    val signLeaseDocumentsRequest = SignLeaseDocumentsRequest(
        leaseId,
        documents.toPatched()
    )
    // leaseId is sent twice: inside the request and as the first value of the pair.
    signAgreementsUseCase.execute(
        leaseId to signLeaseDocumentsRequest
    )
        .onSuccess { signAgreementsResponse ->
            errorEvent.setValue(Res.SUCCESS(signAgreementsResponse))
        }
        .onFailure { failure ->
            errorEvent.setValue(Res.ERROR<Any>(apiErrorMapper.toErrorResponse(failure)))
        }
}
