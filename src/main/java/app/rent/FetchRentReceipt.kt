package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import lease.LeaseRepository

class FetchRentReceipt(private val rentRepository: LeaseRepository) : BaseUseCase() {

    /**
     * The pair is passed in order as the two string arguments of the cancel call.
     */
    override suspend fun executeOnBackground(params: Pair<String, String>) =
        rentRepository.rentApiService.cancelCreditBureauSubscription(
            params.first,
            params.second
        )
}
