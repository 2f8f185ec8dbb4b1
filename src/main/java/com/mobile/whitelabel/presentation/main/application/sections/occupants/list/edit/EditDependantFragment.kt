/*
 * Edits one dependant passed in through navigation arguments, mirroring each form field into a
 * matching view model property as the user types. Each field gets a FieldValidator that is stored
 * on the view model and added to its formValidator, and the formValidator's observed result turns
 * the save button on or off. The validators and text listeners are wired first and the fields are
 * filled from the arguments afterwards, so the prefilled text reaches the view model and its
 * validators through those same listeners. Saving and deleting run actions whose results, on
 * updateResult or deleteResult, close the screen by navigating up.
 */
package com.mobile.whitelabel.presentation.main.application.sections.occupants.list.edit

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.navArgs
import backpress.addBackPressCallback
import validation.bindTextValidator
import phoneformat.PhoneNumberFormatter
import watcher.NullTextWatcher
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.calendar.CalendarType2
import dependants.DeleteDependantAction
import dependants.EditDependantAction
import kotlinx.coroutines.launch
import app.ui.calendar.DatePickerHelper
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.isFieldRequired
import com.mobile.whitelabel.base.extension.isNotEmptyAndBlank
import com.mobile.whitelabel.databinding.FragmentDependentEditBinding
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import dependants.EditDependantArgs
import dependants.EditDependantViewModel
import app.validation.FormatValidator
import app.validation.LengthValidator
import app.validation.NotBlankValidator
import validation.FieldValidator
import validation.RegexValidator

