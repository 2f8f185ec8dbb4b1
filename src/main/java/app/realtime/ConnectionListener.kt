package app.realtime

import android.util.Log
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionStateChange

/**
 * Listens to every connection state of the realtime client; it only logs the changes and errors.
 */
internal class ConnectionListener : ConnectionEventListener {
    override fun onConnectionStateChange(change: ConnectionStateChange) {
        Log.d(TAG, "connection ${change.previousState} -> ${change.currentState}")
    }

    override fun onError(message: String?, code: String?, e: Exception?) {
        Log.w(TAG, "connection error $code: $message", e)
    }

    private companion object {
        const val TAG = "PusherChannelManager"
    }
}
