/*
 * Runs three-argument suspend lambdas as hand-written coroutine state machines. invoke builds a
 * fresh ContinuationLambda for the requested kind, with the caller's continuation as its
 * completion, and starts it at once through invokeSuspend with a successful Unit result.
 * invokeSuspend branches on kind and then on label: label 0 is the first entry, label 1 is the
 * resume after a suspension, and any other label throws. first and second carry captured values
 * between those two entries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.callbacks

import app.dispatch3.LoadStateHolder
import app.home.sections.ApplicationDetailsLoadCoroutine
import app.jobs.CancellableJob
import app.work.WorkState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

// Kinds 0, 1 and the last kind of ContinuationLambda, with the constructor that built them, moved out
// unchanged (the class renamed): WorkManager's and Paging's own suspend lambdas (a work state's
// value handed to a load coroutine, a load-state generation's job cancelled before the next). No
// caller passes these kinds; this file stays out of the build (duplicate of library code).
class ContinuationLambdaLibraryCopies : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    val kind: Int
    /**
     * Set to 1 before any call that may suspend, so that a resume lands in the second branch.
     */
    var label: Int = 0
    /**
     * Public and mutable: the kind-1 body overwrites it with the second holder, so after the first
     * step it holds a different object.
     */
    var first: Any? = null
    var second: Any? = null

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
                // Kind 1 uses the other constructor and takes its state from p1 and p2 rather than
                // from the captured fields.
                val x = ContinuationLambda(3, 1, p3 as Continuation<Any?>)
                x.first = p1
                x.second = p2
                return x.invokeSuspend(Result.success(Unit))
            }

            else -> {
                // Every kind other than 0 and 1 is passed on as overload 3.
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
                        // Rethrows any failure the coroutine was started or resumed with, before
                        // any work is done.
                        result.getOrThrow()

                        // Reads the old generation before the next line replaces first; reversing
                        // the two would cancel the new holder's job instead.
                        val a1 = (first as LoadStateHolder).generation
                        val b1 = (second as LoadStateHolder).also { c1 -> first = c1 }
                        label = 1
                        // The previous generation's job is cancelled before the next one is handed on
                        (a1.job as CancellableJob).cancel(null)
                        if (Unit == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return b1
                    }

                    1 -> {
                        result.getOrThrow()
                        // After the label-0 step this is the second holder, the same object that
                        // branch returned directly.
                        return first as LoadStateHolder
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            else -> {
                val COROUTINE_SUSPENDED: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()

                        // The work state's current value must be a CheckoutTriple, or the cast
                        // throws ClassCastException.
                        val work = (first as WorkState).value as CheckoutTriple
                        val invoke = second as ApplicationDetailsLoadCoroutine
                        label = 1
                        // Passes this as the continuation: on suspension the load coroutine
                        // resumes here later with label 1, which only checks the result and falls
                        // through to return Unit.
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
