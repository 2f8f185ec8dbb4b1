/*
 * Runs the sign-in screen's click handling for one action code. 0 starts Google authorization, and
 * 1 shows progress and launches homeActions(false). 2 starts Facebook sign-in. 3 and 4 navigate to
 * email sign-up and password reset, and any other value navigates to email sign-in.
 */
package signin.social.navigation

import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import auth.social.SocialAuthViewModel
import com.facebook.AccessToken
import com.mobile.whitelabel.presentation.auth.signin.social.SignInSocialFragment
import com.mobile.whitelabel.utils.common.SocialAuthProviders
import com.tenantcloud.tenant.R
import java.util.Date
import kotlinx.coroutines.launch

internal class SignInSocialClickAction(
    private val fragment: SignInSocialFragment,
    private val viewAction: Int,
) : () -> Unit {

    override fun invoke() {
        fragment.apply {
            when (viewAction) {
                0 -> {
                    googleAuthExecutor.authorize()
                }
                1 -> {
                    startProgress()
                    // The coroutine is tied to the view lifecycle, so it is cancelled when the
                    // fragment's view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch { fragment.homeActions(false) }
                }
                2 -> {
                    //Show load progress
                    fragment.startProgress()
                    val showCallback = { fragment.facebookAuthExecutor.authorize() }
                    // If a current Facebook token exists and has not expired, logoutWithReason
                    // runs first and gets the authorize call as its callback. With no token, or an
                    // expired one, authorization starts at once.
                    val token = AccessToken.getCurrentAccessToken()
                    //Check expire date
                    if (token != null && !Date().after(token.expires)) {
                        (fragment.requireViewModel() as SocialAuthViewModel).logOutHelper.logoutWithReason(
                            { showCallback() },
                            SocialAuthProviders.FACEBOOK.value
                        )
                    } else {
                        showCallback()
                    }
                }
                3 -> {
                    fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_to_sign_up_with_email))
                }
                4 -> {
                    fragment.findNavController().navigate(R.id.action_to_reset_password_email)
                }
                else -> {
                    fragment.findNavController().navigate(R.id.action_to_sign_in_with_email)
                }
            }
        }
    }
}
