/*
 * Sends verification answers. params must be a Pair of an Int id and an Answers object; any other
 * shape throws ClassCastException.
 */
package app.screening2

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.screening.verify.questions.Answers
import repository.ScreeningRepository
import kotlin.Pair

class SubmitAnswersUseCase(private val screeningRepository: ScreeningRepository) : BaseUseCase<Any?, Any?>() {

    override suspend fun executeOnBackground(params: Any?) =
        (params as Pair<*, *>).let {
            screeningRepository.api.submitVerificationAnswers(it.first as Int, it.second as Answers)
        }
}
