package com.mobile.whitelabel.presentation.main.home.auth

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.databinding.FragmentHomeAuthBinding
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.BottomBarTabEnum
import com.tenantcloud.tenant.R
import home.InvitationDirections
import app.home.sections.HomeViewModel as HomeAuthViewModel
import invoiceitems.InvoiceItemsAdapter
import invoices.InvoicesAdapter
import maintenances.MaintenancesAdapter
import recycler.setUp
import requests.RequestsAdapter

class HomeAuthFragment : BaseFragment<FragmentHomeAuthBinding, HomeAuthViewModel>(HomeAuthViewModel::class) {
    /**
     * The lazy values themselves are held here, so each adapter is reached through value and
     * created on first use.
     */
    private val requestsAdapter = lazy { RequestsAdapter() }
    val invoiceItemsAdapter = lazy { InvoiceItemsAdapter() }
    val invoicesAdapter = lazy { InvoicesAdapter() }
    val maintenancesAdapter = lazy { MaintenancesAdapter() }

    override fun onViewReady(bundle: Bundle?) {
        // The refresh layout belongs to the parent fragment; requireView throws if the parent has
        // no view yet.
        requireParentFragment().requireView()
            .findViewById<SwipeRefreshLayout>(R.id.outer_swipe_to_refresh)
            ?.setOnRefreshListener {
                requireViewModel().refreshData()
            }

        click(requireBinding().connectWithLl.sendInvitation, 300L) {
            navigateToInvitation(0, isLLInvite = false)
        }

        click(requireBinding().rentBalance.sendAMessage, 300L) {
            openRentBalance()
        }

        // Shows zero until invoicesWithRentBalance emits a value.
        requireBinding().rentBalance.balanceValue.text = 0.formattedPrice()

        requireBinding().overdue.invoicesRecyclerView.setUp(invoicesAdapter.value, Gravity.START)
        requireBinding().requests.requestsRecyclerView.setUp(requestsAdapter.value, Gravity.CENTER)
        requireBinding().upcomingInvoices.invoicesRecyclerView.setUp(invoiceItemsAdapter.value, Gravity.CENTER)
        requireBinding().maintenanceRequests.maintenancesRecyclerView.setUp(maintenancesAdapter.value, Gravity.START)

        requireViewModel().invoices.observe(viewLifecycleOwner) {
            invoicesAdapter.value.submitList(it)
        }
        requireViewModel().maintenance.observe(viewLifecycleOwner) {
            maintenancesAdapter.value.submitList(it)
        }
        requireViewModel().invoiceItems.observe(viewLifecycleOwner) {
            invoiceItemsAdapter.value.submitList(it)
        }
        requireViewModel().requests.observe(viewLifecycleOwner) {
            requestsAdapter.value.submitList(it)
        }

        click(requireBinding().internet.closeInternet, 300L) {
            requireViewModel().closeInternetBanner()
        }

        click(requireBinding().internet.root, 300L) {
            requireViewModel().openInternetOffer()
        }

        // Both this event and the rent balance button lead to the rent tab.
        requireViewModel().loadInvoicesEvent.observe(viewLifecycleOwner) {
            openRentBalance()
        }

        requireViewModel().clearBannerEvent.observe(viewLifecycleOwner) {
            requireBinding().internet.root.visibility = View.GONE
        }

        requireViewModel().loadSeasonalNotManagedEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(it)
        }

        // The parent's view may be gone by the time this fires, hence the safe calls; null counts
        // as not loading.
        requireViewModel().progressHandler.isLoading.observe(this) {
            requireParentFragment().view
                ?.findViewById<SwipeRefreshLayout>(R.id.outer_swipe_to_refresh)
                ?.isRefreshing = it == true
        }

        collectFlowSafely {
            requireViewModel().invoicesWithRentBalance.collect {
                requireBinding().rentBalance.balanceValue.text = it.formattedPrice()
            }
        }

        // Other screens can trigger a reload by setting a result with this key on the parent
        // fragment manager; the listener is tied to this view's lifecycle.
        parentFragmentManager.setFragmentResultListener("home_refresh_request_key", viewLifecycleOwner) { _, _ ->
            requireViewModel().refreshData()
        }

        requireViewModel().checkAndShowPaymentDate.observe(this) {
            findNavController().navigate(it)
        }
    }

    fun openRentBalance() {
        // The event is logged before the tab switch.
        requireViewModel().logAnalyticsEvent(AnalyticsEventNames.TENANT_HOME_VIEW_RENT_BALANCE)
        requireViewModel().bottomBarController.selectTab(BottomBarTabEnum.RENT_TAB)
    }

    /**
     * revalidateProperty defaults to false; the invite button passes requestId 0.
     */
    fun navigateToInvitation(
        requestId: Int,
        isLLInvite: Boolean,
        revalidateProperty: Boolean = false,
    ) {
        findNavController().navigate(
            InvitationDirections(requestId, -1, isLLInvite, revalidateProperty),
        )
    }
}
