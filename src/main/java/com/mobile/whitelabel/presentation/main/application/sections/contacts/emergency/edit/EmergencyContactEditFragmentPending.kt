package com.mobile.whitelabel.presentation.main.application.sections.contacts.emergency.edit

import android.os.Bundle
import app.fragment.callbacks.FragmentArgumentsSupplier
import app.ratings.AppUtils
import backpress.addBackPressCallback
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.DataState
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentEmergencyContactsEditBinding
import com.tenantcloud.tenant.R
import app.emergencycontacts.EmergencyContactsViewModel
import lambdas.EmergencyContactsAdapter

/**
 * Edit screen for emergency contacts. Every field edit, add and delete from the list is passed
 * straight to the view model, so the view model's forms hold the data that is saved.
 */
class EmergencyContactEditFragmentPending :
    BaseFragment<FragmentEmergencyContactsEditBinding, EmergencyContactsViewModel>(
        EmergencyContactsViewModel::class
    ) {

    private val navigation by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentArgumentsSupplier(this)
    }
    val adapter by lazy {
        EmergencyContactsAdapter(
            onContactMailTextChange = { requireViewModel().updateContactEmail(it) },
            onContactDeleted = { requireViewModel().deleteContact(it) },
            onContactAdded = { requireViewModel().addContactForm() },
            onContactTextChange = { contactForm, text -> requireViewModel().updateContactName(contactForm, text) },
            onContactPhoneTextChange = { contactForm, text ->
                requireViewModel().updateContactPhone(contactForm, text)
            },
            onRelationshipTextChange = { contactForm, text ->
                requireViewModel().updateRelationship(contactForm, text)
            },
            onContactDetailsTextChange = { contactForm, text ->
                requireViewModel().updateContactDetails(contactForm, text)
            }
        )
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Leaves the screen when no application is loaded
        requireViewModel().requireApplication { navigation.back() }
        // Save starts enabled. From here on, only the loading flow turns it off, and only while a
        // request is running.
        requireBinding().bottomNavigation.save.isEnabled = true
        requireActivity()
            .onBackPressedDispatcher
            .addBackPressCallback(viewLifecycleOwner) {
                requireViewModel().onBackPressed()
            }
        click(requireBinding().bottomNavigation.back, 300L) {
            requireViewModel().onBackPressed()
        }
        requireBinding().toolbar.title.text = getString(R.string.emergency_contacts)
        requireBinding().toolbar.back.setOnClickListener {
            requireViewModel().onBackPressed()
        }
        // Error texts are read from resources and handed to the adapter before it gets its
        // contacts and is attached to the list.
        with(adapter) {
            contactError = getString(R.string.contact_name_is_required)
            emptyEmailError = getString(R.string.contact_email_is_required)
            emptyError = getString(R.string.contact_phone_number_is_required)
            relationshipError = getString(R.string.relationship_to_you_is_required)
            detailsError = getString(R.string.details_are_required)
            phoneError = getString(R.string.please_enter_valid_information)
            // The adapter is filled once from the view model's current forms. Later edits reach
            // the view model through the callbacks above, not through this list.
            setContacts(requireViewModel().contactForms)
        }
        requireBinding().emergencyContactList.adapter = adapter
        // Any change to field states turns save back on. The states themselves are not checked
        // here, so save is not blocked by invalid fields.
        adapter.fieldStates.observe(viewLifecycleOwner) {
            requireBinding().bottomNavigation.save.isEnabled = true
        }
        click(requireBinding().bottomNavigation.save, 300L) {
            requireViewModel().updateContacts()
        }
        collectFlowSafely {
            requireViewModel().loading.collect { isLoading ->
                requireBinding().bottomNavigation.save.isEnabled = !isLoading
            }
        }
        requireViewModel().contactsState.observe(viewLifecycleOwner) {
            // A failed load or a failed save both show the error message and leave the screen.
            // Loading and Success states cause no change here.
            when (it) {
                is DataState.Error -> {
                    AppUtils.showToast(requireContext(), it.exception.message)
                    requireViewModel().onBackPressed()
                }
                is DataState.Loading -> Unit
                is DataState.Success -> Unit
            }
        }
        requireViewModel().updateState.observe(viewLifecycleOwner) {
            when (it) {
                is DataState.Error -> {
                    AppUtils.showToast(requireContext(), it.exception.message)
                    requireViewModel().onBackPressed()
                }
                is DataState.Loading -> Unit
                is DataState.Success -> Unit
            }
        }
    }
}
