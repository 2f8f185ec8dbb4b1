/*
 * Runs one of three fragment actions chosen by the integer code given at construction. Code 0
 * clears the back stack and code 1 pops a single entry. Any other code starts the progress
 * indicator, turns every adapter item into an answer request and hands the requests to
 * SaveAdditionalAnswersJob, which runs inside the view model's scope.
 */
package app.applicationbackground

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.mobile.whitelabel.models.application.answer.AnswerRequest
import com.mobile.whitelabel.presentation.main.application.sections.questions.edit.AdditionalQuestionsEditFragment
import kotlinx.coroutines.launch
import app.forms.QuestionForm
import navigation.NavigationHelper

class AdditionalQuestionsEditLambda(
    private val fragment: AdditionalQuestionsEditFragment,
    private val action: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (action) {
            0 -> {
                val navController = NavigationHelper.findNavController(fragment)
                // Passing true makes the pop inclusive, so the graph's start destination is
                // removed along with everything above it.
                navController.popBackStack(
                    NavigationHelper.findNavController(fragment).graph.findStartDestination().id,
                    true
                )
            }

            1 -> NavigationHelper.findNavController(fragment).popBackStack()

            else -> {
                fragment.startProgress()
                val viewModel = fragment.requireViewModel()
                val items = fragment.questionsAdapter.items
                // Every item must be a QuestionForm or the cast throws. A null key becomes an
                // empty string, and the answer pair's second value is passed before its first.
                val answers = items.mapTo(ArrayList<AnswerRequest>(items.size)) { item ->
                    val question = item as QuestionForm
                    AnswerRequest(
                        question.key ?: "",
                        question.answerData.value?.second,
                        question.answerData.value?.first
                    )
                }
                viewModel.viewModelScope.launch {
                    SaveAdditionalAnswersJob(viewModel, answers)()
                }
            }
        }
    }

}
