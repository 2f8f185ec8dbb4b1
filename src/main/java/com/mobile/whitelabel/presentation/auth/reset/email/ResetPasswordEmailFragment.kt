/*
 * Lets a user enter an email to request a password reset. A view-model validator checks the input,
 * and its result turns the reset button on or off. The reset button hands off to
 * ResetEmailFragmentAction, and view-model results go to ResetEmailCallback. requestPasswordReset
 * opens the verification screen with the typed email.
 */
package com.mobile.whitelabel.presentation.auth.reset.email

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentResetPasswordEmailBinding
import com.tenantcloud.tenant.R
import forgotpassword.ForgotPasswordViewModel
import forgotpassword.ResetEmailCallback
import forgotpassword.ResetEmailFragmentAction
import forgotpassword.ResetEmailToVerificationAction
import validation.bindTextValidator

class ResetPasswordEmailFragment : BaseFragment<FragmentResetPasswordEmailBinding, ForgotPasswordViewModel>(ForgotPasswordViewModel::class) {
    override fun onViewReady(savedInstanceState: Bundle?) {
        // The callback is tied to viewLifecycleOwner, so the back override is removed along with
        // the view; back pops this screen instead of leaving the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
        ) {
            navigateToSignIn()
        }

        // Clicks are throttled with 300L, so a rapid double tap cannot push the verification
        // screen twice.
        // The reset request runs first; its result opens the code screen.
        click(requireBinding().buttonResetPassword, 300L, ResetEmailFragmentAction(this, 0))
        click(requireBinding().signIn, 300L) {
            navigateToSignIn()
        }

        // Any edit clears a shown error so it does not stay while the user types.
        requireBinding().email.doAfterTextChanged {
            requireBinding().email.error = null
        }

        // Email.
        val emailValidator = requireViewModel().createEmailValidator(
            getString(R.string.please_enter_your_email_address),
            getString(R.string.please_enter_valid_email_address),
        )
        requireBinding().email.bindTextValidator(viewLifecycleOwner, emailValidator, false)

        // Each emitted value is taken as the form's validity and turns the reset button on or off.
        requireViewModel().pendingEvents.observe(viewLifecycleOwner) { isValid ->
            requireBinding().buttonResetPassword.isEnabled = isValid
        }

        requireViewModel().result.observe(viewLifecycleOwner) { ResetEmailCallback(this, 1)(it) }
    }

    private fun navigateToSignIn() {
        findNavController().popBackStack()
    }

    fun requestPasswordReset() {
        // The email is read when this is called and passed as the navigation argument.
        findNavController().navigate(ResetEmailToVerificationAction(requireBinding().email.text.toString()))
    }
}
