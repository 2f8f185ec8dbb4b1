/*
 * Creates a credit bureau subscription from the given CreditBureauSubscription, unchanged, and
 * returns the CreditBureauSubscription the service gives back.
 */
package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.jsonapi.CreditBureauSubscription
import lease.LeaseRepository

class SubscribeCreditBureau(private val rentRepository: LeaseRepository) : BaseUseCase<CreditBureauSubscription, CreditBureauSubscription>() {

    override suspend fun executeOnBackground(params: CreditBureauSubscription) =
        rentRepository.rentApiService.createCreditBureauSubscription(params)
}
