package com.mobile.whitelabel.presentation.main.application.sections.income.edit

import app.ui.FunctionObserver

import app.home.sections.ArgumentsSupplier

import android.os.Bundle
import android.view.View

import app.extensions.addBackPressCallback

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.toTwoDigitsFormat
import com.mobile.whitelabel.databinding.FragmentIncomeHistoryEditBinding
import com.mobile.whitelabel.models.Res
import com.tenantcloud.tenant.R

import app.incomes.IncomeHistoryEditCallback
import app.incomes.IncomeHistoryEditAction
import app.incomes.IncomesViewModel

import app.income.form.IncomeFormAdapter

import app.changeemail.FormValidityObserver

import kotlinx.coroutines.flow.first

/**
 * Edits income history forms. The adapter gets all validation messages and limits from resources
 * before the forms are loaded.
 */
class IncomeHistoryEditFragmentPending : BaseFragment<FragmentIncomeHistoryEditBinding, IncomesViewModel>(IncomesViewModel::class) {
    private val args by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ArgumentsSupplier(this, 12))
    private val adapter: IncomeFormAdapter by lazy(IncomeHistoryEditAction(this, 3))

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireViewModel().incomes.observe(viewLifecycleOwner, FunctionObserver(IncomeHistoryEditCallback(this, 0), 10))
        val viewModel = requireViewModel()
        // Without application data there is nothing to load, so report success right away
        if (viewModel.applicationDataViewModel.applicationData == null) {
            viewModel.incomesState.value = Res.SUCCESS(Unit)
        }
        // Save starts enabled. The validators observer registered below then reports form
        // validity.
        requireBinding().includeButtonSaveCancel.save.isEnabled = true

        // The back callback is tied to the view lifecycle, so it is removed along with the view.
        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner, IncomeHistoryEditCallback(this, 5))

        requireBinding().includedToolbar.tvTitleToolbar.text = getString(R.string.income_history)
        click(requireBinding().includedToolbar.cancel, 300L, IncomeHistoryEditAction(this, 0))

        adapter.companyAddressError = getString(R.string.address_is_required)
        adapter.companyCity = getString(R.string.zip_is_required)
        adapter.incomeRequiredError = getString(R.string.company_is_required)
        adapter.incomeNameError = getString(R.string.income_source_is_required)
        adapter.positionRequiredError = getString(R.string.position_is_required)
        adapter.incomeRequiredValue = getString(R.string.income_is_required)
        adapter.officeNumberRequiredError = getString(R.string.office_is_required)
        adapter.workPhoneError = getString(R.string.company_phone_is_required)
        adapter.supervisorNameRequiredError = getString(R.string.supervisor_name_is_required)
        adapter.supervisorPhoneError = getString(R.string.supervisor_phone_is_required)
        adapter.supervisorEmailError = getString(R.string.supervisor_email_is_required)
        adapter.startEndDatesError = getString(R.string.start_date_is_required)
        adapter.positionErrorMessage = getString(R.string.end_date_is_required)
        // The same zip_max_length value sets the minimum and fills the exact-digits message, so
        // the message always names the enforced count.
        adapter.companyAddressMin =
            resources.getInteger(R.integer.zip_max_length)
        adapter.companyCityMinError = getString(
            R.string.must_be_exact_digits_error,
            resources.getInteger(R.integer.zip_max_length)
        )
        adapter.emptyCityError = getString(R.string.address_must_contains_city_error)
        adapter.emptyStreetError = getString(R.string.address_must_contains_street_error)

        // Each bound is read once and used both for the adapter limit and for its message, so text
        // and rule cannot drift. For example, a minimum of 2 yields must_be_more_than with "2".
        val incomeMin =
            resources.getInteger(R.integer.income_company_name_min_value)
        val incomeMax =
            resources.getInteger(R.integer.income_company_name_max_value)
        val positionMin =
            resources.getInteger(R.integer.income_position_min_value)
        val positionMax =
            resources.getInteger(R.integer.income_position_max_value)
        // The monthly income limit is converted to Double and shown with two decimals, unlike the
        // integer bounds, which use toString.
        val incomeValue =
            resources.getInteger(R.integer.monthly_income_max_value).toDouble()
        val officeMin =
            resources.getInteger(R.integer.income_office_number_min_value)
        val officeMax =
            resources.getInteger(R.integer.income_office_number_max_value)
        val supervisorNameMin =
            resources.getInteger(R.integer.income_supervisor_name_min_value)
        val supervisorNameMax =
            resources.getInteger(R.integer.income_supervisor_name_max_value)

        adapter.incomeMin = incomeMin
        adapter.incomeMax = incomeMax
        adapter.incomeMinError =
            getString(R.string.must_be_more_than, incomeMin.toString())
        adapter.incomeMaxError =
            getString(R.string.must_be_less_than, incomeMax.toString())
        adapter.positionMin = positionMin
        adapter.positionMax = positionMax
        adapter.positionMinError =
            getString(R.string.must_be_more_than, positionMin.toString())
        adapter.positionMaxError =
            getString(R.string.must_be_less_than, positionMax.toString())
        adapter.incomeValue = incomeValue
        adapter.incomeMaxValueError =
            getString(R.string.must_be_less_than, incomeValue.toTwoDigitsFormat())
        adapter.officeNumberMin = officeMin
        adapter.officeNumberMax = officeMax
        adapter.officeNumberMinError =
            getString(R.string.must_be_more_than, officeMin.toString())
        adapter.officeNumberMaxError =
            getString(R.string.must_be_less_than, officeMax.toString())
        adapter.supervisorNameMin = supervisorNameMin
        adapter.supervisorNameMax = supervisorNameMax
        adapter.supervisorNameMinError =
            getString(R.string.must_be_more_than, supervisorNameMin.toString())
        adapter.supervisorNameMaxError =
            getString(R.string.must_be_less_than, supervisorNameMax.toString())
        adapter.errorMatching = getString(R.string.please_enter_valid_information)

        // All messages and bounds are assigned before the forms load and before the adapter is
        // attached to the list, so the first bind already sees them.
        adapter.loadForms(requireViewModel().toIncomeForms())

        requireBinding().rv.adapter = adapter
        adapter.validators.observe(viewLifecycleOwner, FormValidityObserver(this, 7))

        click(requireBinding().includeButtonSaveCancel.back, 300L, IncomeHistoryEditAction(this, 1))

        click(requireBinding().includeButtonSaveCancel.save, 300L, IncomeHistoryEditAction(this, 2))

        collectFlowSafely {
            requireBinding().run {
                // first() takes a single value of shouldShowLoader, so each run of this block sets
                // the visibility once rather than tracking later changes.
                progressBar.visibility =
                    if (requireViewModel().shouldShowLoader.first()) View.VISIBLE else View.GONE
            }
        }

        // Delete and update results are observed with the view lifecycle owner, so their callbacks
        // stop once the view is destroyed.
        requireViewModel().deleteResult.observe(viewLifecycleOwner, FunctionObserver(IncomeHistoryEditCallback(this, 6), 10))
        requireViewModel().updateResult.observe(viewLifecycleOwner, FunctionObserver(IncomeHistoryEditCallback(this, 7), 10))
    }
}
