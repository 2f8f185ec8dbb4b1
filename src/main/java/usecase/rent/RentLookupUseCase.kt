package usecase.rent

import com.mobile.whitelabel.base.BaseUseCase
import javax.inject.Inject
import lease.LeaseRepository

/**
 * Passes the Int input straight to lookupRent on the rent API.
 */
class RentLookupUseCase @Inject constructor(
    val rentRepository: LeaseRepository
) : BaseUseCase<Int, Response>() {

    override suspend fun executeOnBackground(input: Int): Response {
        return rentRepository.rentApiService.lookupRent(input)
    }
}
