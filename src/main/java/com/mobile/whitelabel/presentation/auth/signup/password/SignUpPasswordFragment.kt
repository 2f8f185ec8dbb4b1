/*
 * Collects and checks the password step of sign-up, then asks its own view model to save the
 * collected user. Edits to the password and its confirmation are written to the activity-scoped
 * SignUpViewModel, which also receives flow events from Back, system back and sign-in. The
 * fragment's SignUpPasswordViewModel supplies the validators and separate validity, loading and
 * result streams. Validity and loading both set whether Continue is enabled, and the result stream
 * keeps the data of a successful CreateUserResponse. Continue reads the shared user and passes it
 * to save.
 */
package com.mobile.whitelabel.presentation.auth.signup.password

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentAuthSignUpPasswordBinding
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.CreateUserResponse
import com.tenantcloud.tenant.R
import androidx.navigation.ActionOnlyNavDirections
import backpress.addBackPressCallback
import signup.SignUpFlowEvent
import signup.SignUpViewModel
import signup3.SignUpPasswordViewModel
import validation.bindTextValidator

class SignUpPasswordFragment: BaseFragment<FragmentAuthSignUpPasswordBinding, SignUpPasswordViewModel>(SignUpPasswordViewModel::class) {
    /**
     * Activity-scoped, so it carries the user built by the earlier names step into this one.
     */
    val sharedViewModel by activityViewModels<SignUpViewModel>()
    /**
     * Holds the data of the latest create-user result; within this class it is only written.
     */
    var createUserResponse: CreateUserResponse? = null

    override fun onViewReady(savedInstanceState: Bundle?) {
        with(requireBinding()) {

            // Each keystroke stores the password in the shared user. The validator bound below
            // checks a minimum length from resources and regexes requiring at least one digit, one
            // lowercase and one uppercase letter; for example, "Passw0rd" matches all three
            // patterns. Its four callbacks fill slots 0 to 3 of the rules indicator in order.
            createPasswordForm.newPassword.doAfterTextChanged {
                sharedViewModel.updateUserSubject(
                        password = it?.toString(),
                        passwordConfirmation = null
                )
            }

            // Each rule reports whether the current password satisfies it.
            createPasswordForm.newPassword.bindTextValidator(
                    viewLifecycleOwner,
                    requireViewModel().createPasswordValidator(
                            firstErrorText = getString(R.string.please_enter_your_password),
                            minLength = Pair(
                                    createPasswordForm.newPassword.resources.getInteger(R.integer.password_min_length),
                                    "${getString(R.string.must_contain)} ${getString(R.string.password_first_rule).lowercase()}"
                            ),
                            oneNumber = Pair(Regex(".*[0-9].*"), "${getString(R.string.must_contain)} ${getString(R.string.password_second_rule).lowercase()}"),
                            lowercase = Pair(Regex(".*[a-z].*"), "${getString(R.string.must_contain)} ${getString(R.string.password_third_rule).lowercase()}"),
                            uppercase = Pair(Regex(".*[A-Z].*"), "${getString(R.string.must_contain)} ${getString(R.string.password_third_rule).lowercase()}"),
                            firstConditionResult = { isMet -> createPasswordForm.passwordValidationRules.setSlotFilled(0, isMet) },
                            secondConditionResult = { isMet -> createPasswordForm.passwordValidationRules.setSlotFilled(1, isMet) },
                            thirdConditionResult = { isMet -> createPasswordForm.passwordValidationRules.setSlotFilled(2, isMet) },
                            fourthConditionResult = { isMet -> createPasswordForm.passwordValidationRules.setSlotFilled(3, isMet) }
                    ),
                    false
            )

            // Only the confirmation is passed on each edit; the password argument is null.
            createPasswordForm.newConfirmPassword.doAfterTextChanged {
                sharedViewModel.updateUserSubject(
                        password = null,
                        passwordConfirmation = it?.toString()
                )
            }
            // The confirmation field is given a single error text, unlike the password field's
            // per-rule messages.
            createPasswordForm.newConfirmPassword.bindTextValidator(
                    viewLifecycleOwner,
                    requireViewModel().createConfirmPasswordValidator(
                            errorText = getString(R.string.password_do_not_much)
                    ),
                    false
            )

            // Continue follows the view model's combined validity. The loading observer below also
            // writes isEnabled, so whichever of the two emits last decides the button state.
            requireViewModel().disposables.observe(viewLifecycleOwner) { isValid: Boolean ->
                buttonContinue.isEnabled = isValid
            }

            click(buttonBack, 300L) {
                sharedViewModel.events.accept(SignUpFlowEvent.PreviousStep)
            }

            click(signIn, 300L) {
                // Close is sent before navigating. The cast on the next line requires this
                // fragment's direct parent to be a NavHostFragment; otherwise it throws
                // ClassCastException.
                sharedViewModel.events.accept(SignUpFlowEvent.Close)
                (parentFragment as NavHostFragment).findNavController().navigate(ActionOnlyNavDirections(R.id.action_go_to_auth))
            }

            click(buttonContinue, 300L) {
                // If the shared user has no value yet, the tap does nothing. Otherwise the whole
                // collected user, including the names from the earlier step, is handed to save.
                val user = sharedViewModel.userLiveData.value ?: return@click
                requireViewModel().save(user, false)
            }

            // System back sends the same PreviousStep event as the Back button.
            requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
                sharedViewModel.events.accept(SignUpFlowEvent.PreviousStep)
            }

            requireViewModel().resultState.observe(this@SignUpPasswordFragment) {
                // A success result stores its data. Any other result makes the as? cast yield
                // null, which clears an earlier response.
                createUserResponse = (it as? Res.SUCCESS)?.data
            }

            // Loading state disables Continue while the user is being created.
            requireViewModel().loadingState.observe(viewLifecycleOwner) {
                // While loading is true, Continue is disabled; when it turns false, the button is
                // enabled again.
                buttonContinue.isEnabled = !it
            }
        }
    }
}
