/*
 * Unlinks an applicant by id through the PriroRo API service.
 */
package usecases

import app.priroro.PriroRoApiServiceHolder
import com.mobile.whitelabel.base.BaseUseCase

class CreateCoApplicantUseCase(
    val coApplicantRepository: PriroRoApiServiceHolder
) : BaseUseCase<Any?, Any?>() {

    override suspend fun executeOnBackground(input: Any?): Any? {
        // Null or non-Int input throws at this cast before any request.
        return coApplicantRepository.priroRoApiService.unlinkApplicant(input as Int)
    }
}
