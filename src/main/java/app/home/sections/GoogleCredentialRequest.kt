/*
 * Asks the credential manager for a credential. When the result is a Google ID token credential,
 * it parses it, stores its id as the social provider and starts Google social auth on the view
 * model with its ID token. When doBtnAuth is true, the call also sends a null FCM token, the
 * device time zone and "tenant"; when false, it sends only the token and provider. Any other
 * credential, and any credential error except cancellation, stops progress and shows a dialog.
 */
package app.home.sections

import androidx.credentials.CustomCredential
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.mobile.whitelabel.presentation.auth.socialauth.SocialAuthFragment
import com.mobile.whitelabel.utils.common.SocialAuthProviders
import app.platform.compat.parseGoogleIdCredential
import java.util.TimeZone

suspend fun SocialAuthFragment<*>.requestGoogleCredential(doBtnAuth: Boolean) {
    try {
        val googleSignInRequester = lazySecondDelegate.value
        val request = lazyFirstDelegate.value
        val result = googleSignInRequester.getCredential(requireContext(), request)
        when (val credential = result.credential) {
            is CustomCredential -> {
                if (credential.type != "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                    stopProgress()
                    showDialog()
                } else {
                    val googleCredential = parseGoogleIdCredential(credential.data)
                    socialProvider = googleCredential.id
                    when (doBtnAuth) {
                        true -> {
                            val idToken = googleCredential.idToken
                            startProgress()
                            val fcmToken = null
                            // TimeZone.getDefault().id gives the device's zone id, such as
                            // Europe/Berlin.
                            val timezone = TimeZone.getDefault().id
                            requireViewModel().socialAuth(idToken, fcmToken, timezone, "tenant", SocialAuthProviders.GOOGLE.value)
                        }
                        else -> {
                            val idToken = googleCredential.idToken
                            startProgress()
                            requireViewModel().socialAuth(idToken, provider = SocialAuthProviders.GOOGLE.value)
                        }
                    }
                }
            }
            else -> {
                stopProgress()
                showDialog()
            }
        }
    } catch (e: GetCredentialException) {
        stopProgress()
        // A cancellation stops progress without a dialog. Other errors show their message, or the
        // default dialog when the message is null.
        if (e is GetCredentialCancellationException) return
        e.message?.let {
            showDialog(message = it)
        } ?: run {
            showDialog()
        }
    }
}
