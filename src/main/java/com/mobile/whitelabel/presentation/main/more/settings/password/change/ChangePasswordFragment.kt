/*
 * Sets up the change-password screen: it titles the toolbar, wires the back and update buttons,
 * and attaches a text watcher and a FieldValidator to each of the current, new and confirm
 * password fields. Each validator gets its rules through addRule, writes into a ViewModel property
 * passed to its constructor, and is added to the ViewModel's disposables. The confirm validator is
 * tied, through MatchRule and dependOn, to the same property the new-password validator was built
 * with. The method ends by observing disposables and updateResult against the view lifecycle.
 * showValidationError picks between a plain message dialog and a dialog built from an
 * ErrorResponse.
 */
package com.mobile.whitelabel.presentation.main.more.settings.password.change

import android.os.Bundle
import android.view.View
import app.changeemail.FormValidityObserver
import app.changeemail.FunctionObserver
import app.changepassword.ChangePasswordClickHandler
import app.changepassword.ChangePasswordObserver
import changepassword.ChangePasswordTextWatcher
import app.changepassword.ChangePasswordViewModel
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentChangePasswordBinding
import com.mobile.whitelabel.models.error.ErrorResponse
import com.tenantcloud.tenant.R
import app.dispatch.SwitchLambda
import validation.bindTextValidator
import validation.FieldValidator
import validation.LengthValidator
import validation.MatchRule
import validation.NotEmptyRule
import validation2.MinLengthValidator
import validation2.RegexValidator

