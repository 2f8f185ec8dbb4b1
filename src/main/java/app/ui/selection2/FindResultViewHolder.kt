package app.ui.selection2

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemFindResultBinding

/**
 * Holds the find-result binding; the item view is its root.
 */
public class FindResultViewHolder(public val binding: ItemFindResultBinding) : RecyclerView.ViewHolder(binding.root)
