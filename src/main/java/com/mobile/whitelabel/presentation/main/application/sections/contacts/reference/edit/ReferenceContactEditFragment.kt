package com.mobile.whitelabel.presentation.main.application.sections.contacts.reference.edit

import android.os.Bundle
import app.forms.ReferenceContactForm
import app.fragment.callbacks.FragmentArgumentsSupplier
import phoneformat.PhoneNumberFormatter
import app.references.FendeDexViewModel
import app.references.ReferenceContactEditCallback
import app.references.ReferenceContactEditLambda
import backpress.addBackPressCallback
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentFendeDexEditBinding
import com.mobile.whitelabel.models.Res
import com.tenantcloud.tenant.R
import reference.contacts.FendeDexAdapter

/**
 * Edit screen for reference contacts. Save deletes the removed saved contacts, then saves the
 * listed forms (ReferenceContactEditLambda action 2); per-form results come back on observedState.
 * The years-known limits come from integer resources.
 */
class ReferenceContactEditFragment :
    BaseFragment<FragmentFendeDexEditBinding, FendeDexViewModel>(
        FendeDexViewModel::class
    ) {

    /** The koin-provided phone formatter (FragmentArgumentsSupplier type 24). */
    val phoneNumberFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentArgumentsSupplier(this, 24)() as PhoneNumberFormatter
    }

    val contactsAdapter: FendeDexAdapter by lazy { ReferenceContactEditLambda(this, 3)() as FendeDexAdapter }

    override fun onViewReady(savedInstanceState: Bundle?) {
        val viewModel = requireViewModel()
        // Leaves the screen when no application is loaded
        if (viewModel.applicationDataViewModel.application == null) {
            ReferenceContactEditCallback(this, 3)(null)
        }
        requireBinding().bottomNavigation.save.isEnabled = true
        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
            ReferenceContactEditLambda(this@ReferenceContactEditFragment, 4)()
        }
        click(requireBinding().bottomNavigation.back, 300L) { ReferenceContactEditLambda(this, 4)() }
        requireBinding().toolbar.title.text = getString(R.string.references)
        click(requireBinding().toolbar.cancel, 300L) { ReferenceContactEditLambda(this, 1)() }
        with(contactsAdapter) {
            nameError = getString(R.string.contact_name_is_required)
            emailEmptyError = getString(R.string.contact_email_is_required)
            phoneEmptyError = getString(R.string.contact_phone_number_is_required)
            relationshipError = getString(R.string.relationship_to_you_is_required)
            invalidFormatError = getString(R.string.please_enter_valid_information)
            requiredError = getString(R.string.years_known_is_required)
            // Each bound and its message use the same resource value.
            val minYearsKnown = resources.getInteger(R.integer.reference_years_known_min_value)
            minValue = minYearsKnown
            minValueError = getString(R.string.must_be_more_than, minYearsKnown.toString())
            val maxYearsKnown = resources.getInteger(R.integer.reference_years_known_max_value)
            maxValue = maxYearsKnown
            maxValueError = getString(R.string.must_be_less_than, maxYearsKnown.toString())
            setContacts(viewModel.getContacts())
        }
        requireBinding().referenceContactList.adapter = contactsAdapter
        // Save is enabled while every form passes its checks.
        contactsAdapter.validationRules.observe(viewLifecycleOwner) {
            requireBinding().bottomNavigation.save.isEnabled = it != false
        }
        click(requireBinding().bottomNavigation.save, 300L) { ReferenceContactEditLambda(this, 2)() }

        viewModel.contactsLiveData.observe(viewLifecycleOwner) { ReferenceContactEditCallback(this, 4)(it) }
        viewModel.resultLiveData.observe(viewLifecycleOwner) { ReferenceContactEditCallback(this, 5)(it) }
        collectFlowSafely {
            viewModel.observedState.collect { results ->
                // Saved forms are replaced by their saved records, so a retry updates them rather
                // than creating them again. Results are indexed in form order.
                val forms = contactsAdapter.items.filterIsInstance<ReferenceContactForm>()
                val merged = forms.mapIndexed { index, form ->
                    val result = results.firstOrNull { it.first == index }?.second
                    (result as? Res.SUCCESS<*>)?.data as? ReferenceContactForm ?: form
                }
                contactsAdapter.setContacts(merged)
                val failure = results.firstOrNull { it.second is Res.ERROR<*> }?.second
                ReferenceContactEditCallback(this@ReferenceContactEditFragment, 4)(failure ?: Res.SUCCESS(Unit))
            }
        }
    }
}
