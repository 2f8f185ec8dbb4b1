/*
 * Shows the items of one utility for one lease as a list in which every item type appears.
 * onAttach keeps the parent fragment as the edit listener when it implements OnEditClickListener.
 * onViewReady reads both ids from the arguments, registers the observers and then launches the
 * fetch of the utility. Each list from the utility's live data goes through updateItems, which
 * adds disabled placeholders for missing types and sets the adapter.
 */
package com.mobile.whitelabel.presentation.main.more.utilities.list.adapter

import ui.utility.adapters.UtilityDelegatesAdapter
import android.content.Context
import android.os.Bundle
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentUtilitiesDetailBinding
import com.mobile.whitelabel.enums.UtilityItemStatuses
import com.mobile.whitelabel.enums.UtilityItemTypes
import com.mobile.whitelabel.enums.transations.FilterLeaseEnum
import com.mobile.whitelabel.models.utility.UtilityItem
import utilities.detail.UtilitiesDetailViewModel
import utilities.detail.UtilitiesDetailLambda
import utilities.detail.fetchUtility
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.utility.Utility
import app.utility.delegates.utilityCompleteDelegate
import app.utility.delegates.utilityDisabledDelegate
import app.utility.delegates.utilityIncompleteDelegate
import app.utility.delegates.utilityIncompleteInternetDelegate
import profit.OnEditClickListener

class UtilitiesDetailFragment : BaseFragment<FragmentUtilitiesDetailBinding, UtilitiesDetailViewModel>(
    UtilitiesDetailViewModel::class
) {

    /**
     * Set in onViewReady; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var utilityId: String
    lateinit var leaseId: String
    /**
     * Stays null when the parent fragment is missing or does not implement OnEditClickListener.
     */
    var callback: OnEditClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = parentFragment as? OnEditClickListener
    }

    override fun onViewReady(savedInstanceState: Bundle?) {

        // The double-bang throws NullPointerException when an argument is absent, so whoever
        // creates this fragment must put both strings in its arguments.
        utilityId = arguments?.getString(ARG_UTILITY_ID)!!
        leaseId = arguments?.getString(ARG_LEASE_ID)!!


        requireViewModel().utilityResult.observe(viewLifecycleOwner, ::onUtilityResultsReceived)
        // When no live data exists for this utility id, the call yields null and updateItems is
        // never triggered from here.
        requireViewModel().zenvoLinObservable.getUtilityLiveData(utilityId)?.observe(
            viewLifecycleOwner,
            ::updateItems
        )

        // The fetch runs in the view model's scope, so it is not cancelled when the view is
        // destroyed, only when the view model is cleared.
        requireViewModel().viewModelScope.launch { fetchUtility(requireViewModel(), utilityId) }
    }

    // A utility with a provider edits it; one still to set up starts its set-up.
    private val adapter by lazy {
        UtilityDelegatesAdapter(
            utilityCompleteDelegate(::onUtilityItemClick),
            utilityIncompleteDelegate { UtilitiesDetailLambda(this, 2)(it) },
            utilityIncompleteInternetDelegate { UtilitiesDetailLambda(this, 2)(it) },
            utilityDisabledDelegate(),
        )
    }

    private fun onUtilityItemClick(item: UtilityItem) {
        UtilitiesDetailLambda(this, 4)(item)
    }

    private fun onUtilityResultsReceived(result: Res<Utility>) {
        UtilitiesDetailLambda(this, 0)(result)
    }

    /**
     * When no lease matches leaseId, a null status is passed to find.
     */
    private fun getLeaseFilter(): FilterLeaseEnum {
        return FilterLeaseEnum.find(requireViewModel().zenvoLinObservable.findLeaseById(leaseId)?.leaseStatus)
    }

    fun updateItems(items: List<UtilityItem>?) {
        // Example with types A, B and C where items holds only B: A and C become disabled
        // placeholders and the merge sorts to A, B, C by ordinal. Items with a null type are kept
        // and sort first, and two items of the same type both stay.
        val updatedItems = UtilityItemTypes.entries()
            .map { UtilityItem(itemType = it, status = UtilityItemStatuses.DISABLED) }
            .let { allItems ->
                if (!items.isNullOrEmpty()) {
                    val existingTypes = items.mapNotNull { it.itemType }.toSet()
                    val missingItems = allItems.filterNot { existingTypes.contains(it.itemType) }
                    (missingItems + items).sortedBy { it.itemType?.ordinal }
                } else allItems
            }
        // Every row is paired with the same lease filter, which is looked up once per item.
        val result = updatedItems.map { getLeaseFilter() to it }
        adapter.items = result
        // The adapter is attached again on every update.
        requireBinding().recyclerView.adapter = adapter
    }

    companion object {
        const val ARG_UTILITY_ID = "arg_utility_id"
        const val ARG_LEASE_ID = "arg_lease_id"
    }

}
