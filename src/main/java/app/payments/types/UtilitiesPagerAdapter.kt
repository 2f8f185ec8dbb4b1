package app.payments.types

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mobile.whitelabel.models.rent.LeaseCreditBureauInfo
import com.mobile.whitelabel.presentation.main.more.utilities.list.adapter.UtilitiesDetailFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.view.adapter.fragment.DetailsTellaRioFragment

/**
 * Pages of one lease each. Kind 0 shows the rent reporting details of each lease in [items]
 * (lease id to its credit bureau info); kind 1 shows the utility of each lease in [utilityPairs]
 * (lease id to utility id).
 */
class UtilitiesPagerAdapter(fragment: Fragment, private val kind: Int) : FragmentStateAdapter(fragment) {

    var items: List<Pair<String, LeaseCreditBureauInfo?>> = emptyList()

    var utilityPairs: List<Pair<String, String>> = emptyList()

    constructor(fragment: Fragment, items: List<Pair<String, LeaseCreditBureauInfo?>>) : this(fragment, 0) {
        this.items = items
    }

    override fun getItemCount(): Int = if (kind == 0) items.size else utilityPairs.size

    override fun createFragment(position: Int): Fragment =
        if (kind == 0) {
            DetailsTellaRioFragment().apply {
                arguments = bundleOf(DetailsTellaRioFragment.ARG_LEASE_ID to items[position].first)
            }
        } else {
            UtilitiesDetailFragment().apply {
                arguments = bundleOf(
                    UtilitiesDetailFragment.ARG_LEASE_ID to utilityPairs[position].first,
                    UtilitiesDetailFragment.ARG_UTILITY_ID to utilityPairs[position].second,
                )
            }
        }
}
