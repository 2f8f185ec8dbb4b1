package com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.coApplicant

import android.os.Bundle
import android.util.Patterns
import application.CoApplicantViewModel
import application.FieldTextWatcher
import callbacks.SingleParamsCallback
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentAddCoApplicantBinding
import com.tenantcloud.tenant.R
import forms.TextValidatorBinder
import app.rent.selection.CallbackDispatcher
import app.changeemail.FormValidityObserver
import okhttp3.internal.ws.SpanClickHandler
import app.validation.LengthValidator
import validation.FieldValidator
import validation.NotEmptyRule
import validation.RegexValidator

/**
 * Form for adding a co-applicant. Each of email, first name and last name gets its own validator,
 * which is stored on the view model, added to events and bound to its text field.
 */
class AddCoApplicantFragmentPending : BaseFragment<FragmentAddCoApplicantBinding, CoApplicantViewModel>(CoApplicantViewModel::class){

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().infoBlock.explanation.text = getString(R.string.co_applicant_explanation)

        val disposableContainer = requireViewModel().events

        // FormValidityObserver watches events, the collection each field validator below is added
        // to.
        disposableContainer.observe(
            viewLifecycleOwner,
            FormValidityObserver(this, 20)
        )

        requireViewModel().applicantSelected.observe(
            viewLifecycleOwner,
            CallbackDispatcher(SingleParamsCallback(this, 3))
        )

        click(requireBinding().buttonAdd, 300L, SpanClickHandler(this, 1))

        val emailEditText = requireBinding().form.email
        emailEditText.addTextChangedListener(FieldTextWatcher(this, 0))

        val emailLifecycleOwner = viewLifecycleOwner
        val emailViewModel = requireViewModel()
        val emptyEmailError = getString(R.string.please_enter_your_email_address)
        val validEmailError = getString(R.string.please_enter_valid_email_address)
        // The empty check is added before the format rule, so a blank address is given the "please
        // enter" message first.
        val emailValidator = FieldValidator(emailViewModel.updateState)
        emailValidator.addRule(NotEmptyRule(emptyEmailError, 0))
        // Email format follows Android's Patterns.EMAIL_ADDRESS, converted to a Kotlin Regex.
        emailValidator.addRule(
            RegexValidator(
                Patterns.EMAIL_ADDRESS.toRegex(),
                validEmailError,
                0
            )
        )
        emailViewModel.emailValidator = emailValidator
        // The validator is both stored on the view model and added to events; the binding below
        // reads the stored property.
        emailViewModel.events.add(emailValidator)
        TextValidatorBinder.bindTextValidator(
            emailEditText,
            emailLifecycleOwner,
            emailViewModel.emailValidator,
            false
        )

        // Minimum lengths come from integer resources. The same values feed the length rule and
        // the "must be more than" text, so the two always agree.
        val firstNameMinLength = requireContext().resources.getInteger(R.integer.applicant_first_name_min_value)
        val lastNameMinLength = requireContext().resources.getInteger(R.integer.applicant_last_name_min_value)

        val firstNameEditText = requireBinding().form.firstName
        firstNameEditText.addTextChangedListener(FieldTextWatcher(this, 1))

        val firstNameLifecycleOwner = viewLifecycleOwner
        val firstNameViewModel = requireViewModel()
        val firstNameRequiredError = getString(R.string.first_name_required)
        val firstNameMatchingError = getString(R.string.please_enter_valid_information)
        val firstNameMinError = getString(R.string.must_be_more_than, firstNameMinLength.toString())
        val firstNameValidator = FieldValidator(firstNameViewModel.addState)
        firstNameValidator.addRule(
            LengthValidator(
                firstNameMinLength,
                firstNameRequiredError,
                true,
                firstNameMinError
            )
        )
        // A name must start with two letters and may then hold letters, digits, spaces,
        // apostrophes, commas, periods or hyphens. For example, "O'Neil" and "Mary-Ann" pass,
        // while "J." and "3M" fail.
        firstNameValidator.addRule(
            RegexValidator(
                Regex("^\\p{L}{2}[\\p{L}\\d\\s',.\\-]{0,}$"),
                firstNameMatchingError,
                1
            )
        )
        firstNameViewModel.firstNameValidator = firstNameValidator
        firstNameViewModel.events.add(firstNameValidator)
        TextValidatorBinder.bindTextValidator(
            firstNameEditText,
            firstNameLifecycleOwner,
            firstNameViewModel.firstNameValidator,
            false
        )


        val lastNameEditText = requireBinding().form.lastName
        lastNameEditText.addTextChangedListener(FieldTextWatcher(this, 2))

        val lastNameLifecycleOwner = viewLifecycleOwner
        val lastNameViewModel = requireViewModel()
        val lastNameRequiredError = getString(R.string.last_name_required)
        val lastNameMatchingError = getString(R.string.please_enter_valid_information)
        val lastNameMinError = getString(R.string.must_be_more_than, lastNameMinLength.toString())
        val lastNameValidator = FieldValidator(lastNameViewModel.removeState)
        lastNameValidator.addRule(
            LengthValidator(
                lastNameMinLength,
                lastNameRequiredError,
                true,
                lastNameMinError
            )
        )
        lastNameValidator.addRule(
            RegexValidator(
                Regex("^\\p{L}{2}[\\p{L}\\d\\s',.\\-]{0,}$"),
                lastNameMatchingError,
                1
            )
        )
        lastNameViewModel.lastNameValidator = lastNameValidator
        lastNameViewModel.events.add(lastNameValidator)
        TextValidatorBinder.bindTextValidator(
            lastNameEditText,
            lastNameLifecycleOwner,
            lastNameViewModel.lastNameValidator,
            false
        )
    }
}
