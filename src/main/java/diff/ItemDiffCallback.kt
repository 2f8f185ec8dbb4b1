package diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.forms.QuestionForm

/**
 * Diff callbacks of the application's lists; [kind] picks the rows compared. Kind 4 (the
 * application questions list, QuestionListAdapter): the same question by its key, unchanged while
 * it is the same form (a form holds its answer in its own LiveData).
 */
class ItemDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        else -> (oldItem as QuestionForm).key == (newItem as QuestionForm).key
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        else -> (oldItem as QuestionForm) == (newItem as QuestionForm)
    }
}
