/*
 * Signs a user in with e-mail and password. Each field gets a validator that the view model builds
 * from localized messages, bound to the view's lifecycle, and the view model's messageQueue
 * Boolean enables the sign-in button. Sign-in and reset taps go through SignInEmailAction, while
 * login results and states go to SignInEmailCallback. Back presses and the close button both
 * finish the hosting activity instead of popping a fragment.
 */
package com.mobile.whitelabel.presentation.auth.signin.email

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.mobile.whitelabel.base.BaseAuthFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentAuthSignInEmailBinding
import com.tenantcloud.tenant.R
import validation.bindTextValidator
import signinemail.EmptyTextWatcher
import signinemail.SignInEmailAction
import signinemail.SignInEmailCallback
import signinemail.SignInEmailTextWatcher
import signinemail.SignInEmailViewModel

class SignInEmailFragment : BaseAuthFragment<FragmentAuthSignInEmailBinding, SignInEmailViewModel>(SignInEmailViewModel::class) {

    /**
     * Copies the isDetailsMessages argument into detailsMessages, overwriting the field's false
     * default.
     */
    override fun onParseIntent(intent: Intent) {
        // Falls back to false when the auth graph has no such argument.
        detailsMessages = authArguments.getBoolean("isDetailsMessages", false)
    }

    var detailsMessages = false

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onNavigateBack() }

        requireBinding().close.setOnClickListener(::onCloseClicked)
        click(requireBinding().buttonSignIn, 300L) { SignInEmailAction(this, 1)() }
        click(requireBinding().resetPassword, 300L, ::resetPassword)

        val email = requireBinding().email
        email.addTextChangedListener(SignInEmailTextWatcher(this, 0))
        val emailViewModel = requireViewModel()
        // initEmailValidator must run before emailValidator is read when the field is bound below.
        emailViewModel.initEmailValidator(
            emptyEmailError = getString(R.string.please_enter_your_email_address),
            validEmailError = getString(R.string.please_enter_valid_email_address)
        )
        email.bindTextValidator(viewLifecycleOwner, emailViewModel.emailValidator, false)

        val password = requireBinding().password
        // Read once and used both to format the too-short message and as the validator's limit, so
        // the two agree; with a value of 8, the message receives 8.
        val minPasswordLength = password.resources.getInteger(R.integer.password_min_length)
        password.addTextChangedListener(SignInEmailTextWatcher(this, 1))
        val passwordViewModel = requireViewModel()
        passwordViewModel.initPasswordValidator(
            getString(R.string.please_enter_your_password),
            getString(R.string.password_is_too_short, minPasswordLength),
            minPasswordLength
        )
        password.bindTextValidator(viewLifecycleOwner, passwordViewModel.passwordValidator, false)

        // messageQueue carries form validity, and false disables the sign-in button.
        requireViewModel().messageQueue.observe(viewLifecycleOwner) { isFormValid ->
            requireBinding().buttonSignIn.isEnabled = isFormValid
        }
        requireViewModel().loginResult.observe(viewLifecycleOwner) { SignInEmailCallback(this, 4)(it) }
        requireViewModel().loginState.observe(viewLifecycleOwner) { SignInEmailCallback(this, 5)(it) }

        requireBinding().email.addTextChangedListener(EmptyTextWatcher())
    }

    private fun onNavigateBack() {
        requireActivity().finish()
    }

    private fun onCloseClicked(view: View) {
        onNavigateBack()
    }

    private fun resetPassword() {
        SignInEmailAction(this, 2)()
    }

}
