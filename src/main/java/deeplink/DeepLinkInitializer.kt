/*
 * Registers a callback on the deep link router at construction, so each URI the router delivers
 * reaches onUri.
 */
package deeplink

import android.content.Context
import android.net.Uri
import datastore.DataStore

internal class DeepLinkInitializer(
    private val context: Context,
    provider: ScreenState,
    private val dataStore: DataStore
) {
    /**
     * The provider must actually be a DeepLinkRouter, or this cast throws during construction.
     */
    init {
        (provider as DeepLinkRouter).callback = { uri ->
            onUri(uri)
        }
    }

    private fun onUri(uri: Uri) {

    }

}
