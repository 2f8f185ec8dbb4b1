package app.screening.questions

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.async.LayoutEntry
import app.async.LayoutUtil
import app.async.TextLayoutHolder
import app.dialogs.DialogUtil
import app.dispatch.AsyncContainer
import app.units.LayoutPosition
import com.google.android.material.textfield.TextInputEditText
import com.mobile.whitelabel.models.screening.verify.questions.Choice
import com.mobile.whitelabel.presentation.main.applications.screening.verify.questions.ScreeningQuestionsFragment

/**
 * One class with two behaviours chosen by handlerType, which the constructor fixes. The fields are
 * untyped, and invoke casts them back to what that constructor stored.
 */
class ChoiceSelectionHandler : Function1<Any?, Unit> {
    val handlerType: Int
    val selectedQuestionId: Int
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

    constructor(
        container: AsyncContainer,
        availableWidth: Int,
        entry: LayoutEntry,
        availableHeight: Int,
        holder: TextLayoutHolder
    ) {
        // Here the fields hold layout data: available width and height, the entry, and the holder.
        this.handlerType = 1
        this.fragment = container
        this.selectedQuestionId = availableWidth
        this.selectedQuestionNumber = entry
        this.selectedChoiceId = availableHeight
        this.selectedQuestionTitle = holder
    }

    override fun invoke(value: Any?) {
        when (handlerType) {
            0 -> {
                with(fragment as ScreeningQuestionsFragment) {
                    val questionNumber = selectedQuestionNumber as String
                    val questionTitle = selectedQuestionTitle as TextView
                    val choice = value as Choice
                    // selectedQuestionId indexes selectedValue. NO_POSITION (-1) appends a new
                    // triple instead of replacing one.
                    if (selectedQuestionId != RecyclerView.NO_POSITION) {
                        questionsAdapter.selectedValue[selectedQuestionId] =
                            Triple(selectedChoiceId, choice, questionNumber)
                    } else {
                        questionsAdapter.selectedValue.add(Triple(selectedChoiceId, choice, questionNumber))
                    }
                    questionTitle.text = choice.value
                    DialogUtil.dismiss(dialog)
                    // Continue is enabled only once the answer count matches the item count; this
                    // branch never disables it.
                    if (questionsAdapter.toAnswers().size == questionsAdapter.itemCount) {
                        requireBinding().buttonContinue.isEnabled = true
                    }
                }
            }

            else -> {
                val container = fragment as AsyncContainer
                val entry = selectedQuestionNumber as LayoutEntry
                val holder = selectedQuestionTitle as TextLayoutHolder
                val scope = value as LayoutUtil
                val alignmentCallback = container.alignmentCallback
                // The free space is the available size minus the entry size on each axis. With
                // 100x50 available and a 60x20 entry, x is 40 and y is 30. Masking y to 32 bits
                // stops a negative y from sign-extending over x.
                val x = selectedQuestionId - entry.width
                // x in the high 32 bits, y in the low 32 bits
                val packedSize = (x.toLong() shl 32) or ((selectedChoiceId - entry.height).toLong() and 0xFFFFFFFFL)
                // The alignment callback turns free space and layout direction into the packed
                // offset used for placement.
                LayoutUtil.place(
                    scope,
                    entry,
                    alignmentCallback.invoke(LayoutPosition(packedSize), holder.layoutDirection).packedValue
                )
            }
        }
    }
}