class ChangePasswordFragment : BaseFragment<FragmentChangePasswordBinding, ChangePasswordViewModel>(
    ChangePasswordViewModel::class
) {
    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.label_password)

        // The integer given to ChangePasswordClickHandler is the only thing that separates this
        // back handler from the update button's handler below, so the two values must stay
        // distinct.
        click(requireBinding().toolbar.buttonBack, 300L, ChangePasswordClickHandler(this, 1))

        requireBinding().passwordForm.currentPasswordHolder.visibility = View.VISIBLE

        requireBinding().passwordForm.currentPasswordHolder.hint = getString(R.string.hint_current_password)
        requireBinding().passwordForm.newPasswordHolder.hint = getString(R.string.hint_new_password)
        requireBinding().passwordForm.newConfirmPasswordHolder.hint = getString(R.string.hint_confirm_new_password)

        click(requireBinding().updatePasswordButton, 300L, ChangePasswordClickHandler(this, 0))

        val editCurrentPassword = requireBinding().passwordForm.currentPassword
        // The minimum length comes from an integer resource, so the rule and its message stay in
        // step; a value of 8, for example, gives LengthValidator(8, …) and a message formatted
        // with 8.
        val minPasswordLength = editCurrentPassword.resources.getInteger(R.integer.password_min_length)

        editCurrentPassword.addTextChangedListener(ChangePasswordTextWatcher(this, 0))

        val currentPasswordModel = requireViewModel()
        val currentPasswordEmptyError = getString(R.string.please_enter_your_password)
        // Only the second part is lowercased; the must_contain prefix keeps its case, and a single
        // space joins the two parts.
        val tooShortMessage = "${getString(R.string.must_contain)} ${
            getString(
                R.string.password_is_too_short,
                minPasswordLength
            ).lowercase()
        }"
        // Unlike the other two fields, this validator writes into passwordErrors.
        val currentPasswordValidator = FieldValidator(currentPasswordModel.passwordErrors)
        currentPasswordValidator.addRule(NotEmptyRule(currentPasswordEmptyError, 0))
        currentPasswordValidator.addRule(LengthValidator(minPasswordLength, 1, tooShortMessage))
        // Adding the validator to disposables puts it in the object whose observer is registered
        // at the end of this method.
        currentPasswordModel.disposables.add(currentPasswordValidator)
        // Binding to viewLifecycleOwner rather than the fragment ties the listener to this view
        // instance, so a recreated view gets a fresh binding.
        editCurrentPassword.bindTextValidator(viewLifecycleOwner, currentPasswordValidator, false)

        val editNewPassword = requireBinding().passwordForm.newPassword

        editNewPassword.addTextChangedListener(ChangePasswordTextWatcher(this, 1))

        val newPasswordModel = requireViewModel()
        val newPasswordEmptyError = getString(R.string.please_enter_your_password)
        val newPasswordMinLength = editNewPassword.resources.getInteger(R.integer.password_min_length)
        val minLengthMessage = "${getString(R.string.must_contain)} ${
            getString(R.string.password_first_rule).lowercase()
        }"
        // Matches any text with at least one ASCII digit, so "abc1" passes and "abcd" does not;
        // [a-z] and [A-Z] below likewise count only ASCII letters, so "é" meets neither.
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
        // Indices 0 to 3 line up with the four strength rules in the order they are added below;
        // index 4 is used for updateResult.
        val firstConditionResult = ChangePasswordObserver(this, 0)
        val secondConditionResult = ChangePasswordObserver(this, 1)
        val thirdConditionResult = ChangePasswordObserver(this, 2)
        val fourthConditionResult = ChangePasswordObserver(this, 3)

        val newPasswordValidator = FieldValidator(newPasswordModel.errorMessage)
        newPasswordValidator.addRule(NotEmptyRule(newPasswordEmptyError, 0))
        // Each strength rule gets a SwitchLambda around one observer and passes its invoke as a
        // function reference; the numbers 23 to 26 rise with the observer index.
        newPasswordValidator.addRule(
            MinLengthValidator(newPasswordMinLength, minLengthMessage, SwitchLambda(firstConditionResult, 23)::invoke)
        )
        newPasswordValidator.addRule(
            RegexValidator(numberPattern, numberMessage, SwitchLambda(secondConditionResult, 24)::invoke)
        )
        newPasswordValidator.addRule(
            RegexValidator(lowercasePattern, lowercaseMessage, SwitchLambda(thirdConditionResult, 25)::invoke)
        )
        newPasswordValidator.addRule(
            RegexValidator(uppercasePattern, uppercaseMessage, SwitchLambda(fourthConditionResult, 26)::invoke)
        )
        newPasswordModel.disposables.add(newPasswordValidator)
        editNewPassword.bindTextValidator(viewLifecycleOwner, newPasswordValidator, false)

        val editConfirmPassword = requireBinding().passwordForm.newConfirmPassword

        editConfirmPassword.addTextChangedListener(ChangePasswordTextWatcher(this, 2))

        val confirmPasswordModel = requireViewModel()
        val mismatchError = getString(R.string.password_do_not_much)
        // The confirm validator writes into successEvent, not into an error property.
        val confirmPasswordValidator = FieldValidator(confirmPasswordModel.successEvent)
        // An empty confirm field shows the mismatch text, not the empty-password text.
        confirmPasswordValidator.addRule(NotEmptyRule(mismatchError, 0))
        // errorMessage is the same property handed to newPasswordValidator, so the confirmation is
        // checked against the state that validator uses.
        val newPasswordState = confirmPasswordModel.errorMessage
        confirmPasswordValidator.addRule(MatchRule(mismatchError, newPasswordState))
        confirmPasswordValidator.dependOn(newPasswordState)
        confirmPasswordModel.disposables.add(confirmPasswordValidator)
        editConfirmPassword.bindTextValidator(viewLifecycleOwner, confirmPasswordValidator, false)

        // Observed with viewLifecycleOwner, so this observer and the one below are bound to the
        // view and not to the fragment.
        requireViewModel().disposables.observe(viewLifecycleOwner, FormValidityObserver(this, 11))

        requireViewModel().updateResult.observe(viewLifecycleOwner, FunctionObserver(ChangePasswordObserver(this, 4)))
    }

    /**
     * If key appears in errorKeys, the dialog shows the given message under the error title; an
     * empty list or a missing key falls back to the ErrorResponse dialog, which gets
     * viewStateEntity even when it is null.
     */
    fun showValidationError(errorKeys: List<String>, key: String, message: String, viewStateEntity: ErrorResponse?) {
        if (errorKeys.contains(key)) {
            showDialog(
                title = getString(R.string.error),
                message = message
            )
        } else {
            showDialog(
                viewStateEntity
            )
        }
    }
}
