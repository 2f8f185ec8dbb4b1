/*
 * Requests a Print for the payment identified by params, passing true as the second argument of
 * printPayment.
 */
package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.rent.Print
import lease.LeaseRepository

class FetchRentStatement(private val rentRepository: LeaseRepository) : BaseUseCase<String, Print>() {

    override suspend fun executeOnBackground(params: String) =
        rentRepository.rentApiService.printPayment(
            params,
            true
        )
}
