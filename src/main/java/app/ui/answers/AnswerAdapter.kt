package app.ui.answers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.actions2.LambdaDispatcher
import app.diff.DiffUtils
import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.databinding.ItemAdditionalQuestionBinding
import com.mobile.whitelabel.models.jsonapi.ApplicationAnswer

/**
 * Adapter whose item count and bound items both come from the differ's current list, so the two
 * stay consistent after each diff.
 */
public class AnswerAdapter : BaseAdapter() {
    public val differ: AsyncListDiffer<*> = AsyncListDiffer(this, DiffUtils(6))

    public override fun getItemCount(): Int = differ.getCurrentList().size

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts hold only because onCreateViewHolder always builds AnswerViewHolder and the
        // differ holds ApplicationAnswer items.
        val viewHolder = holder as AnswerViewHolder
        val item = differ.getCurrentList().get(position) as ApplicationAnswer
        // Numbering starts at 1, so position 0 shows "1. " before the question.
        viewHolder.binding.question.text = "${viewHolder.bindingAdapterPosition + 1}. ${item.getQuestionText()?.question}"
        // The dispatcher is built around this row's root layout.
        viewHolder.binding.answer.text = item.getAnswer(LambdaDispatcher(viewHolder.binding.rootLayout, 26))
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AnswerViewHolder(ItemAdditionalQuestionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false))
    }

}
