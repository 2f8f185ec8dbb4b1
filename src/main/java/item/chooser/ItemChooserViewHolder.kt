/*
 * Holds a list row's binding together with a click callback that receives the row position.
 */
package item.chooser

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemChooserBinding

class ItemChooserViewHolder(
    val binding: ItemChooserBinding,
    val onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root)
