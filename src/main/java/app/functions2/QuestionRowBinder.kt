package app.functions2

import android.text.TextWatcher
import app.forms.QuestionForm
import application.questions.ApplicationQuestionBinder
import com.mobile.whitelabel.databinding.ItemApplicationQuestionBinding
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox
import delegates.DelegateHolder
import kotlin.jvm.internal.Ref

/**
 * Binds one application question row (DispatchFunction kind 4 builds it for each holder): the
 * question text, the saved answer (the checked yes or no box, recorded in [selectedBox] for the
 * option click listeners, and the explanation text) and the explanation field's state. The
 * explanation watcher ([watcher], built once per holder) is detached while the saved text is put
 * back, so restoring a row does not post the answer again.
 */
class QuestionRowBinder(
    private val holder: DelegateHolder,
    private val watcher: Lazy<Any>,
    private val selectedBox: Ref.ObjectRef<SmoothCheckBox?>,
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        val binding = holder.binding as ItemApplicationQuestionBinding
        val form = holder.item as QuestionForm
        binding.questionText.text = form.question

        val textWatcher = watcher.value as TextWatcher
        binding.explain.removeTextChangedListener(textWatcher)
        val saved = form.answerData.value
        binding.explain.setText(saved?.first)
        binding.explain.addTextChangedListener(textWatcher)

        // A null flag means no answer yet: neither box is checked.
        val answer = saved?.second
        binding.yesCheckBox.setChecked(answer == true, false)
        binding.noCheckBox.setChecked(answer == false, false)
        selectedBox.element = when (answer) {
            true -> binding.yesCheckBox
            false -> binding.noCheckBox
            else -> null
        }

        ApplicationQuestionBinder.bindQuestion(binding, form, false)
    }
}
