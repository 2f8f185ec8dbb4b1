/*
 * Runs the e-mail sign-up form: it attaches a validator to the first name, last name, e-mail and
 * password fields and enables Continue from the combined validator result together with
 * validationState. Continue sends the trimmed fields to SignUpFormViewModel. Back, close and the
 * view model's dataState, signUpResult and formState streams are handed to SignUpEmailCallback
 * with an integer argument. Every observer and the back callback use viewLifecycleOwner, so they
 * stop with the view. The activity-scoped SignUpViewModel carries the guest banner flag and
 * loading state on to later screens.
 */
package com.mobile.whitelabel.presentation.auth.signup.email

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.actions2.SignUpEmailFragmentArgs
import app.actions2.SignUpEmailCallback
import app.actions2.SignUpFormViewModel
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentAuthSignUpEmailBinding
import com.mobile.whitelabel.models.auth.CreateUserResponse
import com.tenantcloud.tenant.R
import signup.SignUpViewModel
import validation.bindTextValidator

class SignUpEmailFragment : BaseFragment<FragmentAuthSignUpEmailBinding, SignUpFormViewModel>(SignUpFormViewModel::class) {

    /**
     * Scoped to the activity, so sign-up state set here (guest banner, loading flag) survives into
     * the following sign-up screens.
     */
    private val sharedViewModel by activityViewModels<SignUpViewModel>()

    private val args by navArgs<SignUpEmailFragmentArgs>()

    // Email error text and whether the email is currently valid
    var validationState: Pair<String?, Boolean> = Pair(null, false)

