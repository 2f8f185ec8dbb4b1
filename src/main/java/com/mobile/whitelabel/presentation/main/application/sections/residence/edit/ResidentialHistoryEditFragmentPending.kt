package com.mobile.whitelabel.presentation.main.application.sections.residence.edit

import app.actions2.SignUpValidationObserver
import android.os.Bundle
import backpress.addBackPressCallback
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.toTwoDigitsFormat
import com.mobile.whitelabel.databinding.FragmentResidentialHistoryEditBinding
import com.tenantcloud.tenant.R
import belsaza.BelsaZaSupplier
import app.form.ResidenceFormAdapter
import kotlinx.coroutines.flow.collectLatest
import app.residence2.ResidencesViewModel
import app.residence2.ResidentialHistoryEditLambda

class ResidentialHistoryEditFragmentPending :
    BaseFragment<FragmentResidentialHistoryEditBinding, ResidencesViewModel>(
        ResidencesViewModel::class,
    ) {
    private val dependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED, BelsaZaSupplier(this, 10))

    private val adapter: ResidenceFormAdapter by lazy(ResidentialHistoryEditLambda(this, 3))

    override fun onViewReady(savedInstanceState: Bundle?) {
        // useGuestFragment() does not end this method, so the form setup still runs when there is
        // no application.
        if (requireViewModel().dataHolder.application == null) {
            useGuestFragment()
        }

        requireBinding().bottomNavigation.save.isEnabled = true
        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }
        requireBinding().toolbar.title.text = getString(R.string.residential_history)

        requireBinding().toolbar.back.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // All error texts and limits are set before showResidences() and before the adapter is
        // attached, so the first bind already has them.
        adapter.addressError = getString(R.string.address_is_required)
        adapter.moveInDateError = getString(R.string.move_in_date_is_required)
        adapter.moveOutDateError = getString(R.string.move_out_date_is_required)
        adapter.historyError = getString(R.string.please_explain_is_required)
        adapter.rentError = getString(R.string.monthly_rent_is_required)
        adapter.landlordNameError = getString(R.string.landlord_full_name_is_required)
        adapter.landlordEmailError = getString(R.string.email_is_required)
        adapter.phoneEmptyError = getString(R.string.phone_number_is_required)
        adapter.addressRequiredError = getString(R.string.zip_is_required)
        // The zip max length becomes the adapter's minLength, and the same number goes into the
        // "exact digits" message, so the check and its text agree.
        val maxLength = resources.getInteger(R.integer.zip_max_length)
        adapter.minLength = maxLength
        adapter.minLengthError = getString(R.string.must_be_exact_digits_error, maxLength)
        adapter.cityError = getString(R.string.address_must_contains_city_error)
        adapter.streetError = getString(R.string.address_must_contains_street_error)

        // Rent bounds come from integer resources and are widened to Double. The same min and max
        // feed both the checks and their messages.
        val min = resources.getInteger(R.integer.residence_monthly_rent_min_value).toDouble()
        val max = resources.getInteger(R.integer.residence_monthly_rent_max_value).toDouble()

        adapter.minNumber = min
        adapter.maxNumber = max

        adapter.maxValueError = getString(R.string.must_be_less_than, toTwoDigitsFormat(max))
        adapter.minValueError = getString(R.string.must_be_more_than, toTwoDigitsFormat(min))
        adapter.phoneFormatError = getString(R.string.please_enter_valid_information)

        adapter.showResidences(requireViewModel().getResidenceForms())
        requireBinding().residenceList.adapter = adapter

        adapter.validationGroup.observe(viewLifecycleOwner, SignUpValidationObserver(this, 10))

        click(requireBinding().bottomNavigation.back, 300L) {
            parentFragmentManager.popBackStack()
        }

        click(requireBinding().bottomNavigation.save, 300L, ResidentialHistoryEditLambda(this, 2))

        collectFlowSafely {
            requireViewModel().validationFlow.collectLatest {
                // Showing a dialog after the state is saved risks an IllegalStateException, so
                // results arriving then are dropped.
                if (!isStateSaved) {
                    it.showDialog(requireActivity())
                }
            }
        }

        // After a successful delete, a residence is added and the forms are pushed to the adapter
        // again. The adapter does not refresh itself from the view model.
        requireViewModel().deleteStatus.observe(viewLifecycleOwner) {
            it.onSuccess {
                requireViewModel().addResidence()
                adapter.showResidences(requireViewModel().getResidenceForms())
            }
        }

        // The screen closes only after an update succeeds. Failures keep the user on the form.
        requireViewModel().updateStatus.observe(viewLifecycleOwner) {
            it.onSuccess {
                parentFragmentManager.popBackStack()
            }
        }
    }
}
