/*
 * Loads the recurring record whose Int id is params through getRecurring. Unlike
 * FetchRentDetailsById, its result type is non-null.
 */
package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.leases.LeaseRecurring
import lease.LeaseRepository

/** Загружаем информацию по выставленным счетам для выбранной аренды */
class FetchRentHistory(private val rentRepository: LeaseRepository,) : BaseUseCase<Int, LeaseRecurring>() {

    override suspend fun executeOnBackground(params: Int) =
        rentRepository.rentApiService.getRecurring(params)
}
