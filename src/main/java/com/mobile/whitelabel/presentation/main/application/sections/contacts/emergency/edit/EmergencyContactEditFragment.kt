/*
 * Builds the edit screen for emergency contacts. The system back button, the bottom back button
 * and the toolbar cancel button all run the kind-1 action, and save runs the kind-2 action. The
 * adapter gets its error texts and the saved contact forms from the view model before it is
 * attached to the list. Results from contactsState and updateState go to callback variants 3 and
 * 4. Each stateFlow emission is merged back into the adapter's forms, and then its first failure,
 * or a success, goes to callback 3.
 */
package com.mobile.whitelabel.presentation.main.application.sections.contacts.emergency.edit

import android.os.Bundle
import app.emergencycontacts.EmergencyContactEditCallback
import app.emergencycontacts.EmergencyContactEditLambda
import app.emergencycontacts.EmergencyContactsViewModel
import app.forms.EmergencyContactForm
import app.fragment.callbacks.FragmentArgumentsSupplier
import phoneformat.PhoneNumberFormatter
import backpress.addBackPressCallback
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentEmergencyContactsEditBinding
import com.mobile.whitelabel.models.Res
import com.tenantcloud.tenant.R
import lambdas.EmergencyContactsAdapter

/**
 * Edit screen for emergency contacts. Save deletes the removed saved contacts, then saves the
 * listed forms (EmergencyContactEditLambda kind 2); per-form results come back on stateFlow.
 */
class EmergencyContactEditFragment :
    BaseFragment<FragmentEmergencyContactsEditBinding, EmergencyContactsViewModel>(
        EmergencyContactsViewModel::class
    ) {

    /** The koin-provided phone formatter (FragmentArgumentsSupplier type 9). */
    val phoneNumberFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The cast assumes supplier type 9 yields a PhoneNumberFormatter; any other type throws
        // ClassCastException on first access.
        FragmentArgumentsSupplier(this, 9)() as PhoneNumberFormatter
    }

    /**
     * Created on first access and reused, so the instance configured here is the one whose items
     * are merged when stateFlow emits.
     */
    val contactsAdapter: EmergencyContactsAdapter by lazy {
        EmergencyContactEditLambda(3, this)() as EmergencyContactsAdapter
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        val viewModel = requireViewModel()
        // Leaves the screen when no application is loaded
        if (viewModel.applicationDataViewModel.application == null) {
            EmergencyContactEditLambda(1, this)()
        }
        // Nothing later in this method disables save, so it stays clickable whatever the forms
        // contain.
        requireBinding().bottomNavigation.save.isEnabled = true
        // System back, the bottom back button and toolbar cancel all lead to the same kind-1
        // action.
        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
            EmergencyContactEditLambda(1, this@EmergencyContactEditFragment)()
        }
        click(requireBinding().bottomNavigation.back, 300L) { EmergencyContactEditLambda(1, this)() }
        requireBinding().toolbar.title.text = getString(R.string.emergency_contacts)
        click(requireBinding().toolbar.cancel, 300L) { EmergencyContactEditLambda(1, this)() }

        // Error texts are handed to the adapter before it gets its contacts and is attached.
        with(contactsAdapter) {
            contactError = getString(R.string.contact_name_is_required)
            emptyEmailError = getString(R.string.contact_email_is_required)
            emptyError = getString(R.string.contact_phone_number_is_required)
            relationshipError = getString(R.string.relationship_to_you_is_required)
            detailsError = getString(R.string.details_are_required)
            phoneError = getString(R.string.please_enter_valid_information)
            setContacts(viewModel.getSavedContactForms())
        }
        requireBinding().emergencyContactList.adapter = contactsAdapter

        click(requireBinding().bottomNavigation.save, 300L) { EmergencyContactEditLambda(2, this)() }

        // The unchecked casts make each LiveData value fit the callback's function type; a
        // mismatch fails only when the callback is invoked.
        @Suppress("UNCHECKED_CAST")
        viewModel.contactsState.observe(viewLifecycleOwner) {
            (EmergencyContactEditCallback(3, this) as (Res<Any>) -> Unit)(it as Res<Any>)
        }
        @Suppress("UNCHECKED_CAST")
        viewModel.updateState.observe(viewLifecycleOwner) {
            (EmergencyContactEditCallback(4, this) as (Res<Any>) -> Unit)(it as Res<Any>)
        }

        collectFlowSafely {
            viewModel.stateFlow.collect { results ->
                // Saved forms are replaced by their saved records, so a retry updates them rather
                // than creating them again. Results are indexed in form order.
                val forms = contactsAdapter.items.filterIsInstance<EmergencyContactForm>()
                // For example, with forms [A, B, C] and results [(0, SUCCESS(A')), (2, ERROR)],
                // the merged list is [A', B, C]. A form with no result, an error, or non-form data
                // is kept.
                val merged = forms.mapIndexed { index, form ->
                    val result = results.firstOrNull { it.first == index }?.second
                    (result as? Res.SUCCESS<*>)?.data as? EmergencyContactForm ?: form
                }
                contactsAdapter.setContacts(merged)
                // Only the first error is reported. When results are empty or all succeed,
                // SUCCESS(Unit) is passed instead.
                val failure = results.firstOrNull { it.second is Res.ERROR<*> }?.second
                @Suppress("UNCHECKED_CAST")
                (EmergencyContactEditCallback(3, this@EmergencyContactEditFragment) as (Res<Any>) -> Unit)(
                    (failure ?: Res.SUCCESS(Unit)) as Res<Any>
                )
            }
        }
    }
}
