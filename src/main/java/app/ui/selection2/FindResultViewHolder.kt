package app.ui.selection2

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.base.extension.highlightText
import com.mobile.whitelabel.databinding.ItemFindResultBinding
import com.mobile.whitelabel.models.user.AutocompleteAddress
import com.tenantcloud.tenant.R
import java.util.Locale

/**
 * Holds the find-result binding; the item view is its root.
 */
public class FindResultViewHolder(public val binding: ItemFindResultBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Shows an address suggestion with the typed [searchText] highlighted; a tap hands the row's
     * position, read at click time, to [onClick].
     */
    fun bind(address: AutocompleteAddress, searchText: String, onClick: (Any?) -> Unit) {
        binding.findResult.text = address.name?.highlightText(
            searchText.lowercase(Locale.ROOT),
            itemView.context.getColor(R.color.color_primary),
            ResourcesCompat.getFont(itemView.context, R.font.poppins_bold),
        )
        binding.root.setOnClickListener { onClick(absoluteAdapterPosition) }
    }
}
