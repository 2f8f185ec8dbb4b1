package callbacks

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.mobile.whitelabel.presentation.auth.socialauth.SocialAuthFragment
import com.mobile.whitelabel.utils.common.SocialAuthProviders

/**
 * Facebook sign-in result of a social auth screen: the access token goes to the server's social
 * sign-in; a cancel only stops the progress, an error shows its message.
 */
class LoginResultCallback(
    private val fragment: SocialAuthFragment<*>,
    private val kind: Int,
) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult) {
        fragment.socialProvider = result.accessToken.userId
        fragment.startProgress()
        fragment.requireViewModel().socialAuth(
            idToken = null,
            accessToken = result.accessToken.token,
            provider = SocialAuthProviders.FACEBOOK.value,
        )
    }

    override fun onCancel() {
        fragment.stopProgress()
    }

    override fun onError(error: FacebookException) {
        fragment.stopProgress()
        val message = error.message
        if (message != null) fragment.showDialog(message = message) else fragment.showDialog()
    }
}
