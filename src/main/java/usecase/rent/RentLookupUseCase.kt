package usecase.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.leases.LeaseDetails
import javax.inject.Inject
import lease.LeaseRepository

/**
 * Loads a lease's transactions (the lease's financial details) by the lease id given as input.
 */
class RentLookupUseCase @Inject constructor(
    val rentRepository: LeaseRepository
) : BaseUseCase<Int, LeaseDetails>() {

    override suspend fun executeOnBackground(input: Int): LeaseDetails {
        return rentRepository.rentApiService.getLeaseTransactions(input)
    }
}
