/*
 * Casts params to an Int id and asks the screening API for that id's verification questions.
 */
package app.screening2

import com.mobile.whitelabel.base.BaseUseCase
import repository.ScreeningRepository

class GetScreeningStatusUseCase(private val screeningRepository: ScreeningRepository) : BaseUseCase<Any?, Any?>() {

    override suspend fun executeOnBackground(params: Any?) =
        screeningRepository.api.getVerificationQuestions(params as Int)
}
