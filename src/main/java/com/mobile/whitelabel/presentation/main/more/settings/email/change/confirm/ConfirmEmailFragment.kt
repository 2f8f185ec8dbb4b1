/*
 * Confirms an email change by asking for a confirmation code and the account password. The new
 * address comes in through the navigation arguments and appears in the info text. Each input
 * copies its text into its own view-model field, and each field gets a non-empty FieldValidator.
 * Both validators go into the same formValidator, which turns the confirm button on or off. A tap
 * on the button calls changeEmail, and the result observer acts on each result only once.
 */
package com.mobile.whitelabel.presentation.main.more.settings.email.change.confirm

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.databinding.FragmentConfirmEmailBinding
import com.mobile.whitelabel.models.Res
import com.tenantcloud.tenant.R
import confirmemail.ConfirmEmailArgs
import confirmemail.ConfirmEmailViewModel
import validation.bindTextValidator
import validation.FieldValidator
import validation.NotEmptyRule

internal class ConfirmEmailFragment: BaseFragment<FragmentConfirmEmailBinding, ConfirmEmailViewModel>(
    ConfirmEmailViewModel::class
) {

    /**
     * Read lazily from the fragment's arguments on first access, which must carry the email shown
     * in the info text.
     */
    private val navArgs by navArgs<ConfirmEmailArgs>()

    override fun onViewReady(savedInstanceState: Bundle?) {

        requireBinding().toolbar.title.text = getString(R.string.email)
        click(requireBinding().toolbar.buttonBack, 300L) { navController.popBackStack() }
        // The email address inside the info text is shown in a custom font
        requireBinding().confirmEmailInfo.text = getString(R.string.label_confirm_email_info, navArgs.email).toCustomFont(requireContext(), navArgs.email)

        // The code field is copied into confirmationCodeStatus on every edit, so the code
        // validator and changeEmail read the current text.
        requireBinding().codeInput.doAfterTextChanged { text ->
            requireViewModel().confirmationCodeStatus.value = text.toString()
        }
        with(requireViewModel()) {
            val blankValidator = NotEmptyRule(getString(R.string.please_enter_confirmation_code))
            // The validator is kept in the view model's codeValidator field and also added to
            // formValidator.
            codeValidator = FieldValidator(confirmationCodeStatus).apply {
                addRule(blankValidator)
            }.also(formValidator::add)
            requireBinding().codeInput.bindTextValidator(viewLifecycleOwner, codeValidator, false)
        }


        // The password gets the same handling as the code, through emailChangePasswordStatus.
        requireBinding().passwordInput.doAfterTextChanged { text ->
            requireViewModel().emailChangePasswordStatus.value = text.toString()
        }
        with(requireViewModel()) {
            val blankValidator = NotEmptyRule(getString(R.string.please_enter_your_password))
            // Because this validator and the code validator share one formValidator, both fields
            // feed the enabled state of the confirm button.
            passwordValidator = FieldValidator(emailChangePasswordStatus).apply {
                addRule(blankValidator)
            }.also(formValidator::add)
            requireBinding().passwordInput.bindTextValidator(viewLifecycleOwner, passwordValidator, false)
        }


        click(requireBinding().confirmButton, 300L) { requireViewModel().changeEmail() }

        // The confirm button can be pressed only while formValidator reports true.
        requireViewModel().formValidator.observe(viewLifecycleOwner) { isValid ->
            requireBinding().confirmButton.isEnabled = isValid
        }
        requireViewModel().result.observe(viewLifecycleOwner) { result ->
            // Each result is acted on once: coming back to this screen does not navigate again.
            if (!result.contentIfNotHandled) return@observe
            // Any result that is neither SUCCESS nor ERROR does nothing here. popUpTo without
            // inclusive leaves settings itself on the back stack. handleErrors receives a lambda
            // that shows each message in a dialog.
            if (result is Res.SUCCESS) {
                // Success leaves the email flow for main_fragment, popping the used e-mail screens
                // down to settings. An error is shown, and the user stays on this screen.
                navController.navigate(R.id.main_fragment, null, androidx.navigation.navOptions { popUpTo(R.id.settings) {} })
            } else if (result is Res.ERROR) handleErrors(result.error) { showDialog(it) }
        }
    }
}
