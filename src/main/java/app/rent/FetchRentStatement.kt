package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import lease.LeaseRepository

class FetchRentStatement(private val rentRepository: LeaseRepository) : BaseUseCase() {

    /**
     * params is the payment path, and the flag passed after it is always true.
     */
    override suspend fun executeOnBackground(params: String) =
        rentRepository.rentApiService.printPayment(
            path = params,
            true
        )
}
