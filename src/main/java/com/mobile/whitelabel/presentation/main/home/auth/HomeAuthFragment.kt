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
import androidx.core.os.bundleOf
import app.dispatch.HomeRequestsAdapter
import app.home.sections.HomeAuthLambda
import app.home.sections.HomeAuthSupplier
import app.home.sections.HomeViewModel
import app.lease.LeaseRecurringAdapter
import app.maintenance.MaintenanceViewAllAdapter
import app.ui.sync.ScrollSyncUtils
import com.mobile.whitelabel.enums.ConnectionRequestScreenTypes
import overdue.OverdueInvoiceAdapter

class HomeAuthFragment : BaseFragment<FragmentHomeAuthBinding, HomeViewModel>(HomeViewModel::class) {
    /**
     * Each adapter is built by HomeAuthSupplier on first use: the requests (0), the upcoming
     * invoices (1), the overdue invoices (2) and the maintenance requests (3).
     */
    val connectionsAdapter by lazy { HomeAuthSupplier(this, 0).invoke() as HomeRequestsAdapter }
    val invoiceItemsAdapter by lazy { HomeAuthSupplier(this, 1).invoke() as LeaseRecurringAdapter }
    internal val invoicesAdapter by lazy { HomeAuthSupplier(this, 2).invoke() as OverdueInvoiceAdapter }
    val maintenancesAdapter by lazy { HomeAuthSupplier(this, 3).invoke() as MaintenanceViewAllAdapter }

    override fun onViewReady(bundle: Bundle?) {
        // The refresh layout belongs to the parent fragment; requireView throws if the parent has
        // no view yet.
        requireParentFragment().requireView()
            .findViewById<SwipeRefreshLayout>(R.id.outer_swipe_to_refresh)
            ?.setOnRefreshListener {
                requireViewModel().refreshData()
            }

        // Opens the connection request's create screen (HomeAuthSupplier 4).
        click(requireBinding().connectWithLl.sendInvitation, 300L) {
            HomeAuthSupplier(this, 4).invoke()
        }

        click(requireBinding().rentBalance.sendAMessage, 300L) {
            openRentBalance()
        }

        // Shows zero until the rent balance state arrives.
        requireBinding().rentBalance.sum.text = 0.formattedPrice()

        ScrollSyncUtils.attachGravitySnap(requireBinding().overdue.invoicesRecyclerView, invoicesAdapter, Gravity.START)
        ScrollSyncUtils.attachGravitySnap(requireBinding().requests.recyclerView, connectionsAdapter, Gravity.CENTER)
        ScrollSyncUtils.attachGravitySnap(requireBinding().upcomingInvoices.invoicesRecyclerView, invoiceItemsAdapter, Gravity.CENTER)
        ScrollSyncUtils.attachGravitySnap(requireBinding().mrs.maintenancesRecyclerView, maintenancesAdapter, Gravity.START)

        // The sections are filled by HomeAuthLambda: overdue invoices (2), maintenance requests
        // (14), upcoming invoices (18) and the requests (0).
        requireViewModel().paymentState.observe(viewLifecycleOwner) {
            HomeAuthLambda(this, 2).invoke(it.orEmpty())
        }
        requireViewModel().tenantState.observe(viewLifecycleOwner) {
            HomeAuthLambda(this, 14).invoke(it)
        }
        requireViewModel().leasesResult.observe(viewLifecycleOwner) {
            HomeAuthLambda(this, 18).invoke(it)
        }
        requireViewModel().homeRequests.observe(viewLifecycleOwner) {
            HomeAuthLambda(this, 0).invoke(it.orEmpty())
        }

        // Closing hides the internet banner for good (HomeAuthSupplier 7); the banner itself opens
        // the internet offer of the current utility (the last branch).
        click(requireBinding().internet.closeInternet, 300L) {
            HomeAuthSupplier(this, 7).invoke()
        }

        click(requireBinding().internet.root, 300L) {
            HomeAuthSupplier(this, 8).invoke()
        }

        // The rent balance block (HomeAuthLambda 19); its buttons lead to the rent tab.
        requireViewModel().eventState.observe(viewLifecycleOwner) {
            HomeAuthLambda(this, 19).invoke(it)
        }

        // The internet banner is shown or hidden with the current utility (HomeAuthLambda 20).
        requireViewModel().contactState.observe(viewLifecycleOwner) {
            HomeAuthLambda(this, 20).invoke(it)
        }

        // An accepted invitation to apply opens its application (HomeAuthLambda 1).
        requireViewModel().alertState.observe(viewLifecycleOwner) {
            HomeAuthLambda(this, 1).invoke(it)
        }

        // Section errors are shown by the last branch of HomeAuthLambda.
        requireViewModel().sectionState.observe(viewLifecycleOwner) {
            HomeAuthLambda(this, 21).invoke(it)
        }

        // Other screens can trigger a reload by setting a result with this key on the parent
        // fragment manager; the listener is tied to this view's lifecycle.
        parentFragmentManager.setFragmentResultListener("home_refresh_request_key", viewLifecycleOwner) { _, _ ->
            requireViewModel().refreshData()
        }

        // A changed recurring payment is applied to the upcoming invoices (HomeAuthLambda 3).
        requireViewModel().leaseRecurringObservable.status.observe(viewLifecycleOwner) {
            HomeAuthLambda(this, 3).invoke(it)
        }

        // Tells the container home this home is ready, so it shows the container (as the guest home does).
        parentFragmentManager.setFragmentResult("home_request_key", bundleOf("home_result_key" to true))
    }

    fun openRentBalance() {
        // The event is logged before the tab switch.
        requireViewModel().logAnalyticsEvent(AnalyticsEventNames.TENANT_HOME_VIEW_RENT_BALANCE)
        requireViewModel().bottomBarController.selectTab(BottomBarTabEnum.RENT_TAB)
    }

    /**
     * revalidateProperty defaults to false; the invite button passes requestId 0. Opens the
     * application of the invitation: its details for a landlord's invitation, else applying.
     */
    fun navigateToInvitation(
        requestId: Int,
        isLLInvite: Boolean,
        revalidateProperty: Boolean = false,
        dest: ConnectionRequestScreenTypes? = null,
    ) {
        findNavController().navigate(
            R.id.action_to_application_details,
            bundleOf(
                "applicationId" to requestId,
                "isApplicationDetails" to isLLInvite,
                "invitationToken" to "",
                "revalidateProperty" to revalidateProperty,
                "destination" to dest?.name,
            ),
        )
    }
}