    var createUserResponse: CreateUserResponse? = null

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The guest banner flag from the navigation arguments is copied before any listener is
        // set, so later screens can read it from the activity-scoped model.
        sharedViewModel.isSignUpGuestBanner = args.isSignUpGuestBanner
        // Bound to the view lifecycle, so the callback is removed with the view. Back and close
        // both pop this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            SignUpEmailCallback(this@SignUpEmailFragment, 0)(Unit)
        }

        requireBinding().close.setOnClickListener { SignUpEmailCallback(this, 0)(Unit) }

        // Fields are trimmed before sending, and the loading flag is raised before the request
        // starts.
        click(requireBinding().buttonContinue, 300L) {
            sharedViewModel.isLoading = true
            // Both password arguments are read from newPassword, so they are always equal; the
            // confirm field is hidden at the end of this method.
            requireViewModel().signUp(
                firstName = requireBinding().firstName.text.toString().trim(),
                lastName = requireBinding().lastName.text.toString().trim(),
                email = requireBinding().email.text.toString().trim(),
                password = requireBinding().createPasswordForm.newPassword.text.toString().trim(),
                password2 = requireBinding().createPasswordForm.newPassword.text.toString().trim(),
            )
        }

        // Typing in the e-mail drops the stored error text, so the next validator result cannot
        // put a stale e-mail error back on emailHolder.
        requireBinding().email.doAfterTextChanged {
            validationState = validationState.copy(first = null)
        }

        requireBinding().email.bindTextValidator(
            viewLifecycleOwner,
            requireViewModel().createEmailValidator(
                fieldRequiredMsg = getString(R.string.please_enter_your_email_address),
                emailAddressValidationMsg = getString(R.string.please_enter_valid_email_address)
            ),
            false
        )

        // Editing a name or password field calls clear on the shared model and sets the second
        // flag to true, which updateValidationState checks before writing the e-mail error and
        // enabling Continue.
        requireBinding().firstName.doAfterTextChanged {
            sharedViewModel.clear()
            validationState = validationState.copy(second = true)
        }

        requireBinding().firstName.bindTextValidator(
            viewLifecycleOwner,
            requireViewModel().createFirstNameValidator(
                errorText = getString(R.string.first_name_required),
                minLength = requireBinding().firstName.resources.getInteger(R.integer.first_name_min_length) to getString(R.string.first_name_required)
            ),
            false
        )

        requireBinding().lastName.doAfterTextChanged {
            sharedViewModel.clear()
            validationState = validationState.copy(second = true)
        }

        requireBinding().lastName.bindTextValidator(
            viewLifecycleOwner,
            requireViewModel().createLastNameValidator(
                errorText = getString(R.string.last_name_required),
                minLength = requireBinding().lastName.resources.getInteger(R.integer.last_name_min_length) to getString(R.string.last_name_required)
            ),
            false
        )

        requireBinding().createPasswordForm.newPassword.doAfterTextChanged {
            sharedViewModel.clear()
            validationState = validationState.copy(second = true)
        }

        // Four rules are checked: a minimum length from a resource, a digit, a lowercase letter
        // and an uppercase letter; each regex matches the whole text when that character appears
        // anywhere in it. Each message is the must_contain text plus the rule text in lower case,
        // and the lowercase and uppercase checks share the third rule's text. The four condition
        // callbacks report pass or fail to slots 0 to 3 of passwordValidationRules.
        requireBinding().createPasswordForm.newPassword.bindTextValidator(
            viewLifecycleOwner,
            requireViewModel().createPasswordValidator(
                firstErrorText = getString(R.string.please_enter_your_password),
                minLength = requireBinding().createPasswordForm.newPassword.resources.getInteger(R.integer.password_min_length) to "${getString(R.string.must_contain)} ${getString(R.string.password_first_rule).lowercase()}",
                oneNumber = ".*[0-9].*".toRegex() to "${getString(R.string.must_contain)} ${getString(R.string.password_second_rule).lowercase()}",
                lowercase = ".*[a-z].*".toRegex() to "${getString(R.string.must_contain)} ${getString(R.string.password_third_rule).lowercase()}",
                uppercase = ".*[A-Z].*".toRegex() to "${getString(R.string.must_contain)} ${getString(R.string.password_third_rule).lowercase()}",
                firstConditionResult = { requireBinding().createPasswordForm.passwordValidationRules.setSlotFilled(0, it) },
                secondConditionResult = { requireBinding().createPasswordForm.passwordValidationRules.setSlotFilled(1, it) },
                thirdConditionResult = { requireBinding().createPasswordForm.passwordValidationRules.setSlotFilled(2, it) },
                fourthConditionResult = { requireBinding().createPasswordForm.passwordValidationRules.setSlotFilled(3, it) }
            ),
            false
        )

        // Only an emission of the combined validator result re-evaluates the button; changes to
        // validationState alone wait until the next emission.
        requireViewModel().validators.observe(viewLifecycleOwner) { isValid ->
            updateValidationState(isValid, validationState)
        }

        // The e-mail check result marks the e-mail valid or shows its error.
        requireViewModel().dataState.observe(viewLifecycleOwner) { SignUpEmailCallback(this, 12)(it) }

        // The sign-up result: a pending e-mail verification opens the code screen; a ready session
        // runs the onboarding check, whose result arrives on formState.
        requireViewModel().signUpResult.observe(viewLifecycleOwner) { SignUpEmailCallback(this, 1)(it) }

        requireViewModel().formState.observe(viewLifecycleOwner) { SignUpEmailCallback(this, 7)(it) }

        requireBinding().createPasswordForm.newConfirmPasswordHolder.visibility = View.GONE
    }

    /**
     * The e-mail error is written only while state.second is false, and Continue needs both the
     * validator result and state.second. For example, isValid true with state (null, false) clears
     * the e-mail error and keeps Continue disabled; after a name edit sets second to true, the
     * same result enables Continue and leaves the error as it was.
     */
    fun updateValidationState(isValid: Boolean, state: Pair<String?, Boolean>) {
        state.second.let { isPasswordValid ->
            if (isPasswordValid.not()) {
                requireBinding().emailHolder.error = state.first
            }
        }
        requireBinding().buttonContinue.isEnabled = isValid && state.second
    }
}
