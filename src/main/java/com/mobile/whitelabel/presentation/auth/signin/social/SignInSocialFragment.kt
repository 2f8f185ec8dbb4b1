/*
 * Shows the social sign-in screen: it sets up the recaptcha notice, a close button for guest mode,
 * the Google and Facebook buttons and links to sign-up, password reset and e-mail sign-in. A
 * finished social authorization arrives in onSocialAuthResult, which moves on to verification. The
 * Google and Facebook buttons only call authorize on the executors inherited from
 * SocialAuthFragment.
 */
package com.mobile.whitelabel.presentation.auth.signin.social

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentAuthSignInSocialBinding
import com.mobile.whitelabel.presentation.auth.socialauth.SocialAuthFragment
import com.tenantcloud.tenant.R
import androidx.navigation.ActionOnlyNavDirections
import signin.social.navigation.ActionToVerification

class SignInSocialFragment : SocialAuthFragment<FragmentAuthSignInSocialBinding>() {

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)

        // LinkMovementMethod makes link spans in the warning text clickable, and a transparent
        // highlight color stops the tapped link from being painted over.
        with(requireBinding().messageRecaptcha.message) {
            text = warningCaptchaMessage
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        requireBinding().includedTitleLayout.lineTitleText.text = getString(R.string.or_sign_in_with_social)
        // Close is shown only when the stored is_guest_mode flag is true; a missing key reads as
        // false, so the button is hidden by default.
        requireBinding().close.visibility =
            if (requireViewModel().dataStore.preferences.getBoolean("is_guest_mode", false)) View.VISIBLE else View.GONE

        click(requireBinding().close, 300L) { closeScreen() }

        click(requireBinding().authSocialButtons.signInGoogle, 300L) { googleAuthExecutor.authorize() }
        click(requireBinding().authSocialButtons.signInFacebook, 300L) { facebookAuthExecutor.authorize() }
        click(requireBinding().createAccount, 300L) {
            navController.navigate(ActionOnlyNavDirections(R.id.action_to_sign_up_with_social))
        }

        click(requireBinding().resetPassword, 300L) {
            navController.navigate(ActionOnlyNavDirections(R.id.action_to_reset_password_email))
        }

        click(requireBinding().signInWithEmail, 300L) {
            navController.navigate(ActionOnlyNavDirections(R.id.action_to_sign_in_with_email))
        }
    }

    override fun onSocialAuthResult(screenId: Int, token: String?, email: String) {
        // The verification destination receives the token already prefixed with Bearer, together
        // with the screen id and e-mail reported by the social flow.
        navController.navigate(ActionToVerification(screenId, "Bearer $token", email))
    }
}
