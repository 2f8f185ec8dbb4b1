/*
 * Declines an invitation by id through the PriroRo API service and returns its untyped result.
 */
package usecases

import app.priroro.PriroRoApiServiceHolder
import com.mobile.whitelabel.base.BaseUseCase

class UpdateCoApplicantUseCase(
    val coApplicantRepository: PriroRoApiServiceHolder
) : BaseUseCase<Any?, Any?>() {

    override suspend fun executeOnBackground(input: Any?): Any? {
        // Null or non-Int input throws at this cast before declineInvitation is called.
        return coApplicantRepository.priroRoApiService.declineInvitation(input as Int)
    }
}
