package com.mobile.whitelabel.presentation.main.application.sections.occupants.list

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentAdditionalOccupantListBinding
import com.tenantcloud.tenant.R
import navigation.NavigationHelper
import occupantsadapter.OccupantsListAdapter
import app.application.occupants.AdditionalOccupantsListViewModel

class AdditionalOccupantsListFragmentPending :
    BaseFragment<FragmentAdditionalOccupantListBinding, AdditionalOccupantsListViewModel>(
        viewModel = AdditionalOccupantsListViewModel::class
    ) {

    /**
     * Built on first use with an empty list. A delete tap passes the tapped item to the delete
     * screen.
     */
    private val lazyOccupantsAdapter by lazy {
        OccupantsListAdapter(
            data = mutableListOf(),
            onDeleteClick = {
                NavigationHelper.findNavController(this)
                    .navigate(AdditionalOccupantsListFragmentDirections.toDeleteOccupantFragment(it))
            }
        )
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // If the application has been cleared, the whole activity is closed.
        requireViewModel().checkApplicationCleared(onCleared = { requireActivity().finish() })

        // Bound to the view lifecycle, so the callback is removed with the view. Every back press
        // goes to the view model.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireViewModel().onBackPressed()
        }

        // Draft with a root id: shows the bottom bar with Continue and the co-applicant toolbar.
        // Otherwise the plain toolbar and summary are shown.
        if (requireViewModel().applicationDataViewModel.hasRootId() && requireViewModel().applicationDataViewModel.isDraft()) {

            val navigationBar = requireBinding().bottomNavigation
            navigationBar.save.text = requireContext().getText(R.string.continue_text)
            navigationBar.save.isEnabled = true
            navigationBar.root.isVisible = true
            click(navigationBar.back, 300L) {
                // Goes through the dispatcher so the callback registered above handles this back
                // press too.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            click(navigationBar.save, 300L) {
                NavigationHelper.findNavController(this)
                    .navigate(
                        AdditionalOccupantsListFragmentDirections
                            .toCheckApplicationFragment()
                    )
            }
            requireBinding().toolbar.root.isVisible = false
            requireBinding().toolbarCoApplicant.root.isVisible = true
            requireBinding().toolbarCoApplicant.button.setOnClickListener {
                NavigationHelper.findNavController(this).navigate(R.id.graph_add_occupant)
            }
            requireBinding().toolbarCoApplicant.title.text =
                getString(R.string.additional_occupants)
        } else {
            requireBinding().toolbar.root.isVisible = true
            requireBinding().toolbarCoApplicant.root.isVisible = false
            // Sets the first count and Add visibility. The adapter observer is registered only
            // later, so it misses the initial setItems.
            updateOccupantSummary()
            requireBinding().toolbar.option.text = getString(R.string.add)
            requireBinding().toolbar.let {
                it.addButton.setOnClickListener {
                    NavigationHelper.findNavController(this).navigate(R.id.graph_add_occupant)
                }
                it.option.setOnClickListener {
                    NavigationHelper.findNavController(this).navigate(R.id.graph_add_occupant)
                }
            }
        }

        with(requireBinding()) {
            if (requireViewModel().applicationDataViewModel.hasRootId()) {
                infoBlock.message.text = getString(R.string.secondary_applicant_info_message)
                infoBlock.root.isVisible = true
            }

            // With no occupants, l() is called on the nav controller instead of filling the list.
            // The adapter is still attached below.
            val shouldReturnToCheckInfo = requireViewModel().getOccupants().isEmpty()
            when {
                shouldReturnToCheckInfo -> NavigationHelper.findNavController(this@AdditionalOccupantsListFragmentPending)
                    .l()
                else -> lazyOccupantsAdapter.setItems(requireViewModel().getOccupants())
            }

            priroRoList.adapter = lazyOccupantsAdapter
            // onChanged fires only on whole-data change notifications. Each one refreshes the
            // count and the Add option.
            lazyOccupantsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    updateOccupantSummary()
                }
            })
        }

        with(requireViewModel()) {
            resultLiveData.observe(viewLifecycleOwner) {
                // Each result reloads the full list from the view model rather than patching
                // single rows.
                lazyOccupantsAdapter.setItems(getOccupants())
            }

            completeLiveData.observe(viewLifecycleOwner) {
                NavigationHelper.findNavController(this@AdditionalOccupantsListFragmentPending).l()
            }
        }
    }

    fun updateOccupantSummary() {
        val viewModel = requireViewModel().applicationDataViewModel

        // Add is shown only when the application is editable, has no root id, and the applicant
        // count is below co_applicants_max_limit. A null list counts as 0. With a limit of 3, two
        // applicants show it and three hide it.
        requireBinding().toolbar.option.isVisible = viewModel.isEditable
                && !viewModel.hasRootId()
                && (viewModel.applicants?.dataList?.size
            ?: 0) < resources.getInteger(R.integer.co_applicants_max_limit)

        // Title followed by the count in brackets, e.g. "(2)". A null list shows "(0)".
        requireBinding().toolbar.summary.text =
            """${getString(R.string.additional_occupants)} (${viewModel.applicants?.dataList?.size ?: 0})"""
    }
}
