/*
 * Builds the co-applicant add form. Each of the three text fields writes its text into a
 * view-model LiveData. A FieldValidator watches that same LiveData, is stored on the view model
 * and is added to events, and the Boolean that events reports turns Add on or off. Tapping Add
 * starts progress and launches submitBrideVelRoutine on the view model's scope with the first
 * name, last name and e-mail values, in that order. The applicantSelected result then stops
 * progress and either pops back or shows the error in a dialog.
 */
package com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.coApplicant

import android.os.Bundle
import android.util.Patterns
import application.CoApplicantViewModel
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import application.submitBrideVelRoutine
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.launch
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentAddCoApplicantBinding
import com.tenantcloud.tenant.R
import app.validation.LengthValidator
import validation.FieldValidator
import validation.NotEmptyRule
import validation.RegexValidator
import validation.bindTextValidator

/**
 * Binding and view model are reached through requireBinding and requireViewModel, and all wiring
 * is done in onViewReady.
 */
class AddCoApplicantFragment : BaseFragment<FragmentAddCoApplicantBinding, CoApplicantViewModel>(CoApplicantViewModel::class){

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().infoBlock.infoPanelText.text = getString(R.string.co_applicant_explanation)

        val disposableContainer = requireViewModel().events

        // Add follows events, the collection each field validator below is added to.
        disposableContainer.observe(viewLifecycleOwner) { isValid ->
            requireBinding().buttonAdd.isEnabled = isValid
        }

        // The add result: success leaves the screen, an error is shown in a dialog.
        requireViewModel().applicantSelected.observe(viewLifecycleOwner) { result ->
            if (result?.contentIfNotHandled == true) {
                // Progress started by the Add tap is stopped only here, and only when
                // contentIfNotHandled is true; a null result or a false flag changes nothing.
                stopProgress()
                // Res types other than SUCCESS or ERROR do nothing, though progress has already
                // been stopped by this point.
                when (result) {
                    is Res.SUCCESS -> findNavController().popBackStack()
                    is Res.ERROR -> handleErrors(result.error) { showDialog(it) }
                    else -> Unit
                }
            }
        }

        // Adds the co-applicant with the typed names and e-mail.
        click(requireBinding().buttonAdd, 300L) {
            // Paired with stopProgress in the applicantSelected observer, so if no result arrives
            // the progress stays shown.
            startProgress()
            val viewModel = requireViewModel()
            // The call runs in the view model's scope, so it is not cancelled when this fragment's
            // view goes away, only when the view model is cleared.
            viewModel.viewModelScope.launch {
                // Argument order is first name (addState), last name (removeState), e-mail
                // (updateState), as fed by the text listeners below; orEmpty sends "" for a field
                // that was never typed in.
                viewModel.submitBrideVelRoutine(
                    viewModel.addState.value.orEmpty(),
                    viewModel.removeState.value.orEmpty(),
                    viewModel.updateState.value.orEmpty()
                )
            }
        }

        val emailEditText = requireBinding().form.email
        // Each edit writes the e-mail text into updateState, and a null Editable writes null.
        emailEditText.doAfterTextChanged { requireViewModel().updateState.value = it?.toString() }

        val emailLifecycleOwner = viewLifecycleOwner
        val emailViewModel = requireViewModel()
        val emptyEmailError = getString(R.string.please_enter_your_email_address)
        val validEmailError = getString(R.string.please_enter_valid_email_address)
        // The validator watches updateState, the same LiveData the listener above writes, so it
        // checks exactly what is typed.
        val emailValidator = FieldValidator(emailViewModel.updateState)
        emailValidator.addRule(NotEmptyRule(emptyEmailError, 0))
        emailValidator.addRule(
            RegexValidator(
                Patterns.EMAIL_ADDRESS.toRegex(),
                validEmailError,
                0
            )
        )
        // Must be set before bindTextValidator, which reads the validator back from this
        // view-model property.
        emailViewModel.emailValidator = emailValidator
        emailViewModel.events.add(emailValidator)
        bindTextValidator(
            emailEditText,
            emailLifecycleOwner,
            emailViewModel.emailValidator,
            false
        )

        // Each minimum is used twice: as the LengthValidator limit and as the number formatted
        // into the must_be_more_than message, so changing the resource changes both.
        val firstNameMinLength = requireContext().resources.getInteger(R.integer.applicant_first_name_min_value)
        val lastNameMinLength = requireContext().resources.getInteger(R.integer.applicant_last_name_min_value)

        val firstNameEditText = requireBinding().form.firstName
        firstNameEditText.doAfterTextChanged { requireViewModel().addState.value = it?.toString() }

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
        // The pattern needs two letters first, then any mix of letters, digits, whitespace,
        // apostrophes, commas, periods and hyphens. "Jo Ann" passes, while "J2" fails on its
        // second character.
        firstNameValidator.addRule(
            RegexValidator(
                Regex("^\\p{L}{2}[\\p{L}\\d\\s',.\\-]{0,}$"),
                firstNameMatchingError,
                1
            )
        )
        firstNameViewModel.firstNameValidator = firstNameValidator
        firstNameViewModel.events.add(firstNameValidator)
        bindTextValidator(
            firstNameEditText,
            firstNameLifecycleOwner,
            firstNameViewModel.firstNameValidator,
            false
        )


        val lastNameEditText = requireBinding().form.lastName
        lastNameEditText.doAfterTextChanged { requireViewModel().removeState.value = it?.toString() }

        val lastNameLifecycleOwner = viewLifecycleOwner
        val lastNameViewModel = requireViewModel()
        val lastNameRequiredError = getString(R.string.last_name_required)
        val lastNameMatchingError = getString(R.string.please_enter_valid_information)
        val lastNameMinError = getString(R.string.must_be_more_than, lastNameMinLength.toString())
        // Same setup as the first name, but the text goes through removeState and the limit is
        // lastNameMinLength.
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
        bindTextValidator(
            lastNameEditText,
            lastNameLifecycleOwner,
            lastNameViewModel.lastNameValidator,
            false
        )
    }
}
