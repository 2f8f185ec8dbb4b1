/*
 * Completes a profile request for one access token: an error goes to the dialog's onFailure, while
 * a JSON result is cached under the token before onSuccess receives it.
 */
package app.core

import app.svg.ApiResponse
import app.svg.RequestCallback

class ProfileCallback(
    val callback: ChatDialog,
    val accessToken: String,
) : RequestCallback {

    override fun onResponse(response: ApiResponse) {
        val callback = this.callback
        val accessToken = this.accessToken
        val error = response.error
        val json = response.json
        if (error != null) {
            callback.onFailure(error.exception)
            return
        }
        checkNotNull(json)
        val cache = ProfileCache.entries
        cache.put(accessToken, json)
        callback.onSuccess(json)
    }
}
