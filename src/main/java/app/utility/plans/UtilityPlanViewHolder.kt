/*
 * Holds a plan card's binding and click callback so the adapter can fill the views and wire the
 * purchase button.
 */
package app.utility.plans

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemUtilityInternetPlanBinding
import com.mobile.whitelabel.models.utility.UtilityItemProviderPlan

class UtilityPlanViewHolder(
    itemBinding: ItemUtilityInternetPlanBinding,
    onItemClick: (UtilityItemProviderPlan) -> Unit,
) :
    RecyclerView.ViewHolder(itemBinding.root) {
    val binding = itemBinding
    val onUtilityPlanClick = onItemClick
}
