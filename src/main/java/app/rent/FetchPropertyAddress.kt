/*
 * Lists the leases filtered by the property id in params and includes the property with only
 * address1 and fullAddress, so each lease carries its property address.
 */
package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import lease.LeaseRepository

class FetchPropertyAddress(private val rentRepository: LeaseRepository) : BaseUseCase<String, List<Lease>>() {

    override suspend fun executeOnBackground(params: String) =
        rentRepository.rentApiService.getLeaseList(
            mutableMapOf(
                "filter[property_id]" to params,
                "fields[property]" to "address1,fullAddress",
                "include" to "property"
            )
        )
}
