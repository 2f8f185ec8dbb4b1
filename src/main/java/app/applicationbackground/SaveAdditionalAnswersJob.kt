/*
 * Saves the additional question answers for the current application and then copies them into the
 * cached question list. If the background questions section is not yet completed, it builds a
 * details request with that section appended and starts BackgroundQuestionsCompletionJob, which
 * posts the final state. Otherwise it posts SUCCESS to questionsState itself. A failed save goes
 * to validationState instead.
 */
package app.applicationbackground

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.answer.AnswerRequest
import com.mobile.whitelabel.models.application.answer.ApplicationAnswersRequest
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import kotlinx.coroutines.launch

class SaveAdditionalAnswersJob(
    private val viewModel: BackgroundQuestionsViewModel,
    private val answersRequest: ArrayList<AnswerRequest>,
) {

    suspend operator fun invoke() {
        val applicationData = viewModel.applicationDataViewModel
        val data = ApplicationAnswersRequest(
            applicationData.application?.id ?: "",
            answersRequest
        )

        viewModel.applicationQuestionsUseCase.execute(data).onSuccess {
            // Answers are keyed by id, so the last answer wins on duplicates. A cached question
            // with no matching answer gets both explain and isYes set to null.
            val map = answersRequest.associateBy(AnswerRequest::id)
            applicationData.additionalQuestions?.dataList?.forEach {
                it.explain = map[it.id]?.explain
                it.isYes = map[it.id]?.isYes
            }

            val sectionType = ApplicationCompleteSectionTypes.BACKGROUND_QUESTIONS
            if (!applicationData.isSectionCompleted(sectionType)) {
                ApplicationDetails().apply {
                    // For example, completed sections [A] become [A, BACKGROUND_QUESTIONS' value].
                    this.completedSections = (applicationData.getCompletedSections() + sectionType.value).toMutableList()
                    this.id = applicationData.application?.id
                }.also {
                    viewModel.viewModelScope.launch {
                        BackgroundQuestionsCompletionJob(viewModel, it)()
                    }
                }
            } else {
                viewModel.questionsState.value = Res.SUCCESS(EmptyResponse())
            }

        }.onFailure { error ->
            viewModel.validationState.value = Res.ERROR<Any>(viewModel.apiErrorMapper.toErrorResponse(error))
        }
    }

}
