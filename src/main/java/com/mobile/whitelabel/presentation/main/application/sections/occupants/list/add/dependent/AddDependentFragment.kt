/*
 * Builds the dependent add form with six fields: first name, last name, e-mail, phone, date of
 * birth and relationship. Each field writes its text into its own view-model LiveData. A
 * FieldValidator over that LiveData is stored on the view model and added to selection, and the
 * Boolean that selection reports turns Add on or off. Whether e-mail, phone, date of birth and
 * relationship are required comes from dependentFields, which is read both for the validators and
 * for the holders' required marks. The date of birth is set through a picker, and its formatted
 * text flows back through the same listener into validation.
 */
package com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.dependent

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import app.datetime.DatePattern
import app.ui.calendar.CalendarType2
import com.mobile.whitelabel.models.Res
import dependent.AddDependentFormFunction
import app.ui.calendar.DatePickerHelper
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.isFieldRequired
import com.mobile.whitelabel.databinding.FragmentAddDependentBinding
import com.tenantcloud.tenant.R
import dependent.AddDependentViewModel
import phoneformat.PhoneNumberFormatter
import watcher.NullTextWatcher
import app.validation.FormatValidator
import app.validation.LengthValidator
import app.validation.NotBlankValidator
import validation.FieldValidator
import validation.RegexValidator
import validation.bindTextValidator

class AddDependentFragment : BaseFragment<FragmentAddDependentBinding, AddDependentViewModel>(AddDependentViewModel::class){

