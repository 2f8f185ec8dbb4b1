/*
 * Implements one suspend lambda type that serves several coroutine bodies, chosen by caseSwitch
 * and fixed at construction. invoke is the entry point. It builds a fresh instance that carries
 * the captured value endL, stores its first two arguments in firstArg and secondArg, and starts it
 * through invokeSuspend. invokeSuspend is a state machine keyed on label. A body that suspends
 * returns COROUTINE_SUSPENDED, and it is later resumed with the awaited result at the step that
 * label names. Emits go through emitSuspending, which passes the lambda itself as the
 * continuation, so a suspended emit resumes this same instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.home.sections

import android.util.Log
import com.mobile.whitelabel.enums.HomeSectionsReadyState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

// Suspend lambda shared by several flow operators; caseSwitch picks the body.
internal class SessionSuspendLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {

    /**
     * Resume point of invokeSuspend: 0 before the first run, then 1 or 2 once a suspending step
     * has started. A label outside the values a body expects makes it throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * First argument from invoke, which is the FlowCollector in cases 0 and 1. It is cleared to
     * null before the last suspending step of each body.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * Second argument from invoke: the ready-state array in case 0, the input to the Function2 in
     * case 1, and the second argument to the Function3 in case 3.
     */
    @JvmField
    var secondArg: Any? = null

    /**
     * Picks the body: 0 merges ready states, 1 maps through a Function2 then emits, 2 wraps an
     * item then emits, 3 forwards to a Function3 and returns its result, any other value emits a
     * fallback after an error (the bodies of 2 and of the fall-through, library code, stand in
     * SessionSuspendLambdaLibraryCopies.kt).
     */
    @JvmField
    val caseSwitch: Int

    /**
     * Captured value that invoke hands on to every instance it creates: the Function2 in case 1
     * and the Function3 in case 3.
     */
    @JvmField
    val endL: Any?

    constructor(block: Function3<Any?, Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(3, completion) {
        // The Function3 form always runs body 3, so case 3 of invoke can rebuild the lambda from
        // the block alone.
        this.caseSwitch = 3
        this.endL = block
    }

    /**
     * Has the same effect as the constructor below; the two differ only in argument order. invoke
     * uses this one for cases 1 and 4.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, caseSwitch: Int) : super(3, completion) {
        this.caseSwitch = caseSwitch
        this.endL = captured
    }

    constructor(completion: Continuation<Any?>?, captured: Any?, caseSwitch: Int) : super(3, completion) {
        this.caseSwitch = caseSwitch
        this.endL = captured
    }

    /**
     * p3 must be the caller's Continuation. Each call builds a new instance, so separate
     * invocations never share label or the argument fields. The return value is the body's result,
     * Unit, or COROUTINE_SUSPENDED when the body paused.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val completion = p3 as Continuation<Any?>
        when (caseSwitch) {
            0 -> {
                val lambda = SessionSuspendLambda(completion, endL, 0)
                lambda.firstArg = p1
                lambda.secondArg = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val lambda = SessionSuspendLambda(endL, completion, 1)
                lambda.firstArg = p1
                lambda.secondArg = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val lambda = SessionSuspendLambda(completion, endL, 2)
                lambda.firstArg = p1
                lambda.secondArg = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }
            3 -> {
                val lambda = SessionSuspendLambda(endL as Function3<Any?, Any?, Any?, Any?>, completion)
                lambda.firstArg = p1
                lambda.secondArg = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }
            else -> {
                // Any caseSwitch that is negative or above 3 is rebuilt with caseSwitch 4.
                val lambda = SessionSuspendLambda(endL, completion, 4)
                lambda.firstArg = p1
                lambda.secondArg = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseSwitch) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resumed after the emit. getOrThrow rethrows an emit failure; otherwise the
                    // body ends with Unit.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val collector = firstArg as FlowCollector<Any?>
                    val readyStates = secondArg as Array<HomeSectionsReadyState>
                    val states = readyStates.copyOf()
                    // Precedence is any NOT_READY first, then any NO_INTERNET_CONNECTION, else
                    // READY. For example, [READY, NO_INTERNET_CONNECTION, NOT_READY] gives
                    // NOT_READY, [READY, NO_INTERNET_CONNECTION] gives NO_INTERNET_CONNECTION, and
                    // an empty array gives READY.
                    var notReadyCount = 0
                    for (sectionState in states) {
                        if (sectionState == HomeSectionsReadyState.NOT_READY) {
                            notReadyCount++
                        }
                    }
                    val state: HomeSectionsReadyState
                    if (notReadyCount > 0) {
                        state = HomeSectionsReadyState.NOT_READY
                    } else {
                        var noInternetCount = 0
                        for (sectionState in states) {
                            if (sectionState == HomeSectionsReadyState.NO_INTERNET_CONNECTION) {
                                noInternetCount++
                            }
                        }
                        state = if (noInternetCount > 0) {
                            HomeSectionsReadyState.NO_INTERNET_CONNECTION
                        } else {
                            HomeSectionsReadyState.READY
                        }
                    }
                    // The arguments are cleared and label is set to 1 before the emit, so a resume
                    // after suspension takes the label-1 branch instead of recomputing the state.
                    firstArg = null
                    secondArg = null
                    label = 1
                    if (emitSuspending(collector, state) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val collector: FlowCollector<Any?>
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    // Resumed after the Function2 suspended. Its output arrives as the result, and
                    // the collector is read back from firstArg, where step 0 kept it.
                    collector = firstArg as FlowCollector<Any?>
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    collector = firstArg as FlowCollector<Any?>
                    val input = secondArg
                    // Keeps the collector in firstArg so it survives a possible suspension of the
                    // Function2 call.
                    firstArg = collector
                    label = 1
                    // This instance is passed as the continuation, so if the function suspends,
                    // execution comes back here with label 1.
                    value = (endL as Function2<Any?, Any?, Any?>).invoke(input, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Label 2 means only the emit remains, and resuming there just checks the emit's
                // result before returning Unit.
                firstArg = null
                label = 2
                if (emitSuspending(collector, value) === suspended) {
                    return suspended
                }
                return Unit
            }
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resumed with the block's eventual result, which becomes this body's result.
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val first = firstArg
                    val second = secondArg
                    val block = endL
                    firstArg = null
                    label = 1
                    // The block's result is returned as it is, so this body yields whatever the
                    // Function3 produced, or COROUTINE_SUSPENDED until it resumes.
                    value = (block as Function3<Any?, Any?, Any?, Any?>).invoke(first, second, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                return value
            }
            else -> throw IllegalArgumentException("Unknown case " + caseSwitch)
        }
    }

    // Calls the suspending FlowCollector.emit with this lambda as its continuation.
    private fun emitSuspending(collector: FlowCollector<Any?>, value: Any?): Any? =
        (FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Any?>, Any?>)
            .invoke(collector, value, this)
}
