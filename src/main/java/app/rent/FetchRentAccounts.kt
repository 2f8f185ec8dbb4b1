/*
 * Loads all leases with the shared LeaseRepository.leaseQueryParams, the same query
 * FetchLeaseDetails uses when its flag is false.
 */
package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import lease.LeaseRepository

/** Загружаем список счетов аренды */
class FetchRentAccounts(private val rentRepository: LeaseRepository) : BaseUseCase<Unit, List<Lease>>() {

    override suspend fun executeOnBackground(params: Unit) =
        rentRepository.rentApiService.getLeaseList(LeaseRepository.leaseQueryParams)
}
