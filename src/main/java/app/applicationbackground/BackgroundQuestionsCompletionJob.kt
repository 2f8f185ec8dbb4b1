/*
 * Sends the application update that marks background questions completed. On success it records
 * the returned completed sections in the shared application data and posts SUCCESS to
 * questionsState. Otherwise it posts the mapped error to the same state.
 */
package app.applicationbackground

import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails

class BackgroundQuestionsCompletionJob(
    private val viewModel: BackgroundQuestionsViewModel,
    private val data: ApplicationDetails,
) {

    suspend operator fun invoke() {
        val state = viewModel.questionsState
        viewModel.updateApplicationUseCase.execute(data).onSuccess { result ->
            viewModel.applicationDataViewModel.markSectionsCompleted(result.completedSections, ApplicationCompleteSectionTypes.BACKGROUND_QUESTIONS)

            state.value = Res.SUCCESS(EmptyResponse())
        }.onFailure { error ->
            state.value = Res.ERROR<Any>(viewModel.apiErrorMapper.toErrorResponse(error))
        }
    }

}
