/*
 * Calls cancelCreditBureauSubscription with the two strings of params in order, first and then
 * second, and returns the service's EmptyResponse.
 */
package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.EmptyResponse
import lease.LeaseRepository

class FetchRentReceipt(private val rentRepository: LeaseRepository) : BaseUseCase<Pair<String, String>, EmptyResponse>() {

    override suspend fun executeOnBackground(params: Pair<String, String>) =
        rentRepository.rentApiService.cancelCreditBureauSubscription(
            params.first,
            params.second
        )
}
