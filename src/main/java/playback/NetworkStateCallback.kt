/*
 * Posts a PendingActionRunner to the main thread on each network change: kind 0 when a network is
 * available, kind 1 when it is lost.
 */
package playback

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import app.core2.TypedHolder

class NetworkStateCallback(
    val owner: TypedHolder
) : ConnectivityManager.NetworkCallback() {

    /**
     * Main-looper handler, so each runner leaves the callback thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    override fun onAvailable(network: Network) {
        mainHandler.post(PendingActionRunner(owner = owner, kind = 0))
    }

    override fun onLost(network: Network) {
        mainHandler.post(PendingActionRunner(owner = owner, kind = 1))
    }
}
