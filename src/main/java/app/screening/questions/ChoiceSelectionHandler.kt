/*
 * Callback run with the Choice picked in a question's dialog. It writes a (choice id, choice,
 * question number) triple into the questions adapter's answer list, shows the choice text in the
 * question's field and dismisses the dialogs. Once every question has an answer, it enables
 * Continue. Constructor arguments are stored as Any and cast back inside invoke.
 */
package app.screening.questions

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.mobile.whitelabel.models.screening.verify.questions.Choice
import com.mobile.whitelabel.presentation.main.applications.screening.verify.questions.ScreeningQuestionsFragment

/**
 * Implementing Function1 lets an instance be passed wherever a (Any?) -> Unit lambda is expected.
 */
class ChoiceSelectionHandler : Function1<Any?, Unit> {
    /**
     * The only constructor sets this to 0. invoke has a branch only for 0, so any other value
     * would do nothing.
     */
    val handlerType: Int
    val selectedQuestionId: Int
    /**
     * These Any fields are cast back to their constructor types in invoke. A wrong type there
     * throws ClassCastException.
     */
    val fragment: Any
    val selectedChoiceId: Int
    val selectedQuestionNumber: Any
    val selectedQuestionTitle: Any

    constructor(
        selectedQuestionId: Int,
        fragment: ScreeningQuestionsFragment,
        selectedChoiceId: Int,
        selectedQuestionNumber: String,
        selectedQuestionTitle: TextInputEditText
    ) {
        this.handlerType = 0
        this.selectedQuestionId = selectedQuestionId
        this.fragment = fragment
        this.selectedChoiceId = selectedChoiceId
        this.selectedQuestionNumber = selectedQuestionNumber
        this.selectedQuestionTitle = selectedQuestionTitle
    }

    override fun invoke(value: Any?) {
        when (handlerType) {
            0 -> {
                with(fragment as ScreeningQuestionsFragment) {
                    val questionNumber = selectedQuestionNumber as String
                    val questionTitle = selectedQuestionTitle as TextView
                    // The callback argument must be a Choice, or the cast throws.
                    val choice = value as Choice
                    // selectedQuestionId indexes the adapter's answer list (onItemClick for the
                    // questions adapter). NO_POSITION (-1) appends a new
                    // triple instead of replacing one.
                    if (selectedQuestionId != RecyclerView.NO_POSITION) {
                        (questionsAdapter.onItemClick as ArrayList<Triple<Int, Choice, String>>)[selectedQuestionId] =
                            Triple(selectedChoiceId, choice, questionNumber)
                    } else {
                        (questionsAdapter.onItemClick as ArrayList<Triple<Int, Choice, String>>).add(Triple(selectedChoiceId, choice, questionNumber))
                    }
                    // The chosen text goes into the TextInputEditText passed as
                    // selectedQuestionTitle.
                    questionTitle.text = choice.value
                    dialog.dismissDialogs()
                    // With 3 questions and 2 answers, the button is left as it is. The third
                    // answer enables it. This handler never disables the button.
                    if (questionsAdapter.toAnswers().size == questionsAdapter.itemCount) {
                        requireBinding().buttonContinue.isEnabled = true
                    }
                }
            }

        }
    }
}
