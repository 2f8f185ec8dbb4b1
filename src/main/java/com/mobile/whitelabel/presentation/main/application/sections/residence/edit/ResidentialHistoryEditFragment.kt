/*
 * Edits a list of residence forms. The lazily built adapter is given every validation message and
 * numeric limit from resources, then filled from the view model's residence forms before it is
 * attached to the list. Save starts enabled and then follows the adapter's validation group.
 * Tapping it runs lambda action 2, whose outcomes return through residenceResults, deleteStatus
 * and residencesComplete. Cancel, the bottom back button and system back all pop the back stack.
 */
package com.mobile.whitelabel.presentation.main.application.sections.residence.edit

import android.os.Bundle
import backpress.addBackPressCallback
import backpress.useGuestFragment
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
import app.residence2.ResidentialHistoryEditCallback
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.flow.receiveAsFlow

class ResidentialHistoryEditFragment :
    BaseFragment<FragmentResidentialHistoryEditBinding, ResidencesViewModel>(
        ResidencesViewModel::class,
    ) {
    private val dependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED, BelsaZaSupplier(this, 10))

    /**
     * Built on first access by invoking the lambda with action 3 and casting the result, which
     * throws ClassCastException if that result is another type.
     */
    val adapter: ResidenceFormAdapter by lazy { ResidentialHistoryEditLambda(this, 3)() as ResidenceFormAdapter }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // With no loaded application, useGuestFragment is called but the form setup below still
        // runs.
        if (requireViewModel().applicationDataViewModel.application == null) {
            useGuestFragment()
        }

        // Save starts enabled, and the validation observer below can then turn it off.
        requireBinding().bottomNavigation.save.isEnabled = true
        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }
        requireBinding().toolbar.title.text = getString(R.string.residential_history)

        requireBinding().toolbar.cancel.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // These messages and limits are all set before showResidences fills the adapter and before
        // the adapter is attached to the list.
        adapter.addressError = getString(R.string.address_is_required)
        adapter.moveInDateError = getString(R.string.move_in_date_is_required)
        adapter.moveOutDateError = getString(R.string.move_out_date_is_required)
        adapter.historyError = getString(R.string.please_explain_is_required)
        adapter.rentError = getString(R.string.monthly_rent_is_required)
        adapter.landlordNameError = getString(R.string.landlord_full_name_is_required)
        adapter.landlordEmailError = getString(R.string.email_is_required)
        adapter.phoneEmptyError = getString(R.string.phone_number_is_required)
        adapter.addressRequiredError = getString(R.string.zip_is_required)
        // The zip maximum length is used as the adapter's minLength, so a zip must have exactly
        // that many digits. A value of 5, for example, would make the error text report 5 digits.
        val maxLength = resources.getInteger(R.integer.zip_max_length)
        adapter.minLength = maxLength
        adapter.minLengthError = getString(R.string.must_be_exact_digits_error, maxLength)
        adapter.cityError = getString(R.string.address_must_contains_city_error)
        adapter.streetError = getString(R.string.address_must_contains_street_error)

        // The rent bounds come from integer resources and are turned into Doubles for minNumber
        // and maxNumber, and the same values appear in the error texts.
        val min = resources.getInteger(R.integer.residence_monthly_rent_min_value).toDouble()
        val max = resources.getInteger(R.integer.residence_monthly_rent_max_value).toDouble()

        adapter.minNumber = min
        adapter.maxNumber = max

        adapter.maxValueError = getString(R.string.must_be_less_than, max.toTwoDigitsFormat())
        adapter.minValueError = getString(R.string.must_be_more_than, min.toTwoDigitsFormat())
        adapter.phoneFormatError = getString(R.string.please_enter_valid_information)

        adapter.showResidences(requireViewModel().getResidenceForms())
        requireBinding().residenceList.adapter = adapter

        // Save follows whether every listed form passes.
        adapter.validationGroup.observe(viewLifecycleOwner) { isValid -> requireBinding().bottomNavigation.save.isEnabled = isValid }

        // The bottom back button leaves the screen the same way cancel and system back do.
        click(requireBinding().bottomNavigation.back, 300L) {
            parentFragmentManager.popBackStack()
        }

        // Save runs lambda action 2, and its results come back through the result channel and the
        // observers below.
        click(requireBinding().bottomNavigation.save, 300L) { ResidentialHistoryEditLambda(this, 2)() }

        collectFlowSafely {
            // receiveAsFlow hands each result list to only one collector. collectLatest cancels
            // the handling of an earlier list when a newer one arrives.
            requireViewModel().residenceResults.receiveAsFlow().collectLatest {
                // The per-form results of a save that did not go through all: progress stops and
                // the first form's error is shown. Showing a dialog after the state is saved risks
                // an IllegalStateException, so results arriving then are dropped.
                stopProgress()
                // Each element is cast to a Pair, and only its second value is checked. For [(f1,
                // non-error), (f2, ERROR e1), (f3, ERROR e2)], only e1 is shown.
                if (!isStateSaved) {
                    (it as List<*>).map { result -> (result as Pair<*, *>).second }
                        .filterIsInstance<Res.ERROR<*>>().firstOrNull()?.let { error -> showDialog(error.error) }
                }
            }
        }

        // A failed delete stops progress and shows its error (callback 5).
        requireViewModel().deleteStatus.observe(viewLifecycleOwner) { ResidentialHistoryEditCallback(this, 5)(it) }

        // The screen moves on only after the section is complete. Failures keep the user on the
        // form (callback 6).
        requireViewModel().residencesComplete.observe(viewLifecycleOwner) { ResidentialHistoryEditCallback(this, 6)(it) }
    }
}
