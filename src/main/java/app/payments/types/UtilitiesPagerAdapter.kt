package app.payments.types

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.leases.CreditBureauViewModel
import org.koin.java.KoinJavaComponent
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

    /**
     * A rent reporting page is known by its lease and by whether the lease's credit bureau info is
     * loaded yet (the shared map), so the notifyDataSetChanged that follows each map change builds
     * a page loaded since it was made again, and it shows the info.
     */
    override fun getItemId(position: Int): Long =
        if (kind == 0) pageId(items[position].first) else super.getItemId(position)

    override fun containsItem(itemId: Long): Boolean =
        if (kind == 0) items.any { pageId(it.first) == itemId } else super.containsItem(itemId)

    private fun pageId(leaseId: String): Long {
        val loaded = KoinJavaComponent.get<CreditBureauViewModel>(CreditBureauViewModel::class.java).findCreditBureauInfo(leaseId) != null
        return leaseId.hashCode().toLong() * 2 + if (loaded) 1 else 0
    }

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
