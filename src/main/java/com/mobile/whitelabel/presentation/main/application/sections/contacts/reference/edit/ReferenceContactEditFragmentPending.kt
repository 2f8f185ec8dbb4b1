package com.mobile.whitelabel.presentation.main.application.sections.contacts.reference.edit

import android.os.Bundle
import app.fragment.callbacks.FragmentArgumentsSupplier
import app.ratings.AppUtils
import backpress.addBackPressCallback
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.DataState
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentFendeDexEditBinding
import com.tenantcloud.tenant.R
import app.references.FendeDexViewModel
import reference.contacts.FendeDexAdapter

/**
 * Edit screen for reference contacts. Field edits go to the view model through the adapter
 * callbacks. The years-known limits come from integer resources.
 */
class ReferenceContactEditFragmentPending :
    BaseFragment<FragmentFendeDexEditBinding, FendeDexViewModel>(
        FendeDexViewModel::class
    ) {

    private val navigation by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentArgumentsSupplier(this)
    }
    val adapter by lazy {
        FendeDexAdapter(
            onContactMailTextChange = { requireViewModel().updateContactEmail(it) },
            onContactDeleted = { requireViewModel().deleteContact(it) },
            onContactAdded = { requireViewModel().addReferenceForm() },
            onContactTextChange = { contactForm, text -> requireViewModel().updateContactName(contactForm, text)
            },
            onContactPhoneTextChange = { contactForm, text ->
                requireViewModel().updateContactPhone(contactForm, text)
            },
            onRelationshipTextChange = { contactForm, text ->
                requireViewModel().updateRelationship(contactForm, text)
            },
            onContactKnownYearsTextChange = { contactForm, text ->
                requireViewModel().updateKnownYears(contactForm, text) }
        )
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Leaves the screen when no application is loaded
        requireViewModel().requireApplication { navigation.back() }
        requireBinding().bottomNavigation.save.isEnabled = true
        requireActivity()
            .onBackPressedDispatcher
            .addBackPressCallback(viewLifecycleOwner) {
                requireViewModel().onBackPressed()
            }
        click(requireBinding().bottomNavigation.back, 300L) {
            requireViewModel().onBackPressed()
        }
        requireBinding().toolbar.title.text = getString(R.string.references)
        // Cancel calls onCancel, which is separate from the onBackPressed used by the back buttons
        // and the system back.
        click(requireBinding().toolbar.cancel, 300L) {
            requireViewModel().onCancel()
        }
        with(adapter) {
            nameError = getString(R.string.contact_name_is_required)
            emailEmptyError = getString(R.string.contact_email_is_required)
            phoneEmptyError = getString(R.string.contact_phone_number_is_required)
            relationshipError = getString(R.string.relationship_to_you_is_required)
            invalidFormatError = getString(R.string.please_enter_valid_information)
            requiredError = getString(R.string.years_known_is_required)
            // The lower bound and its message use the same resource value. For example, a value of
            // 1 sets minValue to 1 and passes "1" into the must-be-more-than text.
            val minYearsKnown = resources.getInteger(R.integer.reference_years_known_min_value)
            minValue = minYearsKnown
            minValueError = getString(
                R.string.must_be_more_than,
                minYearsKnown.toString()
            )
            // The upper bound works the same way as the lower one, so changing the resource
            // updates both the check and its message.
            val maxYearsKnown = resources.getInteger(R.integer.reference_years_known_max_value)
            maxValue = maxYearsKnown
            maxValueError = getString(
                R.string.must_be_less_than,
                maxYearsKnown.toString()
            )
            setContacts(requireViewModel().getContacts())
        }
        requireBinding().referenceContactList.adapter = adapter
        // Any change to the validation rules turns save back on, whatever the result. Only loading
        // turns it off.
        adapter.validationRules.observe(viewLifecycleOwner) {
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
        // A failed load or a failed save both show the error message and leave the screen. Loading
        // and Success states cause no change here.
        requireViewModel().contactsLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is DataState.Error -> {
                    AppUtils.showToast(requireContext(), it.exception.message)
                    requireViewModel().onBackPressed()
                }
                is DataState.Loading -> Unit
                is DataState.Success -> Unit
            }
        }
        requireViewModel().resultLiveData.observe(viewLifecycleOwner) {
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
