/*
 * Exposes the lease repository's signLeaseDocuments service call as a BaseUseCase whose input
 * pairs an Int with the signing request.
 */
package usecase.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.leases.signature.SignLeaseDocumentsRequest
import javax.inject.Inject
import lease.LeaseRepository

class SignLeaseDocumentsUseCase @Inject constructor(
    val rentRepository: LeaseRepository
) : BaseUseCase<Pair<Int, SignLeaseDocumentsRequest>, EmptyResponse>() {

    override suspend fun executeOnBackground(input: Pair<Int, SignLeaseDocumentsRequest>): EmptyResponse {
        // There is no catch, so errors from the call reach the caller unchanged.
        return rentRepository.rentApiService
            .signLeaseDocuments(input.first, input.second)
    }
}
