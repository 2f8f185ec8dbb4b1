/*
 * Lists additional-question answers in rows of a single view type. Callers replace the rows by
 * submitting lists to differ, which diffs them off the main thread and then updates this adapter.
 * Both the item count and row binding always read differ's current list.
 */
package app.ui.answers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.diff.DiffUtils
import com.mobile.whitelabel.databinding.ItemAdditionalQuestionBinding
import com.mobile.whitelabel.models.jsonapi.ApplicationAnswer

public class AnswerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The DiffUtils instance decides which answers count as the same item. Its argument is passed
     * through as given.
     */
    public val differ: AsyncListDiffer<ApplicationAnswer> = AsyncListDiffer(this, DiffUtils<ApplicationAnswer>(6))

    public override fun getItemCount(): Int = differ.getCurrentList().size

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AnswerViewHolder
        val item = differ.getCurrentList().get(position) as ApplicationAnswer
        // Numbers rows from one using the holder's adapter position, so the third row reads "3. "
        // followed by the question text.
        viewHolder.binding.question.text = "${viewHolder.bindingAdapterPosition + 1}. ${item.resolveQuestionText()?.question}"
        // Yes/no labels are read with this row's context.
        viewHolder.binding.answer.text = item.getAnswer { id -> viewHolder.binding.root.context.getString(id) }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AnswerViewHolder(ItemAdditionalQuestionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false))
    }

}
