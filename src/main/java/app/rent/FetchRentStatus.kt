/*
 * Fetches the current Balance through getBalance, and the Unit parameter means the request takes
 * no input.
 */
package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.rent.Balance
import lease.LeaseRepository

class FetchRentStatus(private val rentRepository: LeaseRepository) : BaseUseCase<Unit, Balance>() {

    override suspend fun executeOnBackground(params: Unit) =
        rentRepository.rentApiService.getBalance()
}
