// Stands in for the SEON fraud-prevention SDK (device fingerprinting; no served package): the
// obfuscated classes of its service package that the checkout calls, under the names the code uses.
// The fingerprint is built here from the device's own build data and the session id, with no
// network call.
package io.seon.androidsdk.service

import android.content.Context
import android.os.Build
import android.util.Base64

/** Receives the session fingerprint once it is built (null when it could not be built). */
fun interface u0_2 {
    fun c(session: String?)
}

/** Collects the device data that goes into a fingerprint. */
class v0_2(val context: Context) {

    /** The fingerprint of [sessionId] on this device, Base64 encoded. */
    fun collect(sessionId: String?): String {
        val data = listOf(
            "session_id" to sessionId.orEmpty(),
            "package" to context.packageName,
            "manufacturer" to Build.MANUFACTURER.orEmpty(),
            "model" to Build.MODEL.orEmpty(),
            "sdk" to Build.VERSION.SDK_INT.toString(),
        ).joinToString("&") { (key, value) -> "$key=$value" }
        return Base64.encodeToString(data.toByteArray(), Base64.NO_WRAP)
    }
}

/** The sensor collector of a session; [j] sets the callback it reports through. */
class o_2 {
    var f: Any? = null

    fun j(callback: Any?) {
        f = callback
    }
}

/** The session's service: [b] holds its collectors. */
class x0(val a: Any?) {
    val b = Collectors()

    class Collectors {
        val i: Any = o_2()
    }
}
