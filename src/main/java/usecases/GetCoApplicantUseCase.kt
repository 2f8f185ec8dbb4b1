/*
 * Cancels an invitation by id through the PriroRo API service.
 */
package usecases

import app.priroro.PriroRoApiServiceHolder
import com.mobile.whitelabel.base.BaseUseCase

class GetCoApplicantUseCase(
    val coApplicantRepository: PriroRoApiServiceHolder
) : BaseUseCase<Any?, Any?>() {

    override suspend fun executeOnBackground(id: Any?): Any? {
        // Null or non-Int input throws at this cast, so no request is sent.
        return coApplicantRepository.priroRoApiService.cancelInvitation(id as Int)
    }
}
