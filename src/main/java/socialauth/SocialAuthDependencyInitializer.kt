package socialauth

import android.os.Bundle
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCustomCredentialOption
import com.mobile.whitelabel.base.config.Config
import com.mobile.whitelabel.presentation.auth.socialauth.SocialAuthFragment

/**
 * Builds the social sign-in dependencies of [fragment] on first use: kind 0 the Google ID token
 * request (the option the Google ID library would build, with the server client id), any other
 * kind the credential manager that answers it.
 */
class SocialAuthDependencyInitializer(
    private val fragment: SocialAuthFragment<*>,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val requestData = Bundle().apply {
                putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", Config.googleServerClientId)
                putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", false)
            }
            GetCredentialRequest.Builder()
                .addCredentialOption(
                    GetCustomCredentialOption(
                        GOOGLE_ID_TOKEN_TYPE,
                        requestData,
                        requestData,
                        false,
                    )
                )
                .build()
        }
        else -> CredentialManager.create(fragment.requireContext())
    }

    companion object {
        const val GOOGLE_ID_TOKEN_TYPE = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
    }
}
