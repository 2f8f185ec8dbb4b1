/*
 * Binds one found place into a row. The place name is shown with the search text highlighted in
 * the primary color and a bold font, and taps go through a ClickDispatcher to onClick.
 */
package search.ui

import androidx.recyclerview.widget.RecyclerView
import checkout2.ClickDispatcher
import com.mobile.whitelabel.base.extension.highlightText
import com.mobile.whitelabel.databinding.ItemFindResultBinding
import com.mobile.whitelabel.models.mapbox.GeoFeature
import com.tenantcloud.tenant.R
import java.util.Locale
import androidx.core.content.res.ResourcesCompat

class FindResultViewHolder(val itemBinding: ItemFindResultBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(geoFeature: GeoFeature?, searchText: String, onClick: Function1<Any?, Unit>) {
        // A null feature leaves the recycled view's previous text in place, though the click
        // listener is still replaced.
        if (geoFeature != null) {
            // The search text is lowercased with Locale.ROOT before matching. A null placeName
            // sets the text to null.
            itemBinding.findResult.text =
                geoFeature.placeName
                        ?.highlightText(searchText.lowercase(Locale.ROOT), itemView.context.getColor(R.color.color_primary), ResourcesCompat
                            .getFont(itemView.context, R.font.poppins_bold)
                        )
        }
        // Set on every bind, replacing the listener from the row's previous item.
        itemBinding.root.setOnClickListener(ClickDispatcher(27, onClick, this))
    }

}
