/*
 * Hosts the message lists in a ViewPager2 with titled tabs. It switches between the lists, a
 * no-messages banner and an offline state. Child fragments drive the switching with fragment
 * results, and the bottom bar drives it with hide events. The parent can select a tab through its
 * own fragment result.
 */
package com.mobile.whitelabel.presentation.main.messages.channels

import android.os.Bundle
import android.view.View
import app.messages.channels.ChannelsFragmentAction
import app.messages.channels.ChannelsFragmentListener
import app.messages.channels.ChannelsViewModel
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentMessagesChannelsBinding
import com.tenantcloud.tenant.R
import pagers.AddOccupantsPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator

class ChannelsFragment : BaseFragment<FragmentMessagesChannelsBinding, ChannelsViewModel>(ChannelsViewModel::class) {
    lateinit var pagerAdapter: AddOccupantsPagerAdapter

    override fun onViewReady(savedInstanceState: Bundle?) {
        // 5 is the messages kind: two pages, the tenant chats and the maintenance-request chats.
        pagerAdapter = AddOccupantsPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            5,
        )
        requireBinding().viewPager.adapter = pagerAdapter
        // Swiping is off, so pages change only through the tabs or the active-tab result.
        requireBinding().viewPager.isUserInputEnabled = false
        // With saving disabled, the pager does not restore its own state, such as the current
        // page, after recreation.
        requireBinding().viewPager.isSaveEnabled = false

        requireViewModel().bottomBarObservable.hideContentEvent.observe(viewLifecycleOwner) {
            hideContent()
        }

        // Titles follow the page position. Any position above 4 gets an empty title.
        TabLayoutMediator(
            requireBinding().tabLayout,
            requireBinding().viewPager,
        ) { tab, position ->
            tab.text = when (position) {
                0 -> {
                    requireContext().getString(R.string.chat_tabs_listings)
                }

                1 -> {
                    requireContext().getString(R.string.label_maintenance_requests)
                }

                2 -> {
                    requireContext().getString(R.string.chat_tabs_management)
                }

                3 -> {
                    requireContext().getString(R.string.chat_tab_custom1)
                }

                4 -> {
                    requireContext().getString(R.string.chat_tab_custom2)
                }

                else -> {
                    ""
                }
            }
        }.attach()

        // The initial state shows the tabs and pager and hides the banner, whatever the layout
        // sets.
        showContent()

        // An empty signal from any child hides the tabs and shows the banner. The banner's button
        // undoes this through showContent.
        childFragmentManager.setFragmentResultListener(
            "channels_empty_result_key",
            viewLifecycleOwner,
        ) { _, _ ->
            hideContent()
            requireBinding().noMessagesBanner.visibility = View.VISIBLE
        }

        // The lists send this after every load: true when the load failed offline (the offline
        // state shows), false otherwise (it hides and the content shows).
        childFragmentManager.setFragmentResultListener(
            "channels_offline_result_key",
            viewLifecycleOwner,
            ChannelsFragmentListener(this, 2),
        )
        // Try again reloads the lists (ChannelsFragmentAction's reload: the lists retry).
        requireBinding().offline.setOnBtnClickListener {
            ChannelsFragmentAction(this, 2)(null)
        }

        // The bundle key matches the request key. A missing int reads as 0, so the first tab is
        // selected, and it jumps there without animation.
        parentFragmentManager.setFragmentResultListener(
            "channels_active_tab_result_key",
            viewLifecycleOwner,
        ) { _, bundle ->
            requireBinding().viewPager.setCurrentItem(bundle.getInt("channels_active_tab_result_key"), false)
        }

        requireBinding().noMessagesBanner.setOnBtnClickListener {
            showContent()
        }
    }

    /**
     * The banner's visibility is left as it is, so callers show it themselves when needed.
     */
    fun hideContent() {
        requireBinding().viewPager.visibility = View.GONE
        requireBinding().tabLayoutHolder.visibility = View.GONE
    }

    fun showContent() {
        requireBinding().tabLayoutHolder.visibility = View.VISIBLE
        requireBinding().noMessagesBanner.visibility = View.GONE
        requireBinding().viewPager.visibility = View.VISIBLE
    }
}
