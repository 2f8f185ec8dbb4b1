/*
 * Requests the next invoice for the recurring charge whose id is params. The declared result type
 * LeaseRecurring? lets this use case return null.
 */
package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.leases.LeaseRecurring
import lease.LeaseRepository

/** Запрашиваем информацию по следующему ежемесячному платежу */
class FetchRentDetailsById(private val rentRepository: LeaseRepository) : BaseUseCase<Int, LeaseRecurring?>() {

    override suspend fun executeOnBackground(params: Int) =
        rentRepository.rentApiService.requestNextInvoice(recurringId = params)
}