class EditDependantFragment : BaseFragment<FragmentDependentEditBinding, EditDependantViewModel>(EditDependantViewModel::class) {
    /**
     * Built for the US region; only its regionCode is read, to set up the text watcher on the
     * phone field.
     */
    private val phoneUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PhoneNumberFormatter("US")
    }
    /**
     * dependantData supplies the values that prefill the form and the id that the delete action
     * sends.
     */
    val args by navArgs<EditDependantArgs>()
    /**
     * Lazy because requireContext only works once the fragment is attached; its selectedDate, in
     * milliseconds, is shared by the prefill step, the date-set listener and updateBirthdayText.
     */
    val datePicker: DatePickerHelper by lazy {
        DatePickerHelper(requireContext())
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Back press only navigates up, so unsaved edits are dropped.
        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) { findNavController().navigateUp() }
        // Any emission closes the screen; the emitted value is never read, here or for
        // deleteResult.
        requireViewModel().updateResult.observe(viewLifecycleOwner) { findNavController().navigateUp() }
        requireViewModel().deleteResult.observe(viewLifecycleOwner) { findNavController().navigateUp() }

        click(requireBinding().buttonSave, 300L) {
            // Sends the form's values; the result arrives on updateResult.
            EditDependantAction(this, 1).invoke()
        }

        // Both minimums come from integer resources; each is passed to its LengthValidator and
        // also inserted into the matching "must be more than" message.
        val firstNameMinLength = requireContext().resources.getInteger(R.integer.applicant_first_name_min_value)
        val lastNameMinLength = requireContext().resources.getInteger(R.integer.applicant_last_name_min_value)

        requireBinding().form.apply {
            firstName.doAfterTextChanged {
                // Reads the view's text rather than the callback argument, which gives the same
                // string.
                requireViewModel().firstName.value = firstName.text?.toString()
            }
            val firstNameError = getString(R.string.first_name_required)
            val validationError = getString(R.string.please_enter_valid_information)
            val minErrorMessage = getString(R.string.must_be_more_than, firstNameMinLength.toString())
            // Wraps the view model's firstName property, and its rules are added one after another
            // below.
            val firstNameValidator = FieldValidator(requireViewModel().firstName)
            firstNameValidator.addRule(
                LengthValidator(firstNameMinLength, firstNameError, true, minErrorMessage)
            )
            // Two leading letters, then letters, digits, spaces and ' , . - characters
            firstNameValidator.addRule(
                RegexValidator(Regex("^\\p{L}{2}[\\p{L}\\d\\s',.\\-]{0,}$"), validationError, 1)
            )
            // Storing the validator on the view model and adding it to formValidator lets this
            // field's validity count toward whether the whole form can be saved.
            requireViewModel().firstNameValidator = firstNameValidator
            requireViewModel().formValidator.add(firstNameValidator)
            bindTextValidator(firstName, viewLifecycleOwner, requireViewModel().firstNameValidator, false)

            lastName.doAfterTextChanged {
                requireViewModel().lastName.value = it?.toString()
            }
            val lastNameError = getString(R.string.last_name_required)
            val lastNameValidationError = getString(R.string.please_enter_valid_information)
            val minErrorMessageLastName = getString(R.string.must_be_more_than, lastNameMinLength.toString())
            // Same construction as first name: a length rule, then the same pattern rule with its
            // own message.
            val lastNameValidator = FieldValidator(requireViewModel().lastName)
            lastNameValidator.addRule(
                LengthValidator(lastNameMinLength, lastNameError, true, minErrorMessageLastName)
            )
            lastNameValidator.addRule(
                RegexValidator(Regex("^\\p{L}{2}[\\p{L}\\d\\s',.\\-]{0,}$"), lastNameValidationError, 1)
            )
            requireViewModel().lastNameValidator = lastNameValidator
            requireViewModel().formValidator.add(lastNameValidator)
            bindTextValidator(lastName, viewLifecycleOwner, requireViewModel().lastNameValidator, false)

            email.doAfterTextChanged {
                requireViewModel().email.value = it?.toString()
            }
            val emailError = getString(R.string.please_enter_email_address)
            val emailNotValidError = getString(R.string.please_enter_valid_email_address)
            // The required flag comes from applicantsFields; a null applicantsFields or null email
            // entry falls back to false, leaving the field optional.
            val emailValidator = FieldValidator(requireViewModel().email)
            // The first argument selects the check: 0 for e-mail, 1 for phone
            emailValidator.addRule(
                FormatValidator(
                    0,
                    emailError,
                    emailNotValidError,
                    requireViewModel().applicantsFields?.email?.required ?: false
                )
            )
            requireViewModel().emailValidator = emailValidator
            requireViewModel().formValidator.add(emailValidator)
            bindTextValidator(email, viewLifecycleOwner, requireViewModel().emailValidator, false)

            phone.doAfterTextChanged {
                requireViewModel().phone.value = it?.toString()
            }
            val phoneError = getString(R.string.please_enter_phone_number)
            val phoneNotValidError = getString(R.string.phone_is_not_valid)
            // Uses check type 1 (phone); its required flag falls back to false the same way as
            // e-mail's.
            val phoneValidator = FieldValidator(requireViewModel().phone)
            phoneValidator.addRule(
                FormatValidator(
                    1,
                    phoneNotValidError,
                    phoneError,
                    requireViewModel().applicantsFields?.phone?.required ?: false
                )
            )
            requireViewModel().phoneValidator = phoneValidator
            requireViewModel().formValidator.add(phoneValidator)
            bindTextValidator(phone, viewLifecycleOwner, requireViewModel().phoneValidator, false)

            dateOfBirth.doAfterTextChanged {
                // Receives the displayed, formatted date text, which updateBirthdayText writes,
                // not the millisecond value.
                requireViewModel().birthday.value = it?.toString()
            }
            val birthdayError = getString(R.string.please_enter_date_of_birth)
            val birthdayValidator = FieldValidator(requireViewModel().birthday)
            // Only a not-blank rule, enforced according to the dateOfBirth required flag.
            birthdayValidator.addRule(
                NotBlankValidator(
                    birthdayError,
                    requireViewModel().applicantsFields?.dateOfBirth?.required ?: false
                )
            )
            requireViewModel().birthdayValidator = birthdayValidator
            requireViewModel().formValidator.add(birthdayValidator)
            bindTextValidator(dateOfBirth, viewLifecycleOwner, requireViewModel().birthdayValidator, false)

            relationship.doAfterTextChanged {
                requireViewModel().relation.value = it?.toString()
            }
            val relationshipError = getString(R.string.please_enter_relationship_to_you)
            val relationshipValidator = FieldValidator(requireViewModel().relation)
            relationshipValidator.addRule(
                NotBlankValidator(
                    relationshipError,
                    requireViewModel().applicantsFields?.relationship?.required ?: false
                )
            )
            requireViewModel().relationValidator = relationshipValidator
            requireViewModel().formValidator.add(relationshipValidator)
            bindTextValidator(relationship, viewLifecycleOwner, requireViewModel().relationValidator, false)

            // Save is enabled only while formValidator reports true, so one invalid field disables
            // it.
            requireViewModel().formValidator.observe(viewLifecycleOwner) { isValid ->
                requireBinding().buttonSave.isEnabled = isValid
            }
        }

        with(requireBinding().toolbar) {
            title.text = getString(R.string.edit_dependant)
            backButton.setOnClickListener { findNavController().navigateUp() }
            option.text = getString(R.string.delete)
            option.setTextColor(requireContext().getColor(R.color.base_red))
            option.setOnClickListener {
                // Launched in the view model's scope instead of the view's, and the delete's
                // result comes back on deleteResult.
                val viewModel = requireViewModel()
                // A null id is sent as -1, as the update does.
                viewModel.viewModelScope.launch { DeleteDependantAction(viewModel)(args.dependantData.id ?: -1) }
            }
        }

        with(requireBinding().form) {
            phone.addTextChangedListener(NullTextWatcher(phoneUtil.regionCode))
            // A null fields object, or a null entry, reads as not required through == true, the
            // same outcome as the ?: false fallbacks on the validators.
            val fields = requireViewModel().applicantsFields
            emailHolder.isFieldRequired(fields?.email?.required == true)
            phoneHolder.isFieldRequired(fields?.phone?.required == true)
            dateOfBirthHolder.isFieldRequired(fields?.dateOfBirth?.required == true)
            relationshipHolder.isFieldRequired(fields?.relationship?.required == true)

            // Each holder gets a required-style hint when its flag is true and a plain one
            // otherwise; for example a null phone entry gives the phone_number hint.
            if (fields?.email?.required == true) {
                emailHolder.hint = getString(R.string.hint_email)
            } else {
                emailHolder.hint = getString(R.string.email)
            }

            if (fields?.phone?.required == true) {
                phoneHolder.hint = getString(R.string.hint_phone_number)
            } else {
                phoneHolder.hint = getString(R.string.phone_number)
            }

            if (fields?.dateOfBirth?.required == true) {
                dateOfBirthHolder.hint = getString(R.string.hint_required_date_of_birth)
            } else {
                dateOfBirthHolder.hint = getString(R.string.date_of_birth)
            }

            if (fields?.relationship?.required == true) {
                relationshipHolder.hint = getString(R.string.hint_relationships_to_you)
            } else {
                relationshipHolder.hint = getString(R.string.hint_optional_relationships_to_you)
            }

            datePicker.calendarType = CalendarType2(years = 0)
            // These setText calls come after the listeners are attached, so each one fires
            // doAfterTextChanged and pushes the dependant's stored value into the view model and
            // its validator.
            val dependant = args.dependantData
            firstName.setText(dependant.firstName)
            lastName.setText(dependant.lastName)
            email.setText(dependant.email)
            phone.setText(dependant.phoneNumber)
            relationship.setText(dependant.relation)
            val birthday = dependant.birthday
            // A null birthday leaves both the picker and the field untouched. A blank one keeps
            // the picker's current selection but still writes it into the field. A non-blank one
            // is parsed with the ISO 8601 pattern with milliseconds into epoch milliseconds, then
            // shown again in FULL_DATE_PATTERN.
            if (birthday != null) {
                datePicker.selectedDate =
                    if (birthday.isNotEmptyAndBlank())
                        requireViewModel().dateUtil.parseMillis(birthday, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS, false)
                    else datePicker.selectedDate

                updateBirthdayText()
            }
            // The picker hands back its value untyped; it is cast to Long, so any other type would
            // throw ClassCastException.
            datePicker.onDateSetListener = {
                datePicker.selectedDate = it as Long
                updateBirthdayText()
            }
            // Opening the picker on click is the only way the birthday changes after prefill.
            dateOfBirth.setOnClickListener {
                datePicker.showPicker()
            }
        }
    }

    /**
     * Formats the picker's selectedDate with FULL_DATE_PATTERN into the date field, and the
     * field's text listener then copies that text into the view model's birthday property.
     */
    fun updateBirthdayText() {
        requireBinding().form.dateOfBirth.setText(
            requireViewModel().dateUtil.formatMillis(datePicker.selectedDate, DatePattern.FULL_DATE_PATTERN)
        )
    }
}