    /**
     * Created on first use, under a lock, for the "US" region; only its regionCode is read, to set
     * up the phone watcher.
     */
    val phoneUtilLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PhoneNumberFormatter("US") }

    /**
     * The initializer is OnStartBirthdaySelection given this fragment. Every use casts the value
     * to DatePickerHelper, so a value of any other type would throw ClassCastException at that
     * point.
     */
    val datePickerLazy = lazy(AddDependentFormFunction.OnStartBirthdaySelection(this))

    override fun onViewReady(savedInstanceState: Bundle?) {
        val firstNameMinLength =
            requireContext().resources.getInteger(R.integer.applicant_first_name_min_value)
        val lastNameMinLength =
            requireContext().resources.getInteger(R.integer.applicant_last_name_min_value)

        val firstNameEditText = requireBinding().form.firstName
        // First name text goes to errorEvent, and the other fields use successEvent,
        // navigationEvent, pendingEvent, continueEvent and finishEvent. Each validator must watch
        // the LiveData its own field writes.
        firstNameEditText.doAfterTextChanged { requireViewModel().errorEvent.value = it?.toString() }

        val firstNameLifecycleOwner = viewLifecycleOwner
        val firstNameViewModel = requireViewModel()
        val firstNameRequiredError = getString(R.string.first_name_required)
        val firstNameMatchingError = getString(R.string.please_enter_valid_information)
        val firstNameMinError = getString(R.string.must_be_more_than, firstNameMinLength.toString())
        val firstNameValidator = FieldValidator(firstNameViewModel.errorEvent)
        firstNameValidator.addRule(
            LengthValidator(
                firstNameMinLength,
                firstNameRequiredError,
                true,
                firstNameMinError
            )
        )
        // Same pattern as on the co-applicant form: two leading letters, then letters, digits,
        // whitespace, apostrophes, commas, periods or hyphens. "Jo Ann" passes and "J2" does not.
        firstNameValidator.addRule(
            RegexValidator(
                Regex("^\\p{L}{2}[\\p{L}\\d\\s',.\\-]{0,}$"),
                firstNameMatchingError,
                1
            )
        )
        // Set before bindTextValidator, which reads it back from the view model.
        firstNameViewModel.firstNameValidator = firstNameValidator
        firstNameViewModel.selection.add(firstNameValidator)
        bindTextValidator(
            firstNameEditText,
            firstNameLifecycleOwner,
            firstNameViewModel.firstNameValidator,
            false
        )

        val lastNameEditText = requireBinding().form.lastName
        lastNameEditText.doAfterTextChanged { requireViewModel().successEvent.value = it?.toString() }

        val lastNameLifecycleOwner = viewLifecycleOwner
        val lastNameViewModel = requireViewModel()
        val lastNameRequiredError = getString(R.string.last_name_required)
        val lastNameMatchingError = getString(R.string.please_enter_valid_information)
        val lastNameMinError = getString(R.string.must_be_more_than, lastNameMinLength.toString())
        val lastNameValidator = FieldValidator(lastNameViewModel.successEvent)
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
        lastNameViewModel.selection.add(lastNameValidator)
        bindTextValidator(
            lastNameEditText,
            lastNameLifecycleOwner,
            lastNameViewModel.lastNameValidator,
            false
        )

        val emailEditText = requireBinding().form.email
        emailEditText.doAfterTextChanged { requireViewModel().navigationEvent.value = it?.toString() }

        val emailLifecycleOwner = viewLifecycleOwner
        val emailViewModel = requireViewModel()
        val emptyEmailError = getString(R.string.please_enter_email_address)
        val validEmailError = getString(R.string.please_enter_valid_email_address)
        val emailValidator = FieldValidator(emailViewModel.navigationEvent)
        // A null dependentFields, a missing email entry or a null required flag all give false.
        val emailIsRequired = emailViewModel.dependentFields?.email?.required ?: false
        emailValidator.addRule(
            FormatValidator(
                0,
                emptyEmailError,
                validEmailError,
                emailIsRequired
            )
        )
        emailViewModel.emailValidator = emailValidator
        emailViewModel.selection.add(emailValidator)
        bindTextValidator(
            emailEditText,
            emailLifecycleOwner,
            emailViewModel.emailValidator,
            false
        )

        val phoneEditText = requireBinding().form.phone
        phoneEditText.doAfterTextChanged { requireViewModel().pendingEvent.value = it?.toString() }

        val phoneLifecycleOwner = viewLifecycleOwner
        val phoneViewModel = requireViewModel()
        val emptyPhoneError = getString(R.string.please_enter_phone_number)
        val phoneError = getString(R.string.phone_is_not_valid)
        val phoneValidator = FieldValidator(phoneViewModel.pendingEvent)
        // Same fallback as for e-mail: without a phone entry the flag is false.
        val phoneIsRequired = phoneViewModel.dependentFields?.phone?.required ?: false
        phoneValidator.addRule(
            FormatValidator(
                1,
                phoneError,
                emptyPhoneError,
                phoneIsRequired
            )
        )
        phoneViewModel.phoneValidator = phoneValidator
        phoneViewModel.selection.add(phoneValidator)
        bindTextValidator(
            phoneEditText,
            phoneLifecycleOwner,
            phoneViewModel.phoneValidator,
            false
        )

        val dateOfBirthEditText = requireBinding().form.dateOfBirth
        dateOfBirthEditText.doAfterTextChanged { requireViewModel().continueEvent.value = it?.toString() }

        val dateOfBirthLifecycleOwner = viewLifecycleOwner
        val dateOfBirthViewModel = requireViewModel()
        val birthdayError = getString(R.string.please_enter_date_of_birth)
        val dateOfBirthValidator = FieldValidator(dateOfBirthViewModel.continueEvent)
        // Falls back to false like the others, and the flag goes straight into NotBlankValidator.
        val dateOfBirthIsRequired = dateOfBirthViewModel.dependentFields?.dateOfBirth?.required ?: false
        dateOfBirthValidator.addRule(NotBlankValidator(birthdayError, dateOfBirthIsRequired))
        dateOfBirthViewModel.dateOfBirthValidator = dateOfBirthValidator
        dateOfBirthViewModel.selection.add(dateOfBirthValidator)
        bindTextValidator(
            dateOfBirthEditText,
            dateOfBirthLifecycleOwner,
            dateOfBirthViewModel.dateOfBirthValidator,
            false
        )

        val relationshipEditText = requireBinding().form.relationship
        relationshipEditText.doAfterTextChanged { requireViewModel().finishEvent.value = it?.toString() }

        val relationshipLifecycleOwner = viewLifecycleOwner
        val relationshipViewModel = requireViewModel()
        val relationError = getString(R.string.please_enter_relationship_to_you)
        val relationshipValidator = FieldValidator(relationshipViewModel.finishEvent)
        val relationshipIsRequired = relationshipViewModel.dependentFields?.relationship?.required ?: false
        relationshipValidator.addRule(NotBlankValidator(relationError, relationshipIsRequired))
        relationshipViewModel.relationshipValidator = relationshipValidator
        relationshipViewModel.selection.add(relationshipValidator)
        bindTextValidator(
            relationshipEditText,
            relationshipLifecycleOwner,
            relationshipViewModel.relationshipValidator,
            false
        )

        // Observed only after all six validators have been added to selection above.
        val disposableContainer = requireViewModel().selection

        // Add follows the combined result of every validator added above.
        disposableContainer.observe(viewLifecycleOwner) { isValid ->
            requireBinding().buttonAdd.isEnabled = isValid
        }

        requireBinding().infoBlock.infoPanelText.text = getString(R.string.dependent_explanation)

        // Add hands the verify step to OnVerifyClick, built from this fragment.
        click(requireBinding().buttonAdd, 300L) { AddDependentFormFunction.OnVerifyClick(this).invoke() }

        // The add result: success leaves the screen, an error is shown in a dialog.
        requireViewModel().saveResult.observe(viewLifecycleOwner) { result ->
            if (result.contentIfNotHandled) {
                // Runs only when contentIfNotHandled is true; other Res types fall through to Unit
                // after progress has stopped.
                stopProgress()
                when (result) {
                    is Res.SUCCESS -> findNavController().popBackStack()
                    is Res.ERROR -> handleErrors(result.error) { showDialog(it) }
                    else -> Unit
                }
            }
        }

        // This is the same phone view as above, so this watcher runs alongside the
        // doAfterTextChanged listener and both see every edit.
        val phoneFormatEditText = requireBinding().form.phone
        // Resolves the injected formatter; the watcher itself is set up for the US region
        phoneFormatEditText.addTextChangedListener(NullTextWatcher((phoneUtilLazy.value as PhoneNumberFormatter).regionCode))

        // A date of birth can't be in the future. A picked date is shown in the field.
        (datePickerLazy.value as DatePickerHelper).calendarType = CalendarType2(years = 0)
        (datePickerLazy.value as DatePickerHelper).onDateSetListener = {
            (datePickerLazy.value as DatePickerHelper).selectedDate = it as Long
            updateBirthdayText()
        }
        // Tapping the date of birth field opens the picker. The picker's calendar type and
        // callback are set just above, before it can open.
        requireBinding().form.dateOfBirth.setOnClickListener { (datePickerLazy.value as DatePickerHelper).showPicker() }
        // Fills the field once at setup from the picker's current selectedDate, before any date is
        // picked.
        updateBirthdayText()

        // let is called without ?., so the block runs even when dependentFields is null; every
        // flag is then false and no holder is marked required.
        requireViewModel().dependentFields.let {
            val isEmailRequired = it?.email?.required ?: false
            requireBinding().form.emailHolder.isFieldRequired(isEmailRequired)

            val isPhoneRequired = it?.phone?.required ?: false
            requireBinding().form.phoneHolder.isFieldRequired(isPhoneRequired)

            val isDobRequired = it?.dateOfBirth?.required ?: false
            requireBinding().form.dateOfBirthHolder.isFieldRequired(isDobRequired)

            val isRelationshipRequired = it?.relationship?.required ?: false
            requireBinding().form.relationshipHolder.isFieldRequired(isRelationshipRequired)
        }
    }

    /**
     * Formats the picker's selectedDate with FULL_DATE_PATTERN through the view model's dateUtil
     * and writes it to the field. Setting the text fires the doAfterTextChanged listener, so
     * continueEvent and the date-of-birth validator get the formatted string. Called at setup and
     * after each pick.
     */
    fun updateBirthdayText() {
        val dateOfBirthEditText = requireBinding().form.dateOfBirth
        val viewModel = requireViewModel()
        val selectedDate = (datePickerLazy.value as DatePickerHelper).selectedDate
        dateOfBirthEditText.setText(
            viewModel.dateUtil.formatMillis(selectedDate, DatePattern.FULL_DATE_PATTERN)
        )
    }
}
