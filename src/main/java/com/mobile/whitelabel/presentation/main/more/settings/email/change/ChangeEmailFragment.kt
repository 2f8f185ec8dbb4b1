/*
 * Collects a new email address, checks it as the user types, and submits it. Every edit in
 * emailInput is copied into the view model's newEmailStatus, where a FieldValidator with three
 * rules judges it. That validator joins the shared formValidator, whose value turns the change
 * button on or off. A tap on the button calls changeEmail, and the result observer passes each
 * non-null result to CallbackDispatchFunction.
 */
package com.mobile.whitelabel.presentation.main.more.settings.email.change

import android.os.Bundle
import android.util.Patterns
import androidx.core.widget.doAfterTextChanged
import app.changeemail.ChangeEmailViewModel
import app.changeemail.SameEmailValidator
import app.home.sections.CallbackDispatchFunction
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.showKeyboard
import com.mobile.whitelabel.databinding.FragmentChangeEmailBinding
import com.tenantcloud.tenant.R
import validation.bindTextValidator
import validation.FieldValidator
import validation.NotEmptyRule
import validation.RegexValidator

internal class ChangeEmailFragment : BaseFragment<FragmentChangeEmailBinding, ChangeEmailViewModel>(
    ChangeEmailViewModel::class
){
    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.email)
        click(requireBinding().toolbar.buttonBack, 300L) { navController.popBackStack() }
        showKeyboard(requireBinding().emailInput)


        // The copy runs on every edit, so the validator below and changeEmail both see exactly
        // what is in the field.
        requireBinding().emailInput.doAfterTextChanged { text ->
            requireViewModel().newEmailStatus.value = text.toString()
        }


        with(requireViewModel()) {
            val blankValidator = NotEmptyRule(getString(R.string.please_enter_your_email_address))
            // The view model is passed in as the first argument.
            val sameEmailValidator = SameEmailValidator(this, getString(R.string.please_enter_another_email_address))
            val emailRegExpValidator = RegexValidator(Patterns.EMAIL_ADDRESS.toRegex(), getString(R.string.please_enter_valid_email_address))

            // Rules are checked in the order they are added
            validator = FieldValidator(newEmailStatus).apply {
                addRule(blankValidator)
                addRule(sameEmailValidator)
                addRule(emailRegExpValidator)
            }.also(formValidator::add)


            // viewLifecycleOwner ties the binding to this view's lifecycle, not to the fragment's.
            requireBinding().emailInput.bindTextValidator(
                viewLifecycleOwner,
                validator,
                false
            )
        }



        click(requireBinding().changeEmailButton, 300L) { requireViewModel().changeEmail() }

        // The change button can be pressed only while formValidator reports true.
        requireViewModel().formValidator.observe(viewLifecycleOwner){ isValid ->
            requireBinding().changeEmailButton.isEnabled = isValid
        }
        // A null result is skipped.
        requireViewModel().result.observe(viewLifecycleOwner) { result ->
            // Success goes on to the code confirmation, an error to the error handling.
            result?.let { CallbackDispatchFunction(this, 1)(it) }
        }

    }

}
