/*
 * Exposes the lease repository's signNotices service call as a BaseUseCase that takes an Int and a
 * NoticesRequest and returns the EmptyResponse.
 */
package usecase.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.documents.noticesrequest.NoticesRequest
import javax.inject.Inject
import lease.LeaseRepository

/**
 * The pair's Int and NoticesRequest become the two arguments of signNotices.
 */
class SendNoticesUseCase @Inject constructor(
    val rentRepository: LeaseRepository
) : BaseUseCase<Pair<Int, NoticesRequest>, EmptyResponse>() {

    override suspend fun executeOnBackground(input: Pair<Int, NoticesRequest>): EmptyResponse {
        // There is no catch here, so any exception from the service call reaches the caller.
        return rentRepository.rentApiService.signNotices(input.first, input.second)
    }
}
