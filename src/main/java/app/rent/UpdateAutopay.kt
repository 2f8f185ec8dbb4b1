/*
 * Sends params to disableAutopay together with params.id. The id must be set, since the !! throws
 * NullPointerException when it is null.
 */
package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.leases.Autopay
import lease.LeaseRepository

/** Обновляем настройки автоматических платежей для выбранного чека */
class UpdateAutopay(private val rentRepository: LeaseRepository) : BaseUseCase<Autopay, Autopay>() {

    override suspend fun executeOnBackground(params: Autopay) =
        rentRepository.rentApiService.disableAutopay(params, params.id!!)
}
