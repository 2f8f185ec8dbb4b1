package usecase.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.EmptyResponse as Response
import com.mobile.whitelabel.models.leases.signature.SignLeaseDocumentsRequest
import javax.inject.Inject
import lease.LeaseRepository

/**
 * The pair's first element, an Int, and its signing request become the two arguments of
 * signLeaseDocuments.
 */
class SignLeaseDocumentsUseCase @Inject constructor(
    val rentRepository: LeaseRepository
) : BaseUseCase<Pair<Int, SignLeaseDocumentsRequest>, Response>() {

    override suspend fun executeOnBackground(input: Pair<Int, SignLeaseDocumentsRequest>): Response {
        return rentRepository.rentApiService
            .signLeaseDocuments(input.first, input.second)
    }
}
