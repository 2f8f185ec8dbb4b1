/*
 * Links a text field's modifier node to a platform input session. startSession launches a
 * coroutine job for the attached node, and c() drops that job. h() pushes each new editing state
 * to the live connections in inputState and restarts input when the text changes. modifierNode
 * must be set before a() or e(), otherwise both do nothing.
 */
package app.shared

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.a1_2
import dh0.d0_2
import dh0.f0_2
import dh0.z1_2
import app.activity.b_2
import app.shared.p_2
import app.shared.u_2
import gh0.j1_2
import gh0.r1_2
import gh0.s1_2
import app.coroutines2.l1_2
import app.coroutines2.n1_2
import app.coroutines2.n2_2
import app.functions.n0_2
import app.functions.q0_2
import x4.r_2
import x4.w_2

class TextInputSession : r_2 {
    var modifierNode: p_2? = null

    var inputState: u_2? = null
    var sessionJob: z1_2? = null
    var inputEvents: r1_2? = null

    /**
     * The node is cleared even when it differs from p. The mismatch is only passed to m1.b_2.c.
     */
    fun detachNode(p: p_2) {
        if (modifierNode != p) {
            m1.b_2.c("Expected textInputModifierNode to be $p but was $modifierNode")
        }
        modifierNode = null
    }

    override fun a() = startSession(null)

    override fun e(
        w: w_2,
        k: x4.k_2,
        d: io.intercom.android.sdk.survey.ui.questiontype.choice.d_2,
        o: x1.o_2,
    ) = startSession(b_2(w, this, k, d, o, 1))

    override fun b(
        s: w_2,
        q: x4.q_2,
        n: n0_2,
        a: af0.i_2,
        m: n3.c_2,
        c: n3.c_2,
    ) {
        inputState?.apply {
            val controller = this.m
            // The fields are written under the lock controller.c. controller.a() runs only when
            // flag e or d is set.
            synchronized(controller.c) {
                controller.j = s
                controller.l = q
                controller.k = n
                controller.m = m
                controller.n = c
                if (controller.e || controller.d) {
                    controller.a()
                }
            }
        }
    }

    /**
     * Calls c(null) on the job, drops it, then calls b() on the event flow. obtainInputEvents may
     * create that flow here if none exists yet.
     */
    override fun c() {
        sessionJob?.c(null)
        sessionJob = null
        (obtainInputEvents() as r1_2?)?.b()
    }

    override fun h(old: w_2?, new: w_2) {
        val session = inputState ?: return
        val needUpdateSelection = !(q0_2.b(session.h.b, new.b) && session.h.c == new.c)
        session.h = new
        for (index in 0 until session.j.size) {
            session.j[index].get()?.g = new
        }
        val controller = session.m
        synchronized(controller.c) {
            controller.j = null
            controller.l = null
            controller.k = null
            controller.m = null
            controller.n = null
        }
        // Identical states need only a selection update. It is sent with -1 for both composition
        // bounds when there is no composition.
        if (old == new) {
            if (needUpdateSelection) {
                val composition = session.h.c
                session.b.m().updateSelection(
                    session.b.c as View,
                    q0_2.f(new.b),
                    q0_2.e(new.b),
                    if (composition != null) q0_2.f(composition.a) else -1,
                    if (composition != null) q0_2.e(composition.a) else -1,
                )
            }
            return
        }
        // && binds tighter than ||. So input restarts when the text differs, or when the selection
        // is equal but the composition differs. A null old skips this check and goes on to the
        // per-connection push.
        if (old != null && (old.a.b != new.a.b || q0_2.b(old.b, new.b) && old.c != new.c)) {
            session.b.m().restartInput(session.b.c as View)
            return
        }
        // Push the new state to every live input connection.
        for (index in 0 until session.j.size) {
            val connection = session.j[index].get() ?: continue
            val state = session.h
            // Connections without flag k are skipped. Only those that also have flag i get
            // extracted text, sent with their token h.
            if (connection.k) {
                connection.g = state
                if (connection.i) {
                    session.b.m().updateExtractedText(session.b.c as View, connection.h, g2.q_2.d(state))
                }
                val composition = state.c
                session.b.m().updateSelection(
                    session.b.c as View,
                    q0_2.f(state.b),
                    q0_2.e(state.b),
                    if (composition != null) q0_2.f(composition.a) else -1,
                    if (composition != null) q0_2.e(composition.a) else -1,
                )
            }
        }
    }

    override fun g(c: n3.c_2) {
        inputState?.apply {
            l = Rect(ge0.d_2.b(c.a), ge0.d_2.b(c.b), ge0.d_2.b(c.c), ge0.d_2.b(c.d))
            // The stored Rect l is kept, and a copy goes to requestRectangleOnScreen. This happens
            // only when j holds no connections.
            if (j.isEmpty()) {
                l?.let { a.requestRectangleOnScreen(Rect(it)) }
            }
        }
    }

    override fun d() {
        modifierNode?.let { (h4.o_2.e(it, l1_2.p) as n2_2?)?.let { service -> (service as n1_2).a() } }
    }

    override fun f() {
        modifierNode?.let { (h4.o_2.e(it, l1_2.p) as n2_2?)?.let { service -> (service as n1_2).b() } }
    }

    fun startSession(request: b_2?) {
        val node = modifierNode ?: return
        val block = a1_2(request, this, node, null, 3)
        sessionJob = if (node.Y) f0_2.A(node.K0(), null, d0_2.UNDISPATCHED, a7.f_2(18, node, block, null), 1) else null
    }

    fun obtainInputEvents(): j1_2? {
        // Returns the cached flow when present. Otherwise it builds one with 0, 2 and DROP_LATEST,
        // but only if f2.d_2.a is set. When that flag is off nothing is cached, so later calls
        // check again.
        return (if (inputEvents == null) null else inputEvents) ?: if (f2.d_2.a) {
            s1_2.b(0, 2, fh0.a_2.DROP_LATEST).also {
                inputEvents = it
            }
        } else {
            null
        }
    }
}
