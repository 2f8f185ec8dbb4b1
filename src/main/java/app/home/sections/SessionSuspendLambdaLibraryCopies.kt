/*
 * Runs the two moved cases of SessionSuspendLambda, chosen by caseSwitch, as resumable steps keyed
 * on label. At label 0 a case reads the collector from firstArg and an input from secondArg,
 * builds a value with endL, and emits it through emitSuspending. At label 1 the case is resuming
 * after that emit suspended, so it only rethrows a failure carried by result. Both cases return
 * Unit once done, or COROUTINE_SUSPENDED while the emit is pending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.home.sections

// The bodies of SessionSuspendLambda's cases 2 and the fall-through (library code: a paging
// wrapper and Firebase Sessions' datastore fallback), moved here unchanged from
// SessionSuspendLambda.kt. Library duplicates: kept outside the build.

import android.util.Log
import com.mobile.whitelabel.enums.HomeSectionsReadyState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import app.dispatch3.g2_2

private fun SessionSuspendLambda.movedCases(result: Result<Any?>): Any? {
        when (caseSwitch) {
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    // Any label other than 0 or 1 means the coroutine was resumed without first
                    // being started, so it fails at once.
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resuming at label 1 emits nothing again: a failed result is rethrown here,
                    // and a successful one ends the case with Unit.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val collector = firstArg as FlowCollector<Any?>
                    val item = secondArg as g2_2
                    val wrapped = ma.q0_2(endL as t7.a_2, item)
                    // label is set to 1 before the emit, so a resume after suspension takes the
                    // label-1 branch instead of emitting a second time.
                    label = 1
                    if (emitSuspending(collector, wrapped) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val collector = firstArg as FlowCollector<Any?>
                    val error = secondArg as Throwable
                    // On error a fallback session is built and emitted instead of rethrowing, so
                    // the flow keeps going; the error message is only logged.
                    val fallbackSession: zo.i0_2 = (endL as zo.w0_2).b.a(null)
                    val sessionData = zo.e0(fallbackSession, null, null)
                    Log.d(
                        "FirebaseSessions",
                        "Init session datastore failed with exception message: " + error.message +
                            ". Emit fallback session " + fallbackSession.a
                    )
                    // Clearing firstArg before a possible suspension drops this lambda's hold on
                    // the collector while it waits.
                    firstArg = null
                    label = 1
                    if (emitSuspending(collector, sessionData) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
        return Unit
}
