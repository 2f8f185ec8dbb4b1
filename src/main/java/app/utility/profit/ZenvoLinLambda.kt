/*
 * Handles two callbacks from the utilities list fragment, chosen by type: type 0 takes a flag and
 * a lease list and builds the screen, and any other type opens lease details for a lease id
 * string. When the flag is true, type 0 keeps the leases whose utilities are available and sorts
 * them. It then shows one of three things: an empty state, a utilities-disabled state or the
 * content. The content pairs a lease pager with a utilities pager. The utilities adapter is kept
 * in the fragment's helper field, so later emissions diff into it rather than replacing it. After
 * the pagers are scroll-synced, the screen's arguments set the starting page through posted jumps.
 */
package app.utility.profit

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.mobile.whitelabel.base.extension.disableChangeAnimation
import com.mobile.whitelabel.databinding.FragmentZenvoLinListBinding
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.presentation.main.more.utilities.list.ListZenvoLinFragment
import app.ui.sync.ScrollSyncUtils
import app.payments.types.ReportingDiffCallback
import app.payments.types.UtilitiesPagerAdapter
import lease2.LeaseAdapter
import navigation.NavigationHelper

/**
 * Each instance serves only the branch picked by type, acting on the fragment it holds.
 */
class ZenvoLinLambda(
    val fragment: ListZenvoLinFragment,
    val type: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? =
        when (type) {
            0 -> {
                val viewModelLazy = fragment.argsLazy
                // The cast checks only that p0 is a Pair; a wrong element type fails later, where
                // the flag or a lease is first used.
                val (loading, items) = p0 as Pair<Boolean, List<Lease>>
                // While the flag is false nothing is shown or hidden, and the function still
                // returns Unit.
                if (loading) {
                    fragment.stopProgress()
                    val list = (items.filter { it.isUtilityAvailable() })
                    val utilities = list.sortedWith(LeaseComparator(0))
                    // Example: leases A (utility available) and B (not) give utilities = [A], so
                    // the content branch runs. With no leases at all, the empty stub wins even
                    // though utilities is also empty.
                    when {
                        items.isEmpty() -> {
                            (
                                fragment.requireBinding() as FragmentZenvoLinListBinding
                            ).emptyStateStub.visibility = View.VISIBLE
                        }
                        utilities.isEmpty() -> {
                            (
                                fragment.requireBinding() as FragmentZenvoLinListBinding
                            ).utilitiesDisabledStub.visibility = View.VISIBLE
                        }
                        else -> {
                            (
                                fragment.requireBinding() as FragmentZenvoLinListBinding
                            ).content.visibility = View.VISIBLE
                            val viewModel = fragment.requireViewModel() as ZenvoLinViewModel
                            // A click on a lease item passes its argument to a type 1 lambda,
                            // which casts it to String and navigates to lease details.
                            LeaseAdapter(
                                viewModel.dateUtil,
                                true,
                            ) { ZenvoLinLambda(fragment, 1).invoke(it) }
                                .also {
                                    it.addItems(utilities)
                                    (
                                        fragment.requireBinding() as FragmentZenvoLinListBinding
                                    ).leaseViewPager.apply {
                                        adapter = it
                                        // With state saving off, the pager keeps no saved position
                                        // of its own; the page is chosen from the arguments below.
                                        isSaveEnabled = false
                                    }
                                }
                            val leaseUtilityPairs = ListZenvoLinFragment.toLeaseUtilityPairs(utilities)
                            // An existing helper is updated in place. The diff is calculated
                            // before utilityPairs is replaced, while the adapter given to
                            // ReportingDiffCallback still holds the previous pairs, and only then
                            // dispatched.
                            fragment.helper?.let {
                                val submitUtilityPairs = {
                                    val diffResult =
                                        DiffUtil.calculateDiff(
                                            ReportingDiffCallback(
                                                it,
                                                leaseUtilityPairs,
                                            ),
                                        )
                                    it.utilityPairs = leaseUtilityPairs
                                    diffResult.dispatchUpdatesTo(it)
                                }
                                submitUtilityPairs()
                            } ?: run {
                                // On the first emission, a new UtilitiesPagerAdapter is stored in
                                // fragment.helper, so later emissions take the diff path above. It
                                // is then attached with state saving and change animations off.
                                val submitUtilityPairs = {
                                    fragment.helper = UtilitiesPagerAdapter(fragment, 1)
                                    fragment.helper?.utilityPairs = leaseUtilityPairs

                                    (
                                        fragment.requireBinding() as FragmentZenvoLinListBinding
                                    ).utilitiesViewPager.apply {
                                        isSaveEnabled = false
                                        adapter = fragment.helper
                                        disableChangeAnimation()
                                    }
                                }
                                submitUtilityPairs()
                            }

                            (
                                fragment.requireBinding() as FragmentZenvoLinListBinding
                            ).springDotsIndicator.apply {
                                // INVISIBLE rather than GONE keeps the indicator's space in the
                                // layout when a single utility leaves just one page.
                                visibility = if (utilities.size == 1) View.INVISIBLE else View.VISIBLE
                            }
                            (
                                fragment.requireBinding() as FragmentZenvoLinListBinding
                            ).let {
                                // Runs after both adapters are set. The dots follow the lease
                                // pager, which moves with the utilities pager through the sync.
                                ScrollSyncUtils.syncViewPagers(it.leaseViewPager, it.utilitiesViewPager)
                                it.springDotsIndicator.attachTo(it.leaseViewPager)
                            }

                            // When both ids are given, the utility jump and the lease task below
                            // are posted to the same pager in that order. The lease task therefore
                            // runs last, and its index is the one left on both pagers.
                            val listUtilityPairs =
                                ListZenvoLinFragment.toLeaseUtilityPairs(utilities)
                            // toInt throws NumberFormatException for a non-numeric id. The default
                            // "-1" fails the positive check and leaves the pages as they are. No
                            // match, or a match beyond the helper's pair count, falls back to page
                            // 0.
                            val utilityId = (viewModelLazy.value as ZenvoLinListArgs).utilityId
                            // Only positive ids select a utility page
                            utilityId
                                .takeIf { it.toInt() > 0 }
                                ?.let { targetUtilityId ->
                                    val index =
                                        listUtilityPairs
                                            .indexOfFirst { pair ->
                                                (pair as Pair<*, *>).second == targetUtilityId
                                            }.takeIf { index ->
                                                index >= 0 && index < (fragment.helper?.utilityPairs?.size ?: 0)
                                            } ?: 0
                                    (
                                        fragment.requireBinding() as FragmentZenvoLinListBinding
                                    ).utilitiesViewPager.let { pager ->
                                        // The utilities pager jumps to the page; the lease pager
                                        // follows through the scroll sync.
                                        pager.post { pager.setCurrentItem(index, false) }
                                    }
                                }
                            (viewModelLazy.value as ZenvoLinListArgs).leaseId?.let { leaseId ->
                                (
                                    fragment.requireBinding() as FragmentZenvoLinListBinding
                                ).utilitiesViewPager.post(
                                    ZenvoLinTask(fragment, leaseId, utilities, 0),
                                )
                            }
                        }
                    }
                }
                Unit
            }

            else -> {
                // Reached for any type other than 0; p0 must be the lease id String, or the cast
                // throws ClassCastException.
                NavigationHelper.findNavController(fragment).navigate(
                    LeaseDetailsAction((p0 as String)),
                )
                Unit
            }
        }
}
