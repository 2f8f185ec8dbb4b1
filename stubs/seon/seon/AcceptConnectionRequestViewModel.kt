// Stands in for the SEON SDK's session object (its builder, under the name the app's code gives it):
// set up with a context and a session id, it hands the session fingerprint to a listener.
package seon

import android.content.Context
import io.seon.androidsdk.service.u0_2
import io.seon.androidsdk.service.v0_2
import io.seon.androidsdk.service.x0

class AcceptConnectionRequestViewModel {
    var context: Context? = null
    var sessionId: String? = null
    var dataCollector: v0_2? = null
    var service: x0? = null

    /** Builds the fingerprint of this session and gives it to [listener]. */
    fun requestFingerprint(listener: u0_2) {
        listener.c(dataCollector?.collect(sessionId))
    }

    /** The same as [requestFingerprint]. */
    fun verify(listener: u0_2) = requestFingerprint(listener)

    /** The same as [requestFingerprint], with a function for the listener. */
    fun execute(listener: (String?) -> Unit) = requestFingerprint(u0_2 { listener(it) })
}
