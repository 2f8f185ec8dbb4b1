/*
 * Shows the additional occupants of an application in a list and gives it one of two screen modes.
 * Draft applications with a root id get the co-applicant toolbar and a bottom bar with Back and
 * Continue. All other cases get the plain toolbar with an Add option. onViewReady wires the back
 * handling, the toolbar, the adapter and the view-model observers in one pass.
 * updateOccupantSummary keeps the title count and the Add option in step with the applicant data,
 * both at setup and after every adapter change.
 */
package com.mobile.whitelabel.presentation.main.application.sections.occupants.list

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentAdditionalOccupantListBinding
import com.tenantcloud.tenant.R
import navigation.NavigationHelper
import app.application.occupants.OccupantsListCallback
import app.application.occupants.OccupantsListHandler
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantView
import app.application.occupants.AdditionalOccupantsListViewModel

class AdditionalOccupantsListFragment :
    BaseFragment<FragmentAdditionalOccupantListBinding, AdditionalOccupantsListViewModel>(
        AdditionalOccupantsListViewModel::class
    ) {

    /**
     * Built on first use with an empty list: landlord request, co-applicant and dependent rows
     * (OccupantsListCallback kind 0).
     */
    @Suppress("UNCHECKED_CAST")
    val lazyOccupantsAdapter by lazy {
        OccupantsListCallback(this, 0)() as AsyncListDifferDelegationAdapter<AdditionalOccupantView>
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // No return follows, so the rest of setup still runs after finish is requested.
        if (requireViewModel().applicationDataViewModel.application == null) requireActivity().finish()

        // Tied to the view lifecycle, so the callback is dropped with the view and added again on
        // the next view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            OccupantsListCallback(this@AdditionalOccupantsListFragment, 3)()
        }

        // Both checks must hold for the draft mode; a root id alone still leads to the plain
        // toolbar below, plus the info panel.
        if (requireViewModel().applicationDataViewModel.hasRootId() && requireViewModel().applicationDataViewModel.isDraft()) {

            val navigationBar = requireBinding().bottomNavigation
            navigationBar.save.text = requireContext().getText(R.string.continue_text)
            navigationBar.save.isEnabled = true
            navigationBar.root.isVisible = true
            click(navigationBar.back, 300L) {
                // Going through the dispatcher runs the callback registered above, so on-screen
                // Back and system Back behave the same.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // Continue marks the section complete; completeLiveData then moves on.
            click(navigationBar.save, 300L) {
                OccupantsListCallback(this, 1)()
            }
            requireBinding().toolbar.root.isVisible = false
            requireBinding().toolbarCoApplicant.root.isVisible = true
            requireBinding().toolbarCoApplicant.cancel.setOnClickListener {
                OccupantsListCallback(this, 2)()
            }
            requireBinding().toolbarCoApplicant.title.text =
                getString(R.string.additional_occupants)
        } else {
            requireBinding().toolbar.root.isVisible = true
            requireBinding().toolbarCoApplicant.root.isVisible = false
            // Called here so the title and the Add option are correct before any adapter change
            // fires the observer.
            updateOccupantSummary()
            requireBinding().toolbar.option.text = getString(R.string.add)
            requireBinding().toolbar.let {
                it.backButton.setOnClickListener {
                    OccupantsListCallback(this, 3)()
                }
                it.option.setOnClickListener {
                    NavigationHelper.findNavController(this).navigate(R.id.graph_add_occupant)
                }
            }
        }

        with(requireBinding()) {
            if (requireViewModel().applicationDataViewModel.hasRootId()) {
                infoBlock.infoPanelText.text = getString(R.string.secondary_applicant_info_message)
                infoBlock.root.isVisible = true
            }

            // With no occupants the screen goes back instead of filling the list.
            // The adapter is still attached below.
            val shouldReturnToCheckInfo = requireViewModel().getOccupants().isEmpty()
            when {
                shouldReturnToCheckInfo -> NavigationHelper.findNavController(this@AdditionalOccupantsListFragment)
                    .navigateUp()
                else -> lazyOccupantsAdapter.items = requireViewModel().getOccupants()
            }

            // The adapter is a fragment field, so the same instance is attached again each time
            // the view is recreated.
            priroRoList.adapter = lazyOccupantsAdapter
            // Whole-data changes and range inserts and removes each refresh the count and the
            // Add option. The observer is removed again with the view.
            val occupantsObserver = object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    updateOccupantSummary()
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    updateOccupantSummary()
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    updateOccupantSummary()
                }
            }
            lazyOccupantsAdapter.registerAdapterDataObserver(occupantsObserver)
            // Because the adapter outlives the view, skipping this would add one more observer per
            // view recreation, each still updating an old binding.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    lazyOccupantsAdapter.unregisterAdapterDataObserver(occupantsObserver)
                }
            })
        }

        with(requireViewModel()) {
            resultLiveData.observe(viewLifecycleOwner) {
                // The emitted value is ignored; the items are always reloaded from getOccupants.
                lazyOccupantsAdapter.items = getOccupants()
            }

            // Section completion: OccupantsListHandler kind 5 moves on to the next section.
            completeLiveData.observe(viewLifecycleOwner) {
                OccupantsListHandler(this@AdditionalOccupantsListFragment, 5)(it)
            }
        }
    }

    fun updateOccupantSummary() {
        val viewModel = requireViewModel().applicationDataViewModel

        // Add shows only when the application is editable, has no root id and has fewer applicants
        // than the configured maximum. With a maximum of 3, two applicants show it and three hide
        // it. A null applicants or dataList counts as 0.
        requireBinding().toolbar.option.isVisible = viewModel.isEditable
                && !viewModel.hasRootId()
                && (viewModel.applicants?.dataList?.size
            ?: 0) < resources.getInteger(R.integer.co_applicants_max_limit)

        // The count comes from applicants.dataList, not from the adapter items, so the two can
        // differ, for example "(0)" while rows are shown.
        requireBinding().toolbar.title.text =
            """${getString(R.string.additional_occupants)} (${viewModel.applicants?.dataList?.size ?: 0})"""
    }
}
