/*
 * Suspend task for a coroutine scope. It runs questionsUseCase for the questionnaire id and
 * publishes either Res.SUCCESS with the questions or Res.ERROR with the mapped error to the view
 * model's questionsResult.
 */
package app.screening.questions

import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the questionnaire with [questionnaireId] and publishes the result to the view model.
 */
class LoadQuestionsTask(
    val viewModel: QuestionsViewModel,
    val questionnaireId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val questionsData = viewModel.questionsResult
        // execute returns a Result, and fold assigns exactly one of the two values per call.
        viewModel.questionsUseCase.execute(questionnaireId).fold(
            onSuccess = { questions ->
                questionsData.value = Res.SUCCESS(questions)
            },
            onFailure = { error ->
                questionsData.value = Res.ERROR<Any?>(viewModel.apiErrorMapper.toErrorResponse(error))
            },
        )
    }
}
