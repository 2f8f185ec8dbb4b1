/*
 * Collects a first and last name in one sign-up step and keeps them in the activity-scoped
 * SignUpViewModel. The shared user's userLiveData fills both inputs, and each edit is written back
 * through updateUserSubject. The fragment's own FieldValidationViewModel builds one validated
 * field per input, and its combined validators decide whether Continue is enabled and whether a
 * tap proceeds. Continue, Back, system back and sign-in are turned into SignUpFlowEvent values on
 * the shared events stream. Sign-in also navigates to the auth destination.
 */
package com.mobile.whitelabel.presentation.auth.signup.fullname

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentAuthSignUpFullNameBinding
import com.tenantcloud.tenant.R
import androidx.navigation.ActionOnlyNavDirections
import backpress.addBackPressCallback
import signup.SignUpFlowEvent
import signup.SignUpViewModel
import signup2.FieldValidationViewModel
import validation.bindTextValidator

class SignUpFullNameFragment : BaseFragment<FragmentAuthSignUpFullNameBinding, FieldValidationViewModel>(FieldValidationViewModel::class) {
    /**
     * Scoped to the activity, so this step and the password step share one instance and the names
     * entered here are still held when the user moves on.
     */
    val sharedViewModel by activityViewModels<SignUpViewModel>()

    override fun onViewReady(savedInstanceState: Bundle?) {
        with(requireBinding()) {
            // Refills both inputs whenever the shared user changes, including when a recreated
            // view starts observing and receives the current value again.
            sharedViewModel.userLiveData.observe(viewLifecycleOwner) {
                firstNameInput.setText(it.firstName)
                lastNameInput.setText(it.lastName)
            }
            click(buttonContinue, 300L) {
                // The tap is ignored unless the validators currently pass, even though the same
                // validators also drive the button's enabled state below.
                if (!requireViewModel().validators.isValid()) return@click
                sharedViewModel.events.accept(SignUpFlowEvent.NextStep)
            }
            requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
                sharedViewModel.events.accept(SignUpFlowEvent.PreviousStep)
            }
            click(buttonBack, 300L) {
                sharedViewModel.events.accept(SignUpFlowEvent.PreviousStep)
            }

            click(signIn, 300L) {
                sharedViewModel.events.accept(SignUpFlowEvent.Close)
                // Close is sent to the flow first, then this fragment's own nav controller moves
                // to the auth destination.
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_go_to_auth))
            }
            // Only the first name is passed on each edit; the last-name argument is null.
            firstNameInput.doAfterTextChanged { firstName ->
                sharedViewModel.updateUserSubject(firstName?.toString(), null)
            }

            // The minimum length comes from an integer resource and reuses the required-field
            // message, so a name that is too short shows the same error as an empty one.
            firstNameInput.bindTextValidator(
                viewLifecycleOwner,
                requireViewModel().createPrimaryValidatedField(
                    getString(R.string.first_name_required),
                    Pair(
                        firstNameInput.resources.getInteger(R.integer.first_name_min_length),
                        getString(R.string.first_name_required)
                    )
                ),
                false
            )

            // Mirrors the first-name listener: only the last name is passed, and the first-name
            // argument is null.
            lastNameInput.doAfterTextChanged { lastName ->
                sharedViewModel.updateUserSubject(null, lastName?.toString())
            }

            lastNameInput.bindTextValidator(
                viewLifecycleOwner,
                requireViewModel().createSecondaryValidatedField(
                    getString(R.string.last_name_required),
                    Pair(
                        lastNameInput.resources.getInteger(R.integer.last_name_min_length),
                        getString(R.string.last_name_required)
                    )
                ),
                false
            )

            // Continue is enabled only while the combined validators report true, matching the
            // check repeated in its click handler.
            requireViewModel().validators.observe(viewLifecycleOwner) { buttonEnabled ->
                buttonContinue.isEnabled = buttonEnabled
            }
        }
    }
}
