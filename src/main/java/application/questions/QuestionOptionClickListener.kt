/*
 * Handles a tap on the yes or no box of a question row. If the tapped box is not the one already
 * recorded, it stores the answer on the row's QuestionForm and clears the explanation text. It
 * then moves the check from the recorded box to the tapped one, records the tapped box and rebinds
 * the row.
 */
package application.questions

import android.view.View
import app.forms.QuestionForm
import com.mobile.whitelabel.databinding.ItemApplicationQuestionBinding
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox
import delegates.DelegateHolder
import kotlin.jvm.internal.Ref

class QuestionOptionClickListener(
    private val optionIndex: Int,
    private val selectedBox: Ref.ObjectRef<SmoothCheckBox?>,
    private val viewHolder: DelegateHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Index 0 selects yes, and every other index selects no.
        when (optionIndex) {
            0 -> {
        val binding = viewHolder.binding as ItemApplicationQuestionBinding
        // Tapping the box that is already recorded changes nothing.
        if (selectedBox.element != binding.yesCheckBox) {
            (viewHolder.item as QuestionForm).answerData.setValue(Pair(null, true))
            binding.explain.setText(null as String?)
            // The holder is null before the first answer, so no box is unchecked on that first
            // tap.
            selectedBox.element?.updateChecked(false)
            binding.yesCheckBox.updateChecked(true)
            selectedBox.element = binding.yesCheckBox

            ApplicationQuestionBinder.bindQuestion(binding, viewHolder.item as QuestionForm, true)
        }
    }
            else -> {
        val binding = viewHolder.binding as ItemApplicationQuestionBinding
        if (selectedBox.element != binding.noCheckBox) {
            (viewHolder.item as QuestionForm).answerData.setValue(Pair(null, false))
            binding.explain.setText(null as String?)
            selectedBox.element?.updateChecked(false)
            binding.noCheckBox.updateChecked(true)
            selectedBox.element = binding.noCheckBox

            ApplicationQuestionBinder.bindQuestion(binding, viewHolder.item as QuestionForm, true)
        }
    }
        }
    }
}
