/*
 * Updates a credit bureau subscription and returns the service's updated subscription. The string
 * in params.first is passed first, and the CreditBureauSubscription in params.second is passed as
 * the second argument.
 */
package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.jsonapi.CreditBureauSubscription
import lease.LeaseRepository

class UpdateCreditBureauSubscription(private val rentRepository: LeaseRepository) : BaseUseCase<Pair<String, CreditBureauSubscription>, CreditBureauSubscription>() {

    override suspend fun executeOnBackground(params: Pair<String, CreditBureauSubscription>) =
        rentRepository.rentApiService.updateCreditBureauSubscription(params.first, params.second)
}
