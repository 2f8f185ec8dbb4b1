@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.callbacks

import app.dispatch3.LoadStateHolder
import app.home.sections.ApplicationDetailsLoadCoroutine
import app.jobs.CancellableJob
import app.work.WorkState
import app.work.constraints.ConstraintDefaults
import app.work.constraints.ConstraintType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.flow.FlowCollector

/**
 * One suspend lambda of three parameters serves several call sites, chosen by kind, and label
 * records where invokeSuspend resumes after a suspension.
 */
class ContinuationLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    val kind: Int
    var label: Int = 0
    var first: Any? = null
    var second: Any? = null

    constructor(arity: Int, kind: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.kind = kind
    }

    constructor(
        first: WorkState,
        second: ApplicationDetailsLoadCoroutine,
        completion: Continuation<Any?>?,
        overload: Int,
    ) : super(3, completion) {
        this.kind = overload
        this.first = first
        this.second = second
    }

    /**
     * Every call builds a fresh instance so its label starts at 0. Kinds 0 and 3 keep the captured
     * first and second and ignore p1 and p2. Kinds 1 and 2 take p1 and p2 as their inputs instead.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                return ContinuationLambda(
                    first as WorkState,
                    second as ApplicationDetailsLoadCoroutine,
                    p3 as Continuation<Any?>,
                    0,
                ).invokeSuspend(Result.success(Unit))
            }

            1 -> {
                val x = ContinuationLambda(3, 1, p3 as Continuation<Any?>)
                x.first = p1
                x.second = p2
                return x.invokeSuspend(Result.success(Unit))
            }

            2 -> {
                val x = ContinuationLambda(3, 2, p3 as Continuation<Any?>)
                x.first = p1
                x.second = p2
                return x.invokeSuspend(Result.success(Unit))
            }

            else -> {
                return ContinuationLambda(
                    first as WorkState,
                    second as ApplicationDetailsLoadCoroutine,
                    p3 as Continuation<Any?>,
                    3,
                ).invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            1 -> {
                val COROUTINE_SUSPENDED: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        // A failed result is rethrown before any work starts.
                        result.getOrThrow()

                        val a1 = (first as LoadStateHolder).generation
                        // first now holds the new holder, so a resume at label 1 returns that
                        // holder and not the old one.
                        val b1 = (second as LoadStateHolder).also { c1 -> first = c1 }
                        // label is advanced before the call, so a later resume goes to the second
                        // branch rather than repeating the cancel.
                        label = 1
                        // The previous generation's job is cancelled before the next one is handed on
                        (a1.job as CancellableJob).cancel(null)
                        // Unit never equals COROUTINE_SUSPENDED, so this always returns the new
                        // holder straight away.
                        if (Unit == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return b1
                    }

                    1 -> {
                        result.getOrThrow()
                        return first as LoadStateHolder
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            2 -> {
                val COROUTINE_SUSPENDED: Any? = CoroutineSingletons.COROUTINE_SUSPENDED

                when (label) {
                    0 -> {
                        result.getOrThrow()

                        val list = first as FlowCollector<Any?>
                        val emit = second as Array<ConstraintType>
                        // The default is both the starting value and the "nothing chosen yet"
                        // marker. For [default, A, B] the fold yields A, and an empty array emits
                        // the default.
                        val ok: ConstraintType = ConstraintDefaults
                        // label is set before emitting, so a resume after a suspended emit only
                        // finishes the call.
                        label = 1
                        // Emits the first entry that differs from the default, or the default itself
                        if ((FlowCollector<Any?>::emit).startCoroutineUninterceptedOrReturn(
                                list,
                                emit.fold(ok) { start, collection ->
                                    if (start != ok) start else collection
                                },
                                this
                            ) == COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                val COROUTINE_SUSPENDED: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()

                        // The state's value must be a CheckoutTriple; any other type throws
                        // ClassCastException before label changes.
                        val work = (first as WorkState).value as CheckoutTriple
                        val invoke = second as ApplicationDetailsLoadCoroutine
                        label = 1
                        // On suspension the coroutine returns here, and the resumed call enters
                        // branch 1, which only rethrows a failure.
                        if (invoke.invoke(work, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                return Unit
            }
        }
    }
}
