/*
 * Runs one of several suspend steps chosen by tag. Tags 0 and 1 invoke the stored block on the
 * stored connection, tag 2 rebuilds and executes the request passed as receiver for the painter in
 * arg2, tag 7 adds a listener only when there are subscribers and settings allow it, and any other
 * tag runs a foreground update with a fallback path. arg1 and arg2 carry each tag's inputs as
 * Any?, and invokeSuspend casts them back to the types its branch needs, so a tag paired with the
 * wrong arguments fails with a cast exception.
 */
package app.session

import android.util.Log
import zo.e0
import zo.o0
import zo.t0_2
import zo.u0_2
import zo.w0_2


/**
 * Tags 0 to 2, 7 and the else branch of MultiStepCoroutine, with their steps, moved here unchanged
 * (the class renamed): library code (Room connection blocks, Coil image requests, Firebase
 * sessions). Outside the build: duplicate of library code.
 */
class MultiStepCoroutineLibraryCopies(private val tag: Int, private var arg1: Any?, private val arg2: Any?) {

    /**
     * Tag 1 keeps the block in arg1 and the connection it runs on in arg2.
     */
    constructor(block: suspend (ConnectionHandle) -> Any?, connection: ConnectionHandle) : this(1, block, connection)

    /**
     * Tag 2 keeps the painter in arg2 and leaves arg1 null.
     */
    constructor(painter: xc.i_2) : this(2, null, painter)

    suspend fun invokeSuspend(receiver: Any?): Any? {
        when (this.tag) {
            0 -> { return (arg1 as suspend (ConnectionWrapper) -> Any?).invoke(arg2 as ConnectionWrapper) }
            1 -> { return (arg1 as suspend (ConnectionHandle) -> Any?).invoke(arg2 as ConnectionHandle) }
            // For tag 2 the request comes from the receiver, not from a stored argument.
            2 -> { return this.searchStep(receiver as hd.k_2, arg2 as xc.i_2) }
            7 -> { return this.sessionsStep(arg1 as zo.n) }
            else -> { return this.foregroundStep(arg1 as w0_2, arg2 as e0) }
        }
    }

    /**
     * Rebuilds the request with builder fields taken from the painter. d and h are always handled,
     * while w and x are set only when the request's F leaves a or b null, so anything the request
     * set itself is kept. Example: when F.b is null and painter.x is f4.l_2.e, x becomes FIT, and
     * any other value gives FILL.
     */
    private suspend fun searchStep(request: hd.k_2, painter: xc.i_2): Any? {
        val imageLoader = painter.Z.value as wc.e_2
        val builder = hd.k_2.a(request)
        builder.d = ne.n(painter, 20)
        builder.d()
        val defined = request.F
        if (defined.a == null) {
            builder.w = l.l0_2(painter, 26)
            builder.d()
        }
        if (defined.b == null) {
            val contentScale = painter.x
            builder.x = if (contentScale != f4.l_2.b && contentScale != f4.l_2.e) id.h_2.FILL else id.h_2.FIT
        }
        // Unless F.g is EXACT, h is set to INEXACT.
        if (defined.g != id.e_2.EXACT) {
            builder.h = id.e_2.INEXACT
        }
        // A result of hd.s_2 or hd.f_2 becomes a state holding the painter made from its drawable;
        // for hd.f_2 a null drawable gives a null painter. Any other result type throws
        // NoWhenBranchMatchedException.
        val result = (imageLoader as wc.i_2).c(builder.a())
        return when (result) {
            is hd.s_2 -> xc.f_2(painter.a(result.a), result)
            is hd.f_2 -> {
                val drawable = result.a
                xc.d_2(if (drawable != null) painter.a(drawable) else null, result)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private suspend fun sessionsStep(sessions: zo.n): Any? {
        val settings = sessions.b
        // If no subscriber's a.b() is true, the step logs and returns before the settings are
        // touched.
        val subscribers = (ap.c_2.a.b() as Map<*, *>).values
        if (subscribers.none { (it as en.i_2).a.b() }) {
            rc.f_2.d(Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events."))
            return Unit
        }
        settings.b()
        // A null from settings.a.a() falls through to settings.b.a(), and null from both counts as
        // enabled, so only an explicit false keeps the listener from being added.
        val enabled = settings.a.a() ?: settings.b.a() ?: true
        if (!enabled) {
            rc.f_2.d(Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events."))
        } else {
            val app = sessions.a
            val listener = z.q0_2(14)
            app.a()
            app.j.add(listener)
        }
        return Unit
    }

    /**
     * The fallback runs only when the first call throws an Exception and d(currentSession) holds.
     * It then derives details from the session's a, stores an updated session in h, launches the
     * coordinator's update and reports the details with FALLBACK. A Throwable that isn't an
     * Exception propagates.
     */
    private suspend fun foregroundStep(foregroundHandler: w0_2, currentSession: e0): Any? {
        try {
            foregroundHandler.e.a(u0_2(foregroundHandler, null, 1))
        } catch (exception: Exception) {
            Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: ${exception.message}")
            if (foregroundHandler.d(currentSession)) {
                val details = foregroundHandler.b.a(currentSession.a)
                val updated = e0.a(currentSession, details, null, null, 4)
                foregroundHandler.h = updated
                val coordinator = foregroundHandler.c as o0
                dh0.f0_2.A(dh0.f0_2.b(coordinator.e), null, null, zo.m0_2(coordinator, details, null), 3)
                w0_2.a(foregroundHandler, details.a, t0_2.FALLBACK)
            }
        }

        return Unit
    }
}
