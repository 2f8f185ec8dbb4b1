/*
 * Shows the payment methods screen as a set of tabs. A back button leaves the screen, and one
 * pager adapter built on the child fragment manager supplies both the pages and the title resource
 * for each tab position.
 */
package com.mobile.whitelabel.presentation.main.more.settings.payments

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentPaymentsBinding
import com.tenantcloud.tenant.R
import pagers.AddOccupantsPagerAdapter

class PaymentsFragment : BaseFragment<FragmentPaymentsBinding, EmptyViewModel>(EmptyViewModel::class) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.label_payment_methods)
        click(requireBinding().toolbar.buttonBack, 300L) {
            findNavController().navigateUp()
        }

        val adapter = AddOccupantsPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, 1)

        requireBinding().viewPager.offscreenPageLimit = 2
        requireBinding().viewPager.adapter = adapter

        // attach() needs the pager to have an adapter already, so this call must stay after the
        // adapter is assigned. Each tab's text is the string resource the adapter returns for that
        // position.
        TabLayoutMediator(requireBinding().tabLayout, requireBinding().viewPager) { tab, position ->
            tab.text = resources.getString(adapter.getTitle(position))
        }.attach()

    }

}
