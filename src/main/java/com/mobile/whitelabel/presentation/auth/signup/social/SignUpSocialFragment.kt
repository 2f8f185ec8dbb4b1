/*
 * Sign-up screen that lets the user continue with a social account or email, built on
 * SocialAuthFragment. onViewReady copies the guest flag from the navigation arguments into the
 * shared SocialAuthViewModel before the base setup runs. It then renders the agreement text with
 * two clickable links and wires each button to a SignUpSocialClickAction that differs only by its
 * index. When the base class reports a social auth result, the screen navigates onward with the
 * result code, token and email.
 */
package com.mobile.whitelabel.presentation.auth.signup.social

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.extension.addClickableSpan
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentAuthSignUpSocialBinding
import com.mobile.whitelabel.presentation.auth.socialauth.SocialAuthFragment
import com.tenantcloud.tenant.R
import app.signup.social.ActionToVerificationArgs
import app.signup.social.SignUpSocialClickAction
import signupsocial.SignUpSocialFragmentArgs
import auth.social.SocialAuthViewModel

class SignUpSocialFragment : SocialAuthFragment<FragmentAuthSignUpSocialBinding>() {

    /**
     * The navArgs delegate reads the fragment's arguments only when value is accessed, so it is
     * read inside onViewReady and never during construction.
     */
    val viewModelDelegate = navArgs<SignUpSocialFragmentArgs>()

    override fun onViewReady(savedInstanceState: Bundle?) {
        (requireViewModel() as SocialAuthViewModel).isGuestSignUp = viewModelDelegate.value.isGuestSignUp

        // The flag is assigned before super.onViewReady so that it is already set when the base
        // class's setup runs.
        super.onViewReady(savedInstanceState)

        val termsAndConditions = getString(R.string.label_terms_and_conditions)
        val privacyPolicy = getString(R.string.privacy_policy)
        // The same two label strings are formatted into the sentence and then passed as keys to
        // addClickableSpan, so each span lands on the substring that was inserted.
        SpannableString(
            getString(R.string.sign_up_terms_of_agreement, termsAndConditions, privacyPolicy)
        ).addClickableSpan(
            privacyPolicy to SignUpSocialClickAction(this, 4),
            termsAndConditions to SignUpSocialClickAction(this, 5),
            color = requireContext().getColor(R.color.base_brook)
        ).let { text ->
            requireBinding().termsConditionsAgreeing.textView.run {
                this.text = text
                // Without LinkMovementMethod, ClickableSpan taps are not dispatched in a TextView.
                // The transparent highlight removes the tinted background a pressed link would
                // otherwise show.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        }

        requireBinding().apply {
            // The close button is only shown in guest mode
            close.isVisible = (requireViewModel() as SocialAuthViewModel).dataStore
                .prefs.getBoolean("is_guest_mode", false)
            click(close, 300L, SignUpSocialClickAction(this@SignUpSocialFragment, 0))
            click(signUpWithGoogleLayout, 300L, SignUpSocialClickAction(this@SignUpSocialFragment, 1))
            click(signUpWithEmailButton, 300L, SignUpSocialClickAction(this@SignUpSocialFragment, 2))
            click(signIn, 300L, SignUpSocialClickAction(this@SignUpSocialFragment, 3))
        }
    }

    override fun onSocialAuthResult(
        result: Int,
        token: String?,
        email: String
    ) {
        // The token is prefixed with "Bearer " and the email is passed through unchanged.
        findNavController().navigate(
            ActionToVerificationArgs(
                result,
                "Bearer $token",
                email
            )
        )
    }
}
