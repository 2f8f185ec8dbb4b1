/*
 * Shows an application's saved references as a read-only list. The toolbar goes back up, and when
 * the application can still be edited it also opens the edit screen. onViewReady reads the view
 * model's contact items, which come as a pair. The first value is shown as a count in the title,
 * and the second holds the rows. Those rows are converted to PersonalReference entries and given
 * to the adapter, which picks how to bind each row from the item's class.
 */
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
import androidx.navigation.fragment.findNavController
import app.forms.Data
import backpress.useGuestFragment
import com.mobile.whitelabel.models.jsonapi.ReferenceContact

class ReferenceContactViewFragment : BaseFragment<FragmentFendeDexViewBinding, ContactsViewModel>(
    ContactsViewModel::class
) {
    /**
     * Both delegates bind into the same ItemContactBinding row layout, and the list is typed
     * List<Any> so personal and commercial items can share one adapter.
     */
    val adapter = ListDelegationAdapter<List<Any>>(
        adapterDelegateViewBinding<PersonalReference, Any, ItemContactBinding>(
            { layoutInflater, parent -> ItemContactBinding.inflate(layoutInflater, parent, false) }
        ) {
            bind {
                binding.text1.text = item.name
                // Rows are recycled across both delegates, so text2 has to be made visible again
                // here after a company row may have hidden it.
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
                // INVISIBLE rather than GONE keeps text2's space in the layout, so company rows
                // keep the same shape as personal rows.
                binding.text2.visibility = View.INVISIBLE
                binding.text3.setText(item.phone)
                binding.text4.setText(item.email)
            }
        }
    )

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Leaves the screen when no application is loaded
        if (requireViewModel().applicationDataViewModel.application == null) useGuestFragment()
        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        // The first value is the count shown in the title, and the second is the list of saved
        // entries.
        val contactItems = requireViewModel().getContactItems()
        // With no entries there is nothing to list, so the screen closes before the title, the
        // edit option or the adapter are set up.
        if (contactItems.second.isEmpty()) {
            findNavController().navigateUp()
            return
        }
        // Each saved reference (a Data row) is shown as a personal reference row.
        adapter.items = contactItems.second
            .mapNotNull { (it as? Data)?.data as? ReferenceContact }
            .map { PersonalReference(it.name, it.relationship, it.phone, it.email) }
        // The count is appended in parentheses directly after the string, with no space; a count
        // of 2 gives the references text followed by "(2)".
        requireBinding().toolbar.title.text =
            getString(R.string.references) + "(${contactItems.first})"
        requireBinding().toolbar.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        // Edit is offered only while the application can still be changed; otherwise the option is
        // removed from the toolbar layout.
        if (requireViewModel().applicationDataViewModel.isEditable) {
            requireBinding().toolbar.option.visibility = View.VISIBLE
            requireBinding().toolbar.option.text = getString(R.string.edit)
            requireBinding().toolbar.option.setOnClickListener {
                findNavController().navigate(R.id.action_to_reference_contact_edit)
            }
        } else {
            requireBinding().toolbar.option.visibility = View.GONE
        }

        // The adapter is attached after its items have been assigned, so the list is filled as
        // soon as it is shown.
        requireBinding().referenceContactList.adapter = adapter

    }
}
