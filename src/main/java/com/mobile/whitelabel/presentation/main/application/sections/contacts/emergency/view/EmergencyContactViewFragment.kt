package com.mobile.whitelabel.presentation.main.application.sections.contacts.emergency.view

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import backpress.addBackPressCallback
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentEmergencyContactsViewBinding
import com.tenantcloud.tenant.R
import commonitems.sectionTitleAdapterDelegate
import emergencyitems.emergencyContactAdapterDelegate
import app.contacts.EmergencyContactsLoader

/**
 * Read-only list of emergency contacts. The toolbar's edit option is shown only when the
 * application can be edited.
 */
class EmergencyContactViewFragment :
    BaseFragment<FragmentEmergencyContactsViewBinding, EmergencyContactsLoader>(
        EmergencyContactsLoader::class
    ) {

    private val delegateAdapter = ListDelegationAdapter(
        sectionTitleAdapterDelegate(),
        emergencyContactAdapterDelegate()
    )

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Leaves the screen when no application is loaded
        requireViewModel().requireApplication { requireViewModel().onBackPressed() }
        requireActivity()
            .onBackPressedDispatcher
            .addBackPressCallback(viewLifecycleOwner) {
                requireViewModel().onBackPressed()
            }
        // The count goes in parentheses right after the title with no space, e.g. a count of 2
        // gives "...contacts(2)". buildItems() is called again further down for the list, so the
        // count and the list come from separate builds.
        requireBinding().toolbar.title.text =
            "${getString(R.string.emergency_contacts)}(${requireViewModel().buildItems().count})"
        requireBinding().toolbar.back.setOnClickListener {
            requireViewModel().onBackPressed()
        }
        if (requireViewModel().applicationDataViewModel.isEditable) {
            with(requireBinding().toolbar.option) {
                isVisible = true
                text = getString(R.string.edit)
                setOnClickListener {
                    requireViewModel().onEdit()
                }
            }
        } else {
            // Hidden explicitly so the option never shows a click action when editing is not
            // allowed.
            requireBinding().toolbar.option.isGone = true
        }

        delegateAdapter.items = requireViewModel().buildItems().items
        requireBinding().emergencyContactList.adapter = delegateAdapter
    }
}
