/*
 * Serves as one Function0 whose invoke picks a body by kind. Kind 0 returns target.b(value), and
 * kind 1 forwards the window and value to an Intercom components function. Kinds 2 and 3 run a
 * check against an OkHttp HTTP/2 connection or web socket and return value or -1. Any other kind
 * calls a Function1 with value and returns Unit.
 */
package app.text

// Shared lambda body: [kind] selects the action, [target] and [value] are the captured arguments.
class ValueThunk(val target: Any?, val value: Long, val kind: Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as o3.u0_2).b(value)
            1 -> io.intercom.android.sdk.m5.components.g(target as android.view.Window, value)
            2 -> {
                val c = target as okhttp3.internal.http2.Http2Connection
                var b = value
                val companion = okhttp3.internal.http2.Http2Connection.J0
                var failDueToLimit = false
                // The counters are read and updated under the connection's lock, while failing the
                // connection or writing happens after the lock is released.
                synchronized(c) {
                    val l = c.X
                    val z = c.z
                    if (l < z) {
                        failDueToLimit = true
                    } else {
                        c.z = z + 1L
                    }
                }
                if (failDueToLimit) {
                    val code = okhttp3.internal.http2.ErrorCode.PROTOCOL_ERROR
                    c.b(code, code, null)
                    // When c.X is below c.z the connection is failed with PROTOCOL_ERROR for both
                    // codes and -1 is returned instead of value.
                    b = -1L
                } else {
                    try {
                        c.G0.t(1, 0, false)
                    } catch (e: java.io.IOException) {
                        val code = okhttp3.internal.http2.ErrorCode.PROTOCOL_ERROR
                        c.b(code, code, e)
                    }
                }
                b
            }
            3 -> {
                val c = target as okhttp3.internal.ws.RealWebSocket
                val b = value
                val list = okhttp3.internal.ws.RealWebSocket.G0
                // A null writer means nothing is sent (socket failed or not connected).
                val (y, i) = synchronized(c) {
                    if (c.D0) return@synchronized null
                    val pair = c.y ?: return@synchronized null
                    // Example: if F0 is false and E0 is 0, i is -1, a frame is written, and E0
                    // becomes 1 with F0 true; a later call still finding F0 true gets i = 1 and
                    // fails the socket, reporting 0 successful ping/pongs.
                    val i = if (c.F0) c.E0 else -1
                    c.E0++
                    c.F0 = true
                    Pair(pair, i)
                } ?: Pair(null, -1)
                if (y != null) {
                    if (i != -1) {
                        okhttp3.internal.ws.RealWebSocket.g(c, java.net.SocketTimeoutException("sent ping but didn't receive pong within ${c.c}ms (after ${i - 1} successful ping/pongs)"), null, 2)
                    } else {
                        try {
                            val d = ci0.m.d
                            // Opcode 9 is the WebSocket ping frame; a write failure fails the
                            // socket through g.
                            y.b(9, d)
                        } catch (e: java.io.IOException) {
                            okhttp3.internal.ws.RealWebSocket.g(c, e, null, 2)
                        }
                    }
                }
                b
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val block = target as kotlin.jvm.functions.Function1<Long, Any?>
                block(value)
                Unit
            }
        }
    }
}
