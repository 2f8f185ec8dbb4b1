// Stand-in for androidx.credentials:credentials-play-services-auth: the service entry whose
// manifest meta-data (androidx.credentials.CREDENTIAL_PROVIDER_KEY) names the provider class.
package androidx.credentials.playservices

import android.app.Service
import android.content.Intent
import android.os.IBinder

class CredentialProviderMetadataHolder : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
