/*
 * Fetches the verification questions for the Int id passed as params, through the screening
 * repository's API.
 */
package app.screening2

import com.mobile.whitelabel.base.BaseUseCase
import repository.ScreeningRepository

class GetScreeningAnswersUseCase(
    private val screeningRepository: ScreeningRepository
) : BaseUseCase<Any?, Any?>() {

    override suspend fun executeOnBackground(params: Any?) =
        screeningRepository.api.getVerificationQuestions(params as Int)
}
