/*
 * Keeps the removed-file binding so the delegate's bindView can reach its views.
 */
package app.attachment

import androidx.recyclerview.widget.RecyclerView

import com.mobile.whitelabel.databinding.ItemFileRemovedBinding

class RemovedFileViewHolder(
    val binding: ItemFileRemovedBinding
) : RecyclerView.ViewHolder(binding.root)
