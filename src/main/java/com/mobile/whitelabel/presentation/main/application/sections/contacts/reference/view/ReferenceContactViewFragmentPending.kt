package com.mobile.whitelabel.presentation.main.application.sections.contacts.reference.view

import android.os.Bundle
import android.view.View
import backpress.addBackPressCallback
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentFendeDexViewBinding
import com.mobile.whitelabel.databinding.ItemContactBinding
import com.mobile.whitelabel.models.application.details.CommercialReference
import com.mobile.whitelabel.models.application.details.PersonalReference
import com.tenantcloud.tenant.R
import app.contacts2.ContactsViewModel
import navigation.nav

class ReferenceContactViewFragmentPending : BaseFragment<FragmentFendeDexViewBinding, ContactsViewModel>(
    viewModelClass = ContactsViewModel::class
) {
    /**
     * Rows are matched to a delegate by item class, so the list may only hold PersonalReference
     * and CommercialReference items.
     */
    val adapter = ListDelegationAdapter<List<Any>>(
        adapterDelegateViewBinding<PersonalReference, Any, ItemContactBinding>(
            { layoutInflater, parent -> ItemContactBinding.inflate(layoutInflater, parent, false) }
        ) {
            bind {
                binding.text1.text = item.name
                // Both delegates reuse the same row layout, and commercial rows hide text2, so
                // visibility is set back to VISIBLE on every bind.
                binding.text2.visibility = View.VISIBLE
                binding.text2.text = item.relationship
                binding.text3.setText(item.phone)
                binding.text4.setText(item.email)
            }
        },
        adapterDelegateViewBinding<CommercialReference, Any, ItemContactBinding>(
            { layoutInflater, parent -> ItemContactBinding.inflate(layoutInflater, parent, false) }
        ) {
            bind {
                binding.text1.text = item.companyName
                // INVISIBLE keeps text2's space in the layout, so commercial rows stay the same
                // height as personal rows.
                binding.text2.visibility = View.INVISIBLE
                binding.text3.setText(item.phone)
                binding.text4.setText(item.email)
            }
        }
    )

    override fun onViewReady(savedInstanceState: Bundle?) {
        if (requireViewModel().applicationDataViewModel.applicationDetails == null) {
            ReferenceContactViewFragmentDirections
                .actionReferenceContactViewFragmentToHomeFragment().toEntry()
        }
        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
            // Clearing the selected model on back tells the view model that no reference is open
            // any more.
            requireViewModel().model = null
        }
        // contactItems.second holds the rows. When it is empty the screen pops itself and skips
        // all setup below.
        if (requireViewModel().contactItems.second.isEmpty()) {
            nav().navigateUp()
            return
        }
        adapter.items = requireViewModel().contactItems.second
        requireBinding().toolbar.txtToolbarTitle.text =
            getString(R.string.references) + "(${requireViewModel().contactItems.first})"
        requireBinding().toolbar.ibLeft.setOnClickListener {
            requireViewModel().model = null
        }
        if (requireViewModel().applicationDataViewModel.isEditMode) {
            requireBinding().toolbar.option.visibility = View.VISIBLE
            requireBinding().toolbar.option.text = getString(R.string.edit)
            requireBinding().toolbar.option.setOnClickListener {
                ReferenceContactViewFragmentDirections
                    .actionReferenceContactViewFragmentToFendeDexFragment(
                        requireViewModel().model as Any
                    ).toEntry()
            }
        } else {
            requireBinding().toolbar.option.visibility = View.GONE
        }

        requireBinding().referenceContactList.adapter = adapter

    }
}
