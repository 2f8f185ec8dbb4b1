package com.mobile.whitelabel.presentation.auth.signup.email

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.actions2.SignUpEmailFragmentArgs
import app.actions2.SignUpEmailViewModel
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentAuthSignUpEmailBinding
import com.mobile.whitelabel.models.auth.CreateUserResponse
import com.tenantcloud.tenant.BuildConfig
import com.tenantcloud.tenant.R
import signup.SignUpViewModel
import validation.bindTextValidator

class SignUpEmailFragment : BaseFragment<FragmentAuthSignUpEmailBinding, SignUpEmailViewModel>(SignUpEmailViewModel::class) {

    /**
     * Scoped to the activity, so sign-up state set here (domain, landlord id, loading flag)
     * survives into the following sign-up screens.
     */
    private val sharedViewModel by activityViewModels<SignUpViewModel>()

    private val args by navArgs<SignUpEmailFragmentArgs>()

    // Email error text and whether the email is currently valid
    private var validationState: Pair<String?, Boolean> = Pair(null, false)

    private var createUserResponse: CreateUserResponse? = null

    override fun onViewReady(savedInstanceState: Bundle?) {
        sharedViewModel.isSignUpGuestBanner = args.isSignUpGuestBanner
        // Bound to the view lifecycle, so the callback is removed with the view. Back and close
        // both go to the sign-up steps entry instead of a plain pop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateToSignUpStepsEntry()
        }

        requireBinding().close.setOnClickListener { navigateToSignUpStepsEntry() }

        // Fields are trimmed before sending. The flow is read from the shared state at the moment
        // of the tap, and the loading flag is raised before the request starts.
        click(requireBinding().buttonContinue, 300L) {
            sharedViewModel.isLoading = true
            requireViewModel().signUp(
                firstName = requireBinding().firstName.text.toString().trim(),
                lastName = requireBinding().lastName.text.toString().trim(),
                email = requireBinding().email.text.toString().trim(),
                password = requireBinding().createPasswordForm.password.text.toString().trim(),
                password2 = requireBinding().createPasswordForm.password.text.toString().trim(),
                domainName = BuildConfig.SUB_DOMAIN,
                flow = sharedViewModel.stateFlow.value
            )
        }

        requireBinding().email.doAfterTextChanged {
            validationState = validationState.copy(first = it.toString())
        }

        requireBinding().email.bindTextValidator(
            viewLifecycleOwner,
            requireViewModel().createEmailValidator(
                emptyMessage = getString(R.string.please_enter_your_email_address),
                wrongFormatMessage = getString(R.string.please_enter_valid_email_address)
            ),
            false
        )

        // Any edit here clears the shared state and sets validationState.second to true, even if
        // the new text fails validation.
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

        requireBinding().createPasswordForm.password.doAfterTextChanged {
            sharedViewModel.clear()
            validationState = validationState.copy(second = true)
        }

        // The minimum length comes from an integer resource. Each regex needs one ASCII digit, one
        // lowercase letter or one uppercase letter anywhere in the text. Each condition callback
        // toggles isSelected on its checklist row while the user types.
        requireBinding().createPasswordForm.password.bindTextValidator(
            viewLifecycleOwner,
            requireViewModel().createPasswordValidator(
                firstErrorText = getString(R.string.please_enter_your_password),
                minLength = requireBinding().createPasswordForm.password.resources.getInteger(R.integer.password_min_length) to "${getString(R.string.must_contain)} ${getString(R.string.password_first_rule).lowercase()}",
                oneNumber = ".*[0-9].*".toRegex() to "${getString(R.string.must_contain)} ${getString(R.string.password_second_rule).lowercase()}",
                lowercase = ".*[a-z].*".toRegex() to "${getString(R.string.must_contain)} ${getString(R.string.password_third_rule).lowercase()}",
                uppercase = ".*[A-Z].*".toRegex() to "${getString(R.string.must_contain)} ${getString(R.string.password_third_rule).lowercase()}",
                firstConditionResult = { requireBinding().createPasswordForm.passwordFirstRule.isSelected = it },
                secondConditionResult = { requireBinding().createPasswordForm.passwordSecondRule.isSelected = it },
                thirdConditionResult = { requireBinding().createPasswordForm.passwordThirdRule.isSelected = it },
                fourthConditionResult = { requireBinding().createPasswordForm.passwordFourthRule.isSelected = it }
            ),
            false
        )

        // Continue is enabled only when the validators report valid and validationState.second is
        // true.
        requireViewModel().validators.observe(viewLifecycleOwner) { isValid ->
            updateValidationState(isValid, validationState)
        }

        // A null or empty domain from the server falls back to the build's SUB_DOMAIN, so the
        // shared domainName is never null.
        requireViewModel().dataState.observe(this) {
            if (it.domainName.isNullOrEmpty()) {
                sharedViewModel.domainName = BuildConfig.SUB_DOMAIN
            } else {
                sharedViewModel.domainName = it.domainName!!
            }
        }

        requireViewModel().signUpResult.observe(this) {
            createUserResponse = it
            sharedViewModel.landlordId = it.landlordId
            sharedViewModel.clear()
            // The next screen depends on the flow. Guest goes to the result screen, with the
            // landlord id or "" if none. Request-to-apply goes to the success screen, and any
            // other flow goes to email confirmation.
            when (sharedViewModel.stateFlow.value) {
                StateFlow.GUEST -> navigateToSignUpResult(it.landlordId.orEmpty())
                StateFlow.REQUEST_TO_APPLY -> navController.navigate(ActionSuccessRequest())
                else -> {
                    navController.navigate(
                        ActionSignUpEmailToConfirmationEmail(
                            emailArgument = sharedViewModel.email,
                            blockingWarningEventText = sharedViewModel.resolveBlockingWarningMessage()
                        )
                    )
                }
            }
        }

        requireViewModel().formState.observe(viewLifecycleOwner) {
            it.message?.let { errorMessage ->
                if (RestConstants.BadServerResponseException == errorMessage) {
                    navController.navigate(ActionSignUpEmailToDefaultErrorDialog())
                }
            }
        }

        // The confirm field stays hidden, and the same password text is sent as both password and
        // password2.
        requireBinding().createPasswordForm.newConfirmPasswordHolder.visibility = View.GONE
    }

    fun updateValidationState(isValid: Boolean, state: Pair<String?, Boolean>) {
        state.second.let { isPasswordValid ->
            if (isPasswordValid.not()) {
                requireBinding().emailHolder.error = state.first
            }
        }
        requireBinding().buttonContinue.isEnabled = isValid && state.second
    }
}
