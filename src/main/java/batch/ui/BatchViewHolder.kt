/*
 * Keeps an ItemBatchBinding, using its root as the RecyclerView row view.
 */
package batch.ui

import androidx.recyclerview.widget.RecyclerView

import com.mobile.whitelabel.databinding.ItemBatchBinding

class BatchViewHolder(val binding: ItemBatchBinding) : RecyclerView.ViewHolder(binding.root)
