/*
 * Shows the emergency contacts read-only, from a pair built by the loader. The pair's first value
 * goes into the toolbar title. Its second value fills a delegation adapter that renders section
 * titles and contact items. System back and the toolbar back button both navigate up. An edit
 * option that navigates to the edit screen appears only when the application is editable.
 */
package com.mobile.whitelabel.presentation.main.application.sections.contacts.emergency.view

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import backpress.addBackPressCallback
import backpress.useGuestFragment
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentEmergencyContactsViewBinding
import com.tenantcloud.tenant.R
import commonitems.sectionTitleAdapterDelegate
import emergencyitems.emergencyContactAdapterDelegate
import app.contacts.EmergencyContactsLoader

class EmergencyContactViewFragment :
    BaseFragment<FragmentEmergencyContactsViewBinding, EmergencyContactsLoader>(
        EmergencyContactsLoader::class
    ) {

    /**
     * Each item is rendered by whichever of these two delegates accepts it.
     */
    private val delegateAdapter = ListDelegationAdapter<List<Any>>(
        sectionTitleAdapterDelegate(),
        emergencyContactAdapterDelegate()
    )

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Leaves the screen when no application is loaded
        if (requireViewModel().applicationDataViewModel.application == null) useGuestFragment()
        requireActivity()
            .onBackPressedDispatcher
            .addBackPressCallback(viewLifecycleOwner) {
                findNavController().navigateUp()
            }
        // If the pair's first value is 2, the title is the label followed by "(2)" with no space.
        requireBinding().toolbar.title.text =
            "${getString(R.string.emergency_contacts)}(${requireViewModel().buildItems().first})"
        requireBinding().toolbar.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        // When the application is not editable, the option is hidden, so editing cannot be reached
        // from here.
        if (requireViewModel().applicationDataViewModel.isEditable) {
            with(requireBinding().toolbar.option) {
                isVisible = true
                text = getString(R.string.edit)
                setOnClickListener {
                    findNavController().navigate(R.id.action_to_emergency_contact_edit)
                }
            }
        } else {
            requireBinding().toolbar.option.isGone = true
        }

        // buildItems is called again here, so the title count and this list agree only if both
        // calls return matching data.
        delegateAdapter.items = requireViewModel().buildItems().second
        requireBinding().emergencyContactList.adapter = delegateAdapter
    }
}
