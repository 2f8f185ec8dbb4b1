/*
 * Sets the new password at the end of a reset. Two validated password fields decide whether the
 * save button is enabled, and so does a two-factor PIN when the navigation arguments demand it.
 * The view model is seeded with the e-mail and code from the arguments before the fields are
 * bound. Its form-validity LiveData and its two-factor LiveData each feed updateSaveButton. The
 * PIN callbacks post the two-factor value, which the second observer caches in isPinCodeEntered.
 * Saving sends both passwords and the PIN text, and the loading, error and result LiveData then
 * drive the button and the callbacks.
 */
package com.mobile.whitelabel.presentation.auth.reset.password

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseAuthFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentResetPasswordNewPassBinding
import com.tenantcloud.tenant.R
import validation.bindTextValidator
import pinview.PinViewHelper
import app.reset.ResetPasswordCallback
import app.reset.ResetPasswordNewPassFragmentArgs
import app.reset.ResetPasswordTextWatcher
import app.reset.ResetPasswordViewModel
import com.mobile.whitelabel.models.reset.ResetPasswordRequest
import java.util.Locale

class ResetPasswordNewPassFragment : BaseAuthFragment<FragmentResetPasswordNewPassBinding, ResetPasswordViewModel>(ResetPasswordViewModel::class) {

    val args by navArgs<ResetPasswordNewPassFragmentArgs>()
    var hasPrefilledCode = false
    var isPinCodeEntered = false

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)

        // Only shows the PIN block and its text; when two-factor is not required, both keep
        // whatever visibility the layout gives them.
        if (args.isTwoFactorRequired) {
            requireBinding().pinView.root.visibility = View.VISIBLE
            requireBinding().twoFactorAuthText.visibility = View.VISIBLE
        }

        PinViewHelper.bindPinView(
            requireBinding().pinView.code,
            ::onPinCodeCleared,
            ::onPinCodeFilled,
            ::onPinTextCleared
        )

        // The request is built from the code screen's e-mail and code; the fields fill it in.
        requireViewModel().request = ResetPasswordRequest(args.emial, args.verificationCode)
        // Reads the cached isPinCodeEntered, so this result is only exact once a PIN change has
        // reached the twoFactorLiveData observer below.
        requireViewModel().stateHolder.observe(viewLifecycleOwner) { isFormValid ->
            updateSaveButton(isPinCodeEntered, isFormValid)
        }
        requireViewModel().twoFactorLiveData.observe(viewLifecycleOwner) { entered ->
            isPinCodeEntered = entered
            // A null validity, before the form has emitted anything, counts as invalid through the
            // == true check.
            updateSaveButton(entered, requireViewModel().stateHolder.value == true)
        }

        // Password TextView
        val password = requireBinding().createPasswordForm.newPassword
        password.addTextChangedListener(ResetPasswordTextWatcher(this, 0))
        // Four rules apply: a minimum length taken from a resource integer, plus regexes that each
        // require at least one digit, one lowercase and one uppercase ASCII letter anywhere in the
        // text. For example, abcdefG1 passes all three regexes, and it passes the length rule only
        // if that integer is at most 8. Each rule's result is stored on the view model through its
        // own flag.
        password.bindTextValidator(
            viewLifecycleOwner,
            requireViewModel().createPasswordValidator(
                firstErrorText = getString(R.string.please_enter_your_password),
                minLength = password.resources.getInteger(R.integer.password_min_length) to
                    "${getString(R.string.must_contain)} ${getString(R.string.password_first_rule).lowercase(Locale.ROOT)}",
                oneNumber = Regex(".*[0-9].*") to
                    "${getString(R.string.must_contain)} ${getString(R.string.password_second_rule).lowercase(Locale.ROOT)}",
                lowercase = Regex(".*[a-z].*") to
                    "${getString(R.string.must_contain)} ${getString(R.string.password_third_rule).lowercase(Locale.ROOT)}",
                uppercase = Regex(".*[A-Z].*") to
                    "${getString(R.string.must_contain)} ${getString(R.string.password_third_rule).lowercase(Locale.ROOT)}",
                firstConditionResult = {
                    requireViewModel().isFirstRuleFulfilled = it

                },
                secondConditionResult = {
                    requireViewModel().isSecondRuleFulfilled = it
                },
                thirdConditionResult = {
                    requireViewModel().isThirdRuleFulfilled = it
                },
                fourthConditionResult = {
                    requireViewModel().isFourthRuleFulfilled = it
                }
            ),
            false
        )
        // CheckRepeat TextView
        val confirmPassword = requireBinding().createPasswordForm.newConfirmPassword
        confirmPassword.addTextChangedListener(ResetPasswordTextWatcher(this, 1))
        // The confirmation validator is given only the error text; any comparison with the first
        // password field happens inside the view model.
        confirmPassword.bindTextValidator(
            viewLifecycleOwner,
            requireViewModel()
                .createConfirmPasswordValidator(
                    errorText = getString(R.string.password_do_not_much)
                ),
            false
        )

        click(requireBinding().saveNewPasswordButton, 300L, ::changePassword)

        requireViewModel().loadingLiveData.observe(viewLifecycleOwner, ::updateLoadingState)
        requireViewModel().errorLiveData.observe(viewLifecycleOwner) { ResetPasswordCallback(this, 6)(it) }
        // The onboarding check of the new session: save the tokens and go on, or warn.
        requireViewModel().resultLiveData.observe(viewLifecycleOwner) { ResetPasswordCallback(this, 1)(it) }
    }

    /**
     * With two-factor required, both flags must hold, so a valid form with no PIN text leaves the
     * button disabled; otherwise the PIN state is ignored. The first parameter receives
     * isPinCodeEntered from both observers.
     */
    fun updateSaveButton(isRequestSuccessful: Boolean, isFormValid: Boolean) {
        if (args.isTwoFactorRequired) {
            requireBinding().saveNewPasswordButton.isEnabled =
                isRequestSuccessful && isFormValid
        } else {
            requireBinding().saveNewPasswordButton.isEnabled = isFormValid
        }
    }

    private fun changePassword() {
        // The token is read from the PIN view even when two-factor is not required and that view
        // stays hidden.
        requireViewModel().changePassword(
            password = requireBinding().createPasswordForm.newPassword.text.toString(),
            confirmation = requireBinding().createPasswordForm.newConfirmPassword.text.toString(),
            token = requireBinding().pinView.code.text.toString()
        )
    }

    private fun updateLoadingState(isLoading: Boolean) {
        // Writes the same isEnabled as updateSaveButton, so whichever runs last decides; this one
        // sets it from the loading flag alone.
        requireBinding().saveNewPasswordButton.isEnabled = !isLoading
    }

    private fun updateErrorCode(errorMessage: String?) {
        requireBinding().createPasswordForm.newPassword.error = errorMessage
    }

    private fun onPinTextCleared() {
        requireViewModel().twoFactorLiveData.postValue(false)
    }

    // Bound as the PIN's onChange: the code is still partial here.
    private fun onPinCodeFilled() {
        requireViewModel().twoFactorLiveData.postValue(false)
    }

    /**
     * Posts true for any non-empty text, so twoFactorLiveData means some PIN text is present
     * rather than a full code. postValue hands the change to the main thread later, so the
     * observers see it only after this returns.
     */
    private fun onPinCodeCleared(text: String) {
        if (text.isNotEmpty()) {
            requireViewModel().twoFactorLiveData.postValue(true)
        } else {
            requireViewModel().twoFactorLiveData.postValue(false)
        }
    }

}
