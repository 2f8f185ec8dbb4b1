// Stand-in for androidx.credentials:credentials-play-services-auth (the Google account provider of
// the credential manager, which needs Google Play services). It answers Google ID token requests
// with one local account: the system property "standin.google.account" (or the environment
// variable STANDIN_GOOGLE_ACCOUNT) as "email[:given name[:family name]]", else a fixed test
// account. The ID token is that same text, which the app's server stand-in reads as the account's
// claims. Creating and clearing credentials succeed without effect.
package androidx.credentials.playservices

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialNoCreateOptionException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import java.util.concurrent.Executor

class CredentialProviderPlayServicesImpl(private val context: Context) : CredentialProvider {

    /**
     * Always true in this stub, unlike the library, which reports availability from Google Play
     * services on the device.
     */
    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val wantsGoogleId = request.credentialOptions.any { it.type == GOOGLE_ID_TOKEN_TYPE }
        executor.execute {
            if (!wantsGoogleId) {
                callback.onError(NoCredentialException("No credential of the requested type."))
                return@execute
            }
            val account = (System.getProperty("standin.google.account")
                ?: System.getenv("STANDIN_GOOGLE_ACCOUNT")
                ?: DEFAULT_ACCOUNT).trim()
            val parts = account.split(":")
            val data = Bundle().apply {
                putString("$KEY_PREFIX.BUNDLE_KEY_ID", parts[0])
                putString("$KEY_PREFIX.BUNDLE_KEY_ID_TOKEN", account)
                putString("$KEY_PREFIX.BUNDLE_KEY_GIVEN_NAME", parts.getOrNull(1))
                putString("$KEY_PREFIX.BUNDLE_KEY_FAMILY_NAME", parts.getOrNull(2))
                putString(
                    "$KEY_PREFIX.BUNDLE_KEY_DISPLAY_NAME",
                    listOfNotNull(parts.getOrNull(1), parts.getOrNull(2)).joinToString(" ").ifEmpty { null },
                )
            }
            callback.onResult(GetCredentialResponse(CustomCredential(GOOGLE_ID_TOKEN_TYPE, data)))
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        // Every create request fails here with CreateCredentialNoCreateOptionException, unlike the
        // library provider, which saves passwords and passkeys through Play services.
        executor.execute { callback.onError(CreateCredentialNoCreateOptionException("Not offered by the stand-in.")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        // Clearing reports success at once; the library signs the account out through Play
        // services first.
        executor.execute { callback.onResult(null) }
    }

    companion object {
        private const val KEY_PREFIX = "com.google.android.libraries.identity.googleid"
        private const val GOOGLE_ID_TOKEN_TYPE = "$KEY_PREFIX.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        private const val DEFAULT_ACCOUNT = "google.tenant@example.com:Gina:Tenant"
    }
}
