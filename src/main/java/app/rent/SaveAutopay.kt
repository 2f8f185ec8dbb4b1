/*
 * Saves autopay settings and returns the service's Autopay. An Autopay with an id goes to
 * updateAutopay with that id, and one without an id goes to createAutopay.
 */
package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.leases.Autopay
import lease.LeaseRepository

/** Обновляем настройки автоматических платежей для выбранного чека */
class SaveAutopay(private val rentRepository: LeaseRepository) : BaseUseCase<Autopay, Autopay>() {

    override suspend fun executeOnBackground(params: Autopay) =
        if (params.id != null)
            rentRepository.rentApiService.updateAutopay(params, params.id!!)
        else
            rentRepository.rentApiService.createAutopay(params)
}
