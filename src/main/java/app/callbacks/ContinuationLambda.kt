/*
 * Runs a suspend lambda that reduces an array of WorkManager constraint states to one state and
 * emits it to a flow collector. invoke builds a fresh instance holding the collector and the
 * array, then starts it. invokeSuspend is a hand-written state machine. label 0 computes and emits
 * the state, and label 1 handles the resume after a suspended emit. Kind 2 is the only kind with
 * behaviour.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.callbacks

import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet
import androidx.work.impl.constraints.ConstraintsState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.flow.FlowCollector

internal class ContinuationLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    val kind: Int
    /**
     * State-machine position: 0 before the emit and 1 after it; any other value is rejected.
     */
    var label: Int = 0
    /**
     * The flow collector passed to invoke.
     */
    var first: Any? = null
    /**
     * The constraint-state array passed to invoke.
     */
    var second: Any? = null

    constructor(arity: Int, kind: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.kind = kind
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            2 -> {
                // A new instance per call keeps the label and the captured arguments separate
                // between concurrent collections; p3 becomes its completion continuation.
                val x = ContinuationLambda(3, 2, p3 as Continuation<Any?>)
                x.first = p1
                x.second = p2
                return x.invokeSuspend(Result.success(Unit))
            }

            // The kinds moved out (see ContinuationLambdaLibraryCopies.kt) have no caller.
            else -> throw UnsupportedOperationException("ContinuationLambda kind $kind")
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            2 -> {
                val COROUTINE_SUSPENDED: Any? = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

                when (label) {
                    0 -> {
                        // Rethrows a failure passed in at start.
                        result.getOrThrow()

                        val collector = first as FlowCollector<Any?>
                        val states = second as Array<ConstraintsState>
                        val ok: ConstraintsState = ConstraintsMet
                        // Set before emitting, so a resume after suspension enters branch 1
                        // instead of emitting again.
                        label = 1
                        // Emits the first entry that differs from the default, or the default itself
                        if ((collector::emit as suspend (Any?) -> Unit).startCoroutineUninterceptedOrReturn(
                                states.fold(ok) { start, collection ->
                                    if (start != ok) start else collection
                                },
                                this
                            ) == COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        // Resumption after the emit only propagates a failure from the collector.
                        result.getOrThrow()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // The kinds moved out (see ContinuationLambdaLibraryCopies.kt) have no caller.
            else -> throw UnsupportedOperationException("ContinuationLambda kind $kind")
        }
    }
}
