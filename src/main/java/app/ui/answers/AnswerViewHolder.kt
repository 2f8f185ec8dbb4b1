/*
 * Holds one inflated additional-question row so the adapter can set its question and answer texts.
 */
package app.ui.answers

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemAdditionalQuestionBinding

public class AnswerViewHolder(public val binding: ItemAdditionalQuestionBinding) : RecyclerView.ViewHolder(binding.root)
