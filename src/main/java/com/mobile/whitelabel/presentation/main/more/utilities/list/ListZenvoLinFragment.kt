package com.mobile.whitelabel.presentation.main.more.utilities.list

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseCachedFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentZenvoLinListBinding
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.tenantcloud.tenant.R
import app.payments.types.UtilitiesPagerAdapter
import profit.OnEditClickListener
import app.utility.profit.ZenvoLinListArgs
import app.utility.profit.ZenvoLinViewModel
import app.utility.profit.ZenvoLinLambda
import app.utility.profit.ActionToSetupFirst
import app.utility.profit.ActionToSetupInternet
import app.utility.profit.ActionToView

/**
 * Lists the leases of the utility-profit flow and receives edit clicks from its child fragments as
 * their OnEditClickListener.
 */
class ListZenvoLinFragment : BaseCachedFragment<FragmentZenvoLinListBinding, ZenvoLinViewModel>(
    ZenvoLinViewModel::class
),
    OnEditClickListener {
    var helper: UtilitiesPagerAdapter? = null
    internal val argsLazy = navArgs<ZenvoLinListArgs>()
    private val args by argsLazy

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.label_utility_providers)
        click(requireBinding().toolbar.buttonBack, 300L) {
            onBackClick()
        }
        requireViewModel().zenvoLinObservable.utilityLeases.observe(
            viewLifecycleOwner,
            ::onUtilityLeasesReceived
        )
        // Once the leases are loaded (the flag of leasesState), ZenvoLinLambda kind 0 shows them:
        // the lease pager, the utilities pager and the dots.
        requireViewModel().zenvoLinObservable.leasesState.observe(viewLifecycleOwner) { state ->
            ZenvoLinLambda(this, 0)((state?.first == true) to state?.second.orEmpty())
        }
        // The progress indicator stays visible until the first lease list is delivered to
        // onUtilityLeasesReceived.
        startProgress()
    }

    /**
     * An item still to set up (a utilities page's incomplete row) starts its set-up: an internet
     * item its own step, any other the first step.
     */
    override fun itemSetup(utilityItemId: String, leaseId: String) {
        val item = requireViewModel().zenvoLinObservable.findUtilityItem(utilityItemId)
        if (item?.isInternet() == true) {
            val utilityId = requireViewModel().zenvoLinObservable.findLeaseById(leaseId)?.utility()?.id.orEmpty()
            findNavController().navigate(ActionToSetupInternet(leaseId, utilityId, utilityItemId))
        } else {
            findNavController().navigate(ActionToSetupFirst(utilityItemId, leaseId, "", false))
        }
    }

    /** Another provider for the item: the first set-up step, new. */
    override fun addProvider(utilityItemId: String, leaseId: String) {
        findNavController().navigate(ActionToSetupFirst(utilityItemId, leaseId, "", false))
    }

    /**
     * An item with a provider (a complete row) edits it: the internet item shows its plan, any
     * other opens the first step in edit mode with its active provider.
     */
    override fun updateProvider(utilityId: String, utilityItemId: String, leaseId: String) {
        val item = requireViewModel().zenvoLinObservable.findUtilityItem(utilityItemId)
        if (item?.isInternet() == true) {
            findNavController().navigate(ActionToView(utilityItemId, leaseId))
        } else {
            findNavController().navigate(ActionToSetupFirst(utilityItemId, leaseId, item?.activeProviderId.orEmpty(), true))
        }
    }

    private fun onBackClick() {
        // findNavController throws IllegalStateException when this fragment is not hosted by a
        // NavHost, so back then finishes the activity instead.
        try {
            findNavController().popBackStack()
        } catch (exception: IllegalStateException) {
            requireActivity().finish()
        }
    }

    private fun onUtilityLeasesReceived(leases: List<Lease>) {
        // Any emission, including an empty list, ends the progress state.
        stopProgress()
    }

    companion object {
        // Pairs of lease id and the id of the lease's utility
        @JvmStatic
        fun toLeaseUtilityPairs(leases: List<Lease>): List<Pair<String, String>> =
            leases.map { lease -> lease.id.toString() to lease.utility()?.id.orEmpty() }
    }
}
