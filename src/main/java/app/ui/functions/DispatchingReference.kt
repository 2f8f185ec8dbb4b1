/*
 * Exposes several small actions as a zero-argument Kotlin function reference, with kind choosing
 * the branch that invoke runs. The secondary constructors fill in the reflective name and
 * signature. The kind-only form names thread checks on fn.d_2.d; the receiver form names refresh
 * for kind 8 and data for any other kind. Most branches cast receiver to a fixed type, so the
 * receiver must match the kind. Kind 7 assigns Inactive, ActiveParent or an active target's state
 * to the event nodes held on the receiver, then resets that receiver.
 */
package app.ui.functions

import android.os.Build
import android.os.Looper
import android.view.View
import app.credentials.CredentialsRepository
import app.refresh.RefreshController
import com.mobile.whitelabel.presentation.main.more.web.WebActivity
import h4.l0_2
import kotlin.jvm.internal.FunctionReferenceImpl
import app.focus.f0_2

class DispatchingReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
): FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Kinds 3 and 4 get their own names; any other kind, such as 2, is labelled
     * isBackgroundThread. Arity is 0, matching Function0.
     */
    constructor(kind: Int) : this(
        0,
        fn.d_2.d,
        fn.c_2::class.java,
        when (kind) {
            3 -> "isBlockingThread"
            4 -> "isNotMainThread"
            else -> "isBackgroundThread"
        },
        when (kind) {
            3 -> "isBlockingThread()Z"
            4 -> "isNotMainThread()Z"
            else -> "isBackgroundThread()Z"
        },
        0,
        kind,
    )

    /**
     * Only kind 8 is labelled refresh. invoke dispatches on kind alone, so the name and signature
     * chosen here do not change which branch runs.
     */
    constructor(receiver: Any?, kind: Int) : this(
        0,
        receiver,
        when (kind) {
            8 -> RefreshController::class.java
            else -> e2.d_2::class.java
        },
        when (kind) {
            8 -> "refresh"
            else -> "data"
        },
        when (kind) {
            8 -> "refresh()V"
            else -> "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;"
        },
        0,
        kind,
    )

    override fun invoke(): Any? {
        return when (kind) {
            0 -> (receiver as e2.d_2).C()

            1 -> (receiver as WebActivity).finish()

            // Threads are recognised only by name substring. For example, a thread named Firebase
            // Background Thread #2 returns true.
            2 -> Thread.currentThread().name.contains("Firebase Background Thread #")

            3 -> Thread.currentThread().name.contains("Firebase Blocking Thread #")

            // True on any thread other than the main looper's thread.
            4 -> !Looper.getMainLooper().isCurrentThread

            5 -> m3.g0_2.w0((receiver as h1.q0_2).E0)

            6 -> {
                val view = receiver as View
                i4.k0_2.a
                // Two SDK gates run in order. On 30 and above, w5.d_2.u runs first. On 29 and
                // above, a non-null session from u_2.h is wrapped with the view. On 29 only the
                // second step runs, and below 29 the result is null.
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 30) {
                    w5.d_2.u(view)
                }
                if (sdk >= 29) {
                    val session = com.google.firebase.messaging.u_2.h(view)
                    if (session != null) {
                        return l4.a_2(session, view)
                    }
                }
                null
            }

            7 -> {
                val invalidation = receiver as m3.k_2
                val targetNodes = invalidation.c
                val eventNodes = invalidation.d
                val owner = invalidation.a
                // With no active target, every event node is set Inactive. If a target is present
                // but its Y is false, no node state changes in this branch.
                val activeTarget = owner.h()
                if (activeTarget == null) {
                    // Scans the occupied slots of the event node set and marks each node inactive
                    val elements = eventNodes.b
                    val metadata = eventNodes.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            // A group of eight metadata bytes that passes this mask test is
                            // skipped without checking its bytes. Otherwise, each byte below 128
                            // marks a stored element.
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Groups before the last yield eight slots and the last yields
                                // seven. For index below lastIndex the difference is negative, its
                                // inv is non-negative and ushr 31 gives 0. At index equal to
                                // lastIndex, inv(0) is -1 and ushr 31 gives 1.
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // Byte j of group index maps to element index*8 + j; for
                                    // example, group 2, byte 3 is element 19. Shifting slot right
                                    // by 8 brings the next byte into the low position.
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(index shl 3) + j] as m3.h_2).H(f0_2.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                // A count below eight means the last group was handled, so the
                                // scan stops.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                } else if (activeTarget.Y) {
                    if (targetNodes.a(activeTarget)) {
                        activeTarget.c1()
                    }
                    // The state is read after the optional c1 call on the target.
                    val state = activeTarget.b1()
                    if (!activeTarget.a.Y) {
                        e4.a_2.b("visitAncestors called on an unattached node")
                    }
                    // Walks up the ancestors; only the nearest focus target passes its own state on
                    var node: h3.q_2? = activeTarget.a
                    var layoutNode: l0_2? = h4.m.g(activeTarget)
                    // Counts nodes carrying bit 0x400 met so far along the walk.
                    var focusTargetCount = 0
                    while (layoutNode != null) {
                        // A layout node whose P0.f.d shares no bit with 0x1400 is skipped without
                        // visiting its node chain.
                        if ((layoutNode.P0.f.d and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.c
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        focusTargetCount++
                                    }
                                    if (node is m3.h_2 && eventNodes.a(node)) {
                                        // Nodes met before or at the first 0x400 node get the
                                        // target's state; from the second 0x400 node on, they get
                                        // ActiveParent. For example, three 0x400 nodes in a row
                                        // receive state, ActiveParent, ActiveParent.
                                        if (focusTargetCount <= 1) {
                                            node.H(state)
                                        } else {
                                            node.H(f0_2.ActiveParent)
                                        }
                                        // Each matched node is passed to l after receiving its
                                        // state, before the walk moves on through e.
                                        eventNodes.l(node)
                                    }
                                }
                                node = node.e
                            }
                        }
                        // When a chain ends, the walk moves to u() and restarts from that node's
                        // P0.e. It stops when u() returns null.
                        layoutNode = layoutNode.u()
                        node = layoutNode?.P0?.e
                    }
                    // Event nodes that were not reached are marked inactive
                    val elements = eventNodes.b
                    val metadata = eventNodes.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(index shl 3) + j] as m3.h_2).H(f0_2.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                }
                // Runs on every kind-7 call, including when the target lacked Y. owner.e is called
                // when there is no active target or owner.c reports Inactive.
                if (owner.h() == null || owner.c.b1() == f0_2.Inactive) {
                    owner.e()
                }
                // Both node sets get e(), and the e flag is cleared last, after all states are
                // assigned.
                targetNodes.e()
                eventNodes.e()
                invalidation.e = false
                Unit
            }

            9 -> {
                (receiver as RefreshController).refreshing.u(false)
                Unit
            }

            // Kind 8 sets refreshing to true, while kinds 9 and 10 both set it to false.
            8 -> {
                (receiver as RefreshController).refreshing.u(true)
                Unit
            }

            10 -> {
                (receiver as RefreshController).refreshing.u(false)
                Unit
            }

            11 -> {
                (receiver as CredentialsRepository).execute()
                Unit
            }

            else -> {
                // Shutdown order is dh0.f0_2.i with a_3 and null, then k(), then
                // connectionManager.g, and finally h, which is skipped when null.
                val database = receiver as va.y_2
                dh0.f0_2.i(database.a_3, null)
                database.k()
                val connectionManager = database.e
                (connectionManager.g as xa.b_2).close()
                (connectionManager.h as ib.c_2?)?.close()
                Unit
            }
        }
    }
}
