package app.tenant.callbacks

import actions.ListAction
import java.util.concurrent.CancellationException
import observers.ValueObserver
import runtime.ChangeTarget
import runtime.ChangeTargetImpl
import runtime.ControllerState
import runtime.DerivedState
import runtime.ReadableState
import runtime.StateController
import saving.StateKey
import saving.StateStore
import snapshots.ApplyScope
import ui.RequestNode
import ui.RequestState

// The library-copy kinds of ActionCallback (2, 3, 4, 9, 10, 11), moved here verbatim: Compose
// internals (a focus request node, the saveable state registry, a snapshot change target, the
// recomposer's shutdown, a derived state's apply) that the first commit merged into this shared
// callback. Their callers are library copies themselves (e.g. app/rent/selection/
// CallbackDispatcherLibraryCopies.kt, kind 10). This file stays out of the build.
class ActionCallbackLibraryCopies(val kind: Int, val owner: Any?, val payload: Any?) {
    fun invoke(arg: Any?): Any? {
        return when (kind) {
            2 -> {
                val node = owner as RequestNode
                val state = payload as RequestState

                // The pending request is cancelled and then cleared, so the node keeps no
                // reference to a cancelled request.
                node.pendingRequest?.cancel()
                node.pendingRequest = null
                // Completing the waiter resumes anything suspended on it, and clearing it stops a
                // later call from completing it again.
                state.waiter?.complete(Unit)
                state.waiter = null
                Unit
            }

            3 -> {
                val registry = owner as KeyedStateRegistry

                // The key is registered before the effect is created, and the returned effect
                // carries the same registry and key.
                registry.keys.register(payload)
                DisposeEffect(12, registry, payload)
            }

            4 -> {
                KeyedStateRegistry(owner as StateStore, arg as Map<*, *>, payload as StateKey)
            }

            9 -> {
                // owner must be a ChangeTargetImpl. prepare always runs before the observer, if
                // there is one, receives the same value.
                val executor = owner as ChangeTarget
                val continuation = payload as ValueObserver?

                (executor as ChangeTargetImpl).prepare(arg)
                continuation?.onValue(arg)
                Unit
            }

            10 -> {
                val subscription = owner as StateController
                val previous = payload as Throwable?
                val cause = arg as Throwable?

                synchronized(subscription.stateLock) {
                    // a cancellation is not worth keeping next to the original failure
                    if (previous != null && cause != null && cause !is CancellationException) {
                        previous.addSuppressed(cause)
                    }
                    // The earlier failure is stored as the close cause, and it is null when there
                    // was none. The new cause is never stored itself; it only travels as a
                    // suppressed exception of the earlier one.
                    subscription.closeCause = previous

                    // The state changes to ShutDown inside the lock, after closeCause is set, so
                    // the cause is in place by the time ShutDown can be observed under the lock.
                    subscription.state.updateState(null, ControllerState.ShutDown)
                }
                Unit
            }

            11 -> {
                val flow: ReadableState = owner as DerivedState
                val executor = payload as ArrayList<Any?>
                val value = arg as ApplyScope

                val executeAction = ListAction(3, executor)
                // applying is true only while the action runs. No finally clears it, so an
                // exception from the action leaves it set to true.
                value.applying = true
                executeAction.invoke(value)
                value.applying = false
                // The value is read after applying is cleared, and the result is dropped.
                flow.value
                Unit
            }

            else -> Unit
        }
    }
}
