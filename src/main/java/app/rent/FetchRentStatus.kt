package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import lease.LeaseRepository

/**
 * Returns the balance from the rent API and takes no input.
 */
class FetchRentStatus(private val rentRepository: LeaseRepository) : BaseUseCase() {

    override suspend fun executeOnBackground(params: Unit) =
        rentRepository.rentApiService.getBalance()
}
