/*
 * Callback run by a button or dialog option on the questions screen, selected by action code. Code
 * 0 starts progress and submits the adapter's answers. Codes 4 and 5 disable Continue, show the
 * shimmer and reload the questions from the navigation args. Codes 1, 2, 3 and every other code
 * finish the activity.
 */
package app.screening.questions

import android.view.View
import com.mobile.whitelabel.models.screening.verify.questions.Answers
import com.mobile.whitelabel.presentation.main.applications.screening.verify.questions.ScreeningQuestionsFragment

class ScreeningQuestionsAction(
    val fragment: ScreeningQuestionsFragment,
    val action: Int
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> { // submit the selected answers
                with(fragment) {
                    startProgress()
                    // The answers are copied into a new ArrayList. currentIndex holds the
                    // questionnaire id stored when the questions loaded.
                    requireViewModel().submitAnswers(currentIndex, Answers(ArrayList(questionsAdapter.toAnswers())))
                }
            }
            1 -> {
                fragment.requireActivity().finish()
            }

            2 -> {
                fragment.requireActivity().finish()
            }

            3 -> {
                fragment.requireActivity().finish()
            }

            4 -> { // reload the questions
                // Continue stays disabled until ChoiceSelectionHandler sees every question
                // answered again.
                fragment.requireBinding().buttonContinue.isEnabled = false
                fragment.requireBinding().shimmerContent.visibility = View.VISIBLE
                fragment.requireBinding().questionsList.visibility = View.GONE
                fragment.requireViewModel().loadQuestions(fragment.args.value.questionId)
            }
            5 -> { // reload the questions
                fragment.requireBinding().buttonContinue.isEnabled = false
                fragment.requireBinding().shimmerContent.visibility = View.VISIBLE
                fragment.requireBinding().questionsList.visibility = View.GONE
                fragment.requireViewModel().loadQuestions(fragment.args.value.questionId)
            }
            else -> {
                // Code 6 from ErrorResultHandler ends up here.
                fragment.requireActivity().finish()
            }
        }
    }
}
