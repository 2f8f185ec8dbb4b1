/*
 * Shows the rent reporting screen for the tenant's leases as two linked pagers: a top pager of
 * leases and a lower pager of detail pages, both built from the same lease-info map in the view
 * model. In onViewReady the toolbar is set up first, then the lease pager, then the detail pager,
 * and last the two are tied together through the dots indicator and scroll sync. Opening on a
 * given lease id moves to that lease's page; with no id, a one-time fake swipe can be played
 * instead. While the screen is resumed, each new emission of the map redraws the detail pages.
 */
package com.mobile.whitelabel.presentation.main.rent.reporting.view

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.payments.types.UtilitiesPagerAdapter
import app.ui.sync.ScrollSyncUtils
import com.mobile.whitelabel.base.BaseCachedFragment
import com.mobile.whitelabel.base.extension.disableChangeAnimation
import com.mobile.whitelabel.databinding.FragmentTellaRioViewBinding
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.tenantcloud.tenant.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lease2.LeaseAdapter
import tellario.TellaRioViewFragmentArgs
import tellario.TellaRioViewModel

class TellaRioViewFragment :
    BaseCachedFragment<FragmentTellaRioViewBinding, TellaRioViewModel>(TellaRioViewModel::class) {

    private val args: TellaRioViewFragmentArgs by navArgs()
    /**
     * Stays null until setupDetailViewPager runs in onViewReady, so an emission that arrives
     * before then is skipped by the safe call.
     */
    private var detailsAdapter: UtilitiesPagerAdapter? = null

    override fun onResume() {
        super.onResume()

        collectFlowSafely {
            requireViewModel().tellaRioObservable.leaseInfoMap
                .onEach {
                    detailsAdapter?.notifyDataSetChanged()
                }
                .collect()
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.rent_reporting)
        requireBinding().toolbar.buttonBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The lease pager uses the map's keys and the detail pager uses its entries, both from
        // this same value, so page N in one pager is the same lease as page N in the other.
        val leases = requireViewModel().tellaRioObservable.leaseInfoMap.value.keys.toList()

        // The dots are hidden only for exactly one lease; with zero or several leases they stay
        // visible.
        requireBinding().springDotsIndicator.isVisible = leases.size != 1

        leases.setupViewPager()

        detailsAdapter = setupDetailViewPager()
        requireBinding().detailsViewPager.apply {
            disableChangeAnimation()
            requireBinding().springDotsIndicator.attachTo(requireBinding().leaseViewPager)
            ScrollSyncUtils.syncViewPagers(requireBinding().leaseViewPager, this)
        }

        // Given leases A, B and C with id B, the lookup finds position 1. An id that is not in the
        // list gives -1, and the pager stays on page 0.
        val leaseId = args.leaseId
        if (leaseId != null) {
            // Posted so the jump runs on a later main-thread pass, after the pager has taken its
            // adapter.
            requireBinding().detailsViewPager.post {
                val position = detailsAdapter?.items?.indexOfFirst { it.first == leaseId } ?: -1
                if (position >= 0) {
                    requireBinding().detailsViewPager.currentItem = position
                }
            }
        } else {
            if (requireViewModel().dataStore.showTellaRioSlidingDemo) {
                lifecycleScope.launch {
                    // One-time hint that the details pager can be swiped
                    requireBinding().detailsViewPager.apply {
                        // beginFakeDrag returns false when a drag can't start, for example while
                        // the user is already dragging, and then no fake drag is attempted.
                        if (beginFakeDrag()) {
                            fakeDragBy(-width.toFloat())
                            endFakeDrag()
                        }
                    }
                }
            }
        }
    }

    private fun List<Lease>.setupViewPager() {
        // A tap on a lease moves the detail pager to the entry whose first value equals that
        // lease's id. If nothing matches, indexOfFirst gives -1 and that value is passed to
        // currentItem as it is.
        requireBinding().leaseViewPager.adapter = LeaseAdapter(requireViewModel().dateUtil, false) { id ->
            val detailAdapter = requireBinding().detailsViewPager.adapter as UtilitiesPagerAdapter
            val position = detailAdapter.items.indexOfFirst { it.first == id.id }
            requireBinding().detailsViewPager.currentItem = position
        }.apply { addItems(this@setupViewPager) }
    }

    private fun setupDetailViewPager(): UtilitiesPagerAdapter? {
        val items = requireViewModel().tellaRioObservable.leaseInfoMap.value.entries.map {
            it.key.id to it.value
        }
        return UtilitiesPagerAdapter(this, items).also {
            requireBinding().detailsViewPager.apply {
                // Turning off state saving keeps the pager from restoring earlier pages, so the
                // adapter set here is what fills it.
                setSaveEnabled(false)
                adapter = it
            }
        }
    }
}
