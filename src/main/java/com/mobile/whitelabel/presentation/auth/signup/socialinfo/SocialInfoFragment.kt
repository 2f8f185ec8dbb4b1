/*
 * Screen that collects the profile fields a social sign-in did not supply: first name, last name
 * and email. onViewReady merges the id and provider from the navigation arguments into the view
 * model's socialLoginData and sets the header text. It then registers the click and back handlers
 * and attaches a text watcher and validator to each input. Fields the provider already returned
 * are prefilled and their layouts hidden. Finally it observes the validator LiveData and two
 * result streams. The helper classes from app.presentation.social receive this fragment and an
 * index that tells their instances apart.
 */
package com.mobile.whitelabel.presentation.auth.signup.socialinfo

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.isNotEmptyAndBlank
import com.mobile.whitelabel.databinding.FragmentAuthSocialInfoBinding
import com.mobile.whitelabel.models.auth.login.SocialLoginResponseData
import com.tenantcloud.tenant.R
import signup2.FieldValidationViewModel
import validation.bindTextValidator
import app.actions2.SignUpFormViewModel
import signup3.SignUpPasswordViewModel
import app.presentation.social.SocialInfoDependencies
import app.presentation.social.SocialInfoFragmentArgs
import app.presentation.social.SocialInfoResultHandler
import app.presentation.social.SocialInfoSubmitAction
import app.presentation.social.SocialInfoTextWatcher
import app.presentation.social.SocialInfoValidityObserver
import app.presentation.social.SocialInfoViewModel
import java.util.Locale

class SocialInfoFragment : BaseFragment<FragmentAuthSocialInfoBinding, SocialInfoViewModel>(
    SocialInfoViewModel::class
) {

    /**
     * These fields start as false or null on every new instance and are not written to the saved
     * Bundle, so they reset whenever the fragment is recreated.
     */
    var firstNameTouched = false
    var lastNameTouched = false
    var firstNameText: String? = null
    var lastNameText: String? = null

    private val argsDelegate = navArgs<SocialInfoFragmentArgs>()
    /**
     * navArgs throws if the fragment has no arguments, so args must only be read once arguments
     * are set.
     */
    val args by argsDelegate

    /** The new account's refresh token and Authorization value, kept for the onboarding check. */
    var pendingProvider: String? = null
    var accessToken: String? = null

    /**
     * The lazy initializer is SocialInfoDependencies with index 0. Its result is cast to
     * FieldValidationViewModel on every access, so any other type fails with ClassCastException.
     */
    private val validatorDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SocialInfoDependencies(this, 0))
    val validator: FieldValidationViewModel
        get() = validatorDelegate.value as FieldValidationViewModel

    /**
     * These follow the same pattern with indexes 1 and 2. Their values are cast at the point of
     * use, to SignUpFormViewModel and SignUpPasswordViewModel.
     */
    val formViewModelDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SocialInfoDependencies(this, 1))
    val sharedViewModelDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SocialInfoDependencies(this, 2))

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireViewModel().apply {
            // Two successive copies are made: the first takes id from args and keeps the other
            // fields, and the second takes provider and keeps that new id. For example, starting
            // from null, the result is id and provider from args with null names. Existing names
            // survive both writes.
            socialLoginData.value = SocialLoginResponseData(
                id = args.socialInfo.id,
                provider = socialLoginData.value?.provider,
                firstName = socialLoginData.value?.firstName,
                lastName = socialLoginData.value?.lastName
            )
        }
        requireViewModel().apply {
            socialLoginData.value = SocialLoginResponseData(
                id = socialLoginData.value?.id,
                provider = args.socialInfo.provider,
                firstName = socialLoginData.value?.firstName,
                lastName = socialLoginData.value?.lastName
            )
        }

        requireBinding().apply {
            // Only a lowercase first letter is changed: "google" becomes "Google", while "Apple"
            // and an empty string stay as they are. Locale.ROOT avoids locale-specific casing
            // rules.
            socialInfoText.text = getString(
                R.string.label_social_info,
                args.socialInfo.provider.replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(Locale.ROOT) else char.toString()
                }
            )
            click(buttonContinue, 300L, SocialInfoSubmitAction(this@SocialInfoFragment, 0))
            // The callback is bound to viewLifecycleOwner, so it is removed with the view. System
            // back is routed to SocialInfoResultHandler with index 1.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressed = SocialInfoResultHandler(this@SocialInfoFragment, 1)
            )
            click(buttonBack, 300L, SocialInfoSubmitAction(this@SocialInfoFragment, 1))
            click(signIn, 300L, SocialInfoSubmitAction(this@SocialInfoFragment, 2))

            firstNameInput.addTextChangedListener(SocialInfoTextWatcher(this@SocialInfoFragment, 0))
            // The minimum length comes from an integer resource and is paired with the same
            // "required" message used for an empty field.
            firstNameInput.bindTextValidator(
                viewLifecycleOwner,
                validator.createPrimaryValidatedField(
                    getString(R.string.first_name_required),
                    firstNameInput.resources.getInteger(R.integer.first_name_min_length) to getString(R.string.first_name_required),
                ),
                false
            )

            lastNameInput.addTextChangedListener(SocialInfoTextWatcher(this@SocialInfoFragment, 1))
            lastNameInput.bindTextValidator(
                viewLifecycleOwner,
                validator.createSecondaryValidatedField(
                    getString(R.string.last_name_required),
                    lastNameInput.resources.getInteger(R.integer.last_name_min_length) to getString(
                        R.string.last_name_required
                    )
                ),
                false
            )

            emailInput.addTextChangedListener(SocialInfoTextWatcher(this@SocialInfoFragment, 2))
            emailInput.bindTextValidator(
                viewLifecycleOwner,
                (formViewModelDelegate.value as SignUpFormViewModel).createEmailValidator(
                    getString(R.string.please_enter_your_email_address),
                    getString(R.string.please_enter_valid_email_address)
                ),
                false
            )

            // Prefill the fields the social provider already returned and hide their inputs
            val email = args.socialInfo.email
            // Prefilling happens after the watchers are attached, so setText fires them for
            // provider values too. A hidden layout still keeps its text in the input.
            if (email != null && email.isNotEmptyAndBlank()) {
                emailInput.setText(email)
                emailLayout.isVisible = false
            }

            val firstName = args.socialInfo.firstName
            if (firstName != null && firstName.isNotEmptyAndBlank()) {
                firstNameInput.setText(firstName)
                firstNameLayout.isVisible = false
            }

            val lastName = args.socialInfo.lastName
            if (lastName != null && lastName.isNotEmptyAndBlank()) {
                lastNameInput.setText(lastName)
                lastNameLayout.isVisible = false
            }

            (formViewModelDelegate.value as SignUpFormViewModel).validators
                .observe(viewLifecycleOwner, SocialInfoValidityObserver(this@SocialInfoFragment, 0))
            // Both validator streams are observed with viewLifecycleOwner, so they stop when the
            // view is destroyed and redeliver their current value when it becomes active again.
            validator.validators
                .observe(viewLifecycleOwner, SocialInfoValidityObserver(this@SocialInfoFragment, 1))
        }

        (sharedViewModelDelegate.value as SignUpPasswordViewModel).resultState
            .observe(viewLifecycleOwner) { SocialInfoResultHandler(this, 2)(it) }

        // Like the shared resultState just above, each emission constructs a fresh
        // SocialInfoResultHandler, with index 3 here and 2 there, and invokes it with the emitted
        // value.
        requireViewModel().resultLiveData
            .observe(viewLifecycleOwner) { SocialInfoResultHandler(this, 3)(it) }
    }
}
