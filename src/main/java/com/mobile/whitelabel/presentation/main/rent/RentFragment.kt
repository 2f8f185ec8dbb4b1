/*
 * Hosts the rent tabs, invoices and leases, in a ViewPager2 and coordinates an offline view with
 * its child pages. It does this through the fragment-result API on its childFragmentManager.
 * Children post REQUEST_KEY bundles that RentFragmentListener turns into showing the offline view
 * or the tabs. The offline view's button posts OFFLINE_CLICK_KEY back down for the children to
 * retry. The pager and its mediator are built on the first showTabs call for each view, and that
 * call is driven by token emissions.
 */
package com.mobile.whitelabel.presentation.main.rent

import android.os.Bundle
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayoutMediator
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentRentBinding
import com.tenantcloud.tenant.R
import pagers.AddOccupantsPagerAdapter
import rent.RentFragmentListener
import rent.RentViewModel

class RentFragment : BaseFragment<FragmentRentBinding, RentViewModel>(RentViewModel::class) {

    private var pagerAdapter: AddOccupantsPagerAdapter? = null

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The old adapter belonged to the previous view and its destroyed pager, so it is cleared
        // here to make showTabs build a new one for this view.
        pagerAdapter = null
        // Children post here through their parentFragmentManager, which is this fragment's
        // childFragmentManager. An offline flag shows the offline view and hides the tabs.
        childFragmentManager.setFragmentResultListener(REQUEST_KEY, viewLifecycleOwner, RentFragmentListener(this))

        // The bundle is empty because listeners react only to the key.
        requireBinding().offline.setOnBtnClickListener {
            childFragmentManager.setFragmentResult(OFFLINE_CLICK_KEY, Bundle())
        }

        // Every token emission shows the tabs again, even after an offline result hid them. Only
        // the first emission creates the adapter.
        requireViewModel().dataStore.getTokenFlow().observe(viewLifecycleOwner) { showTabs() }
    }

    fun hideTabs() {
        requireBinding().viewPager.isVisible = false
        requireBinding().tabLayoutHolder.isVisible = false
    }

    fun showTabs() {
        requireBinding().tabLayoutHolder.isVisible = true
        requireBinding().viewPager.isVisible = true
        // The pager and its tabs are set up only once per view
        if (pagerAdapter == null) {
            pagerAdapter = AddOccupantsPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            requireBinding().viewPager.adapter = pagerAdapter
            // With swiping off, pages change only by tapping a tab.
            requireBinding().viewPager.isUserInputEnabled = false
            // The pager neither saves nor restores its own state, so after recreation the page
            // comes from setCurrentItem(LOCATION).
            requireBinding().viewPager.isSaveEnabled = false
            requireBinding().viewPager.setCurrentItem(LOCATION, false)
            // attach() needs the pager's adapter already set, which is why this comes after the
            // adapter is assigned. Otherwise TabLayoutMediator throws IllegalStateException.
            TabLayoutMediator(
                requireBinding().tabLayout,
                requireBinding().viewPager
            ) { tab, position ->
                when (position) {
                    // Position 0 (LOCATION) is invoices and 1 is leases. Any other position
                    // gets no label.
                    LOCATION -> {
                        tab.text = getString(R.string.invoices)
                        tab.contentDescription = getString(R.string.invoices)
                    }

                    1 -> {
                        tab.text = getString(R.string.label_my_leases)
                        tab.contentDescription = getString(R.string.label_my_leases)
                    }
                }
            }.attach()
        }
    }

    companion object {
        /**
         * Key for results that children send up to this fragment.
         */
        const val REQUEST_KEY = "rent_offline_request_key"
        /**
         * Bundle key for the Boolean offline flag inside a REQUEST_KEY result.
         */
        const val LEASES_OFFLINE_RESULT_KEY = "leases_offline_result_key"
        /**
         * Key this fragment posts down to its children when the offline button is tapped.
         */
        const val OFFLINE_CLICK_KEY = "rent_offline_click_key"
        const val LOCATION = 0
    }

}
