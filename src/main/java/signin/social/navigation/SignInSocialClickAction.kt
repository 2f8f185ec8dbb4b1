package signin.social.navigation

import androidx.lifecycle.lifecycleScope
import app.changeemail.DispatchingLambda
import app.home.sections.HomeActionsCoroutine
import app.ui.DispatchingAction
import auth.social.SocialAuthViewModel
import com.bumptech.glide.c_2
import com.mobile.whitelabel.presentation.auth.signin.social.SignInSocialFragment
import com.mobile.whitelabel.utils.common.SocialAuthProviders
import com.tenantcloud.tenant.R
import coroutines.CoroutineLauncher
import helpers.ViewBindingInflater
import java.util.Date
import navigation.NavigationHelper

/**
 * viewAction selects the branch; any value other than 0 to 4 opens email sign-in.
 */
internal class SignInSocialClickAction(
    private val fragment: SignInSocialFragment,
    private val viewAction: Int,
) : () -> Unit {

    override fun invoke() {
        fragment.apply {
            when (viewAction) {
                0 -> {
                    onSignInClick()
                }
                1 -> {
                    // Launched in viewLifecycleOwner's scope, so the work is cancelled when the
                    // fragment's view is destroyed.
                    startProgress()
                    CoroutineLauncher.launch(
                        viewLifecycleOwner.lifecycleScope,
                        null,
                        null,
                        HomeActionsCoroutine(fragment, false, null, 1),
                        3
                    )
                }
                2 -> {
                    //Show load progress
                    fragment.startProgress()
                    val showCallback = DispatchingLambda(fragment, 6)
                    // A null or expired token skips the logout and calls showCallback at once; a
                    // token that is still valid is first logged out with the Facebook provider.
                    val token = c_2.n()
                    //Check expire date
                    if (token != null && !Date().after(token.expiresAt)) {
                        (fragment.requireViewModel() as SocialAuthViewModel).logOutHelper.logoutWithReason(
                            DispatchingAction(4, showCallback, fragment),
                            SocialAuthProviders.FACEBOOK.value
                        )
                    } else {
                        showCallback()
                    }
                }
                3 -> {
                    NavigationHelper.findNavController(fragment).navigate(ActionToSignUpWithEmail())
                }
                4 -> {
                    ViewBindingInflater.navigate(
                        R.id.action_to_reset_password_email,
                        NavigationHelper.findNavController(fragment)
                    )
                }
                else -> {
                    // Fallback for every viewAction value not matched above.
                    ViewBindingInflater.navigate(
                        R.id.action_to_sign_in_with_email,
                        NavigationHelper.findNavController(fragment)
                    )
                }
            }
        }
    }
}
