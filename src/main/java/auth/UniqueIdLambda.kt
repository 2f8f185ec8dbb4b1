/*
 * Keeps a usable unique id in the auth activity's data store. Kind 0 checks the stored id. Any
 * other kind returns the activity's `getUniqueId()`, which kind 0 calls through a new instance.
 */
package auth

import com.mobile.whitelabel.base.extension.getUniqueId
import com.mobile.whitelabel.presentation.auth.AuthActivity
import datastore.AppDataStore

class UniqueIdLambda(
    val `receiver`: AuthActivity,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The cast throws a `ClassCastException` if the ViewModel's store is not an
                // `AppDataStore`.
                val dataStore = receiver.requireViewModel().dataStore as AppDataStore
                // Replace a missing or temporary ("tc-") unique id with the device one
                if (dataStore.getUniqueId().isEmpty() || dataStore.getUniqueId()
                        .startsWith("tc-")
                ) {
                    // The new value comes from a kind-1 instance. Its result is cast to `String`,
                    // so it must not be null.
                    dataStore.preferences.putString(
                        "unique_id",
                        UniqueIdLambda(
                            receiver,
                            1
                        ).invoke() as String
                    )
                }
                Unit
            }

            else -> {
                receiver.getUniqueId()
            }
        }
    }
}
