/*
 * Shows the application's pets read-only: the view model's pet views fill a list, the toolbar
 * title carries their count, and an edit option leads to the edit screen only while the
 * application data is editable. A screen with no application data or no pet views navigates up,
 * and a landlord request, when present, appears in a warning banner.
 */
package com.mobile.whitelabel.presentation.main.application.sections.pets.view

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentPetsViewBinding
import com.tenantcloud.tenant.R
import navigation.NavigationHelper
import pet.adapter.PetAdapter
import app.pets.PetsViewModel
import backpress.addBackPressCallback

class PetsViewFragment : BaseFragment<FragmentPetsViewBinding, PetsViewModel>(PetsViewModel::class) {
    private val petsAdapter by lazy {
        PetAdapter()
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Leave the screen when the application state is no longer available
        if (requireViewModel().applicationDataViewModel.application == null) {
            // navigateUp does not end this method, so the setup below still runs afterwards.
            NavigationHelper.forFragment(this@PetsViewFragment).navigateUp()
        }
        addBackPressCallback(
            requireActivity().onBackPressedDispatcher,
            this@PetsViewFragment.viewLifecycleOwner
        ) { NavigationHelper.forFragment(this@PetsViewFragment).navigateUp() }
        // With no pet views there is nothing to show, so the screen closes and the toolbar keeps
        // its defaults.
        if (requireViewModel().buildPetViews().isEmpty()) {
            NavigationHelper.forFragment(this@PetsViewFragment).navigateUp()
        } else {
            petsAdapter.differ.submitList(requireViewModel().buildPetViews(), null)
            val petsListSize = requireViewModel().buildPetViews().size
            // For three views the title reads the pets string followed by (3).
            requireBinding().toolbar.title.text =
                "${getString(R.string.pets)}" + "(" + petsListSize + ")"
            requireBinding().toolbar.backButton.setOnClickListener {
                NavigationHelper.forFragment(this@PetsViewFragment).navigateUp()
            }
            requireViewModel().applicationDataViewModel.apply {
                if (isEditable) {
                    requireBinding().toolbar.option.apply {
                        isVisible = true
                        text = getString(R.string.edit)
                        setOnClickListener {
                            NavigationHelper.forFragment(this@PetsViewFragment).navigate(R.id.petsEditFragment)
                        }
                    }
                } else {
                    requireBinding().toolbar.option.isGone = true
                }
            }
        }
        // The adapter is attached in both branches, whether the list is empty or not.
        requireBinding().petsList.adapter = petsAdapter
        // A null pets section or an empty request hides the banner.
        if (!requireViewModel().applicationDataViewModel.pets?.landlordRequest.isNullOrEmpty()) {
            requireBinding().landlordRequest.root.isVisible = true
            requireBinding().landlordRequest.warningBanner.setReason(
                requireViewModel().applicationDataViewModel.pets?.landlordRequest
            )
        } else {
            requireBinding().landlordRequest.root.isGone = true
        }
    }
}
