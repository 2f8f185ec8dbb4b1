package app.credentials

import android.content.ComponentName
import android.os.Bundle

/**
 * Base class representing a credential type option to retrieve credentials from the available
 * credential providers.
 *
 * @property requestData the full data bundle for the credential retrieval request option
 * @property candidateQueryData the candidate query data bundle for the credential retrieval
 * request option
 * @property allowedProviders the allow-list of provider service ComponentName
 */
abstract class CredentialOption internal constructor(
    val requestData: Bundle,
    val candidateQueryData: Bundle,
    val allowedProviders: Set<ComponentName>
) {
    /**
     * These writes mutate the bundles passed in, so a bundle shared or reused elsewhere sees them
     * too. Every option gets auto select off and priority 500, overriding any existing values.
     */
    init {
        // Disables auto select flag.
        requestData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false)
        candidateQueryData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false)

        // Adds the priority query value to the request/query data bundles
        requestData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE",
            500
        )
        candidateQueryData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE",
            500
        )
    }
}
