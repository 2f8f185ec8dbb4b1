/*
 * Sets up the create-password screen: toolbar title, info panel text, back and create buttons, and
 * validators for the new and confirm password fields. The new-password validator gets a non-empty
 * rule, a minimum-length rule and three regex rules for a digit, a lowercase and an uppercase
 * ASCII letter, each length or regex rule receiving its own RefreshCallback. The confirm validator
 * uses the same property as the new-password validator for its MatchRule and dependOn. It ends by
 * observing disposables and updateResult against the view lifecycle.
 */
package com.mobile.whitelabel.presentation.main.more.settings.password.create

import android.os.Bundle
import app.changeemail.FormValidityObserver
import app.changeemail.FunctionObserver
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentCreatePasswordBinding
import com.tenantcloud.tenant.R
import createpassword.CreatePasswordClickHandler
import createpassword.CreatePasswordTextWatcher
import createpassword.CreatePasswordViewModel
import createpassword.RefreshCallback
import validation.bindTextValidator
import validation.FieldValidator
import validation.MatchRule
import validation.NotEmptyRule
import validation2.MinLengthValidator
import validation2.RegexValidator

class CreatePasswordFragment : BaseFragment<FragmentCreatePasswordBinding, CreatePasswordViewModel>(
    CreatePasswordViewModel::class
) {
    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.label_password)

        // The back and create handlers are both CreatePasswordClickHandler on this fragment and
        // differ only by the integer, 1 here and 0 below.
        click(requireBinding().toolbar.buttonBack, 300L, CreatePasswordClickHandler(this, 1))

        requireBinding().createPasswordInfo.infoPanelText.text = getString(R.string.no_password_info_text)

        requireBinding().createPasswordForm.newPasswordHolder.hint = getString(R.string.hint_new_password)
        requireBinding().createPasswordForm.newConfirmPasswordHolder.hint = getString(R.string.hint_confirm_new_password)

        click(requireBinding().createPasswordButton, 300L, CreatePasswordClickHandler(this, 0))

        val editNewPassword = requireBinding().createPasswordForm.newPassword

        editNewPassword.addTextChangedListener(CreatePasswordTextWatcher(this, 0))

        val newPasswordModel = requireViewModel()
        val newPasswordEmptyError = getString(R.string.please_enter_your_password)
        // Read from the same integer resource as on the change-password screen, so both screens
        // enforce one minimum.
        val minPasswordLength = editNewPassword.resources.getInteger(R.integer.password_min_length)
        val minLengthMessage = "${getString(R.string.must_contain)} ${
            getString(R.string.password_first_rule).lowercase()
        }"
        // Matches text containing any ASCII digit, e.g. "pass1"; the lowercase and uppercase
        // patterns below likewise count only a-z and A-Z.
        val numberPattern = ".*[0-9].*".toRegex()
        val numberMessage = "${getString(R.string.must_contain)} ${
            getString(R.string.password_second_rule).lowercase()
        }"
        val lowercasePattern = ".*[a-z].*".toRegex()
        val lowercaseMessage = "${getString(R.string.must_contain)} ${
            getString(R.string.password_third_rule).lowercase()
        }"
        val uppercasePattern = ".*[A-Z].*".toRegex()
        val uppercaseMessage = "${getString(R.string.must_contain)} ${
            getString(R.string.password_third_rule).lowercase()
        }"
        // Indices 0 to 3 follow the rule order below, and index 4 goes to updateResult; these
        // callbacks are passed straight to the rules, without a SwitchLambda wrapper.
        val firstConditionResult = RefreshCallback(this, 0)
        val secondConditionResult = RefreshCallback(this, 1)
        val thirdConditionResult = RefreshCallback(this, 2)
        val fourthConditionResult = RefreshCallback(this, 3)

        val newPasswordValidator = FieldValidator(newPasswordModel.errorMessage)
        newPasswordValidator.addRule(NotEmptyRule(newPasswordEmptyError, 0))
        newPasswordValidator.addRule(
            MinLengthValidator(minPasswordLength, minLengthMessage, firstConditionResult)
        )
        newPasswordValidator.addRule(
            RegexValidator(numberPattern, numberMessage, secondConditionResult)
        )
        newPasswordValidator.addRule(
            RegexValidator(lowercasePattern, lowercaseMessage, thirdConditionResult)
        )
        newPasswordValidator.addRule(
            RegexValidator(uppercasePattern, uppercaseMessage, fourthConditionResult)
        )
        // Adding the validator to disposables puts it in the object observed at the end of this
        // method.
        newPasswordModel.disposables.add(newPasswordValidator)
        // Bound to viewLifecycleOwner so the binding follows this view instance.
        editNewPassword.bindTextValidator(viewLifecycleOwner, newPasswordValidator, false)

        val editConfirmPassword = requireBinding().createPasswordForm.newConfirmPassword

        editConfirmPassword.addTextChangedListener(CreatePasswordTextWatcher(this, 1))

        val confirmPasswordModel = requireViewModel()
        val mismatchError = getString(R.string.password_do_not_much)
        // The confirm validator writes into successEvent.
        val confirmPasswordValidator = FieldValidator(confirmPasswordModel.successEvent)
        // An empty confirmation shows the mismatch message.
        confirmPasswordValidator.addRule(NotEmptyRule(mismatchError, 0))
        // errorMessage is the same property passed to newPasswordValidator, so both MatchRule and
        // dependOn work from that validator's state.
        val newPasswordState = confirmPasswordModel.errorMessage
        confirmPasswordValidator.addRule(MatchRule(mismatchError, newPasswordState))
        confirmPasswordValidator.dependOn(newPasswordState)
        confirmPasswordModel.disposables.add(confirmPasswordValidator)
        editConfirmPassword.bindTextValidator(viewLifecycleOwner, confirmPasswordValidator, false)

        // Uses FormValidityObserver with 13, where the change-password screen passes 11.
        requireViewModel().disposables.observe(viewLifecycleOwner, FormValidityObserver(this, 13))

        // Wrapped in FunctionObserver and bound to the view lifecycle, like the disposables
        // observer above.
        requireViewModel().updateResult.observe(viewLifecycleOwner, FunctionObserver(RefreshCallback(this, 4)))
    }
}
