/*
 * Runs one of many suspending bodies, chosen by caseIndex, inside a single two-argument suspend
 * lambda class. A caller builds an instance through one of the constructors. Calling invoke makes
 * create produce a fresh copy bound to the argument and completion, and that copy then runs
 * through invokeSuspend. invokeSuspend checks label, sets it to 1 and starts runBody as a nested
 * coroutine whose completion is the block itself, so a later resume returns the body's outcome.
 * The fields input and captured carry each case's operands and are cast to whatever that case
 * needs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import app.coroutine.a1_2
import app.coroutine.b1_2
import app.coroutine.c0_2
import app.coroutine.d_2
import app.coroutine.f0_2
import app.coroutine.i_2
import app.coroutine.n1_2
import app.coroutine.o0
import app.coroutine.p0_2
import app.coroutine.q_2
import app.coroutine.r0_2
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassifier
import androidx.lifecycle.viewModelScope
import bus.EventBus
import com.mobile.whitelabel.models.user.UserInfoData
import com.mobile.whitelabel.presentation.main.more.pb.search.SearchSydeTixFragment
import gh0.r1_2
import gh0.s1_2
import app.coroutines2.k2
import app.coroutines2.k3_2
import app.coroutines2.w1_2
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import listener.EventListener
import observer.EventObserver
import org.json.JSONException
import org.json.JSONObject
import sydetix.SydeTixAdapter
import app.snapshot.d2_2
import session.SessionViewModel
import subscriber.BusSubscriber
import userdata.UserRepositoryImpl

/**
 * caseIndex picks the branch in runBody. captured is fixed at construction and passed unchanged to
 * every copy create makes. input is either kept or replaced by the invoke argument, depending on
 * the case.
 */
class SuspendBlock(
    val caseIndex: Int,
    var input: Any?,
    val captured: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * State of the block: 0 means the body has not started, and 1 means it has started and the
     * next resume delivers its result. invokeSuspend throws on any other value.
     */
    var label: Int = 0

    /**
     * Builds case 27, with the classifier as input and the function as captured.
     */
    constructor(
        classifier: TextClassifier?,
        function: Function2<*, *, *>,
        completion: Continuation<Any?>?,
    ) : this(27, classifier, function, completion)

    /**
     * Builds case 8, with the value as input and the scope as captured.
     */
    constructor(
        liveDataScope: androidx.lifecycle.p0_2,
        value: Any?,
        completion: Continuation<Any?>?,
    ) : this(8, value, liveDataScope, completion)

    /**
     * Starts input as null because create fills it from the invoke argument for the cases that
     * read it. The caller chooses the case through index.
     */
    constructor(
        target: Any?,
        completion: Continuation<Any?>?,
        index: Int,
    ) : this(index, null, target, completion)

    /**
     * Builds case 11, with the database as input and the block as captured.
     */
    constructor(
        block: Function1<*, *>,
        completion: Continuation<Any?>?,
        database: va.y_2,
    ) : this(11, database, block, completion)

    /**
     * Builds case 2, with the block as input and the state as captured.
     */
    constructor(
        block: Function2<*, *, *>,
        state: d_2,
        completion: Continuation<Any?>?,
    ) : this(2, block, state, completion)

    /**
     * For the first group, the copy takes the invoke argument as its input. Case 4 drops input
     * entirely. The second group keeps this block's input and ignores the argument. Any unlisted
     * index becomes 29, which reaches the else branch of runBody. For example, caseIndex 22 called
     * with paging data p gives SuspendBlock(22, p, captured, completion).
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val block = when (caseIndex) {
            0, 3, 5, 7, 9, 12, 22, 23, 24, 26, 28 ->
                SuspendBlock(caseIndex, value, captured, continuation)
            4 -> SuspendBlock(4, null, captured, continuation)
            1, 2, 6, 8, 10, 11, 13, 14, 15, 16, 17, 18, 19, 20, 21, 25, 27 ->
                SuspendBlock(caseIndex, input, captured, continuation)
            else -> SuspendBlock(29, input, captured, continuation)
        }
        return block as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call gets its own copy, so label and input are never shared between concurrent
        // invocations of one instance.
        val block = create(p1, p2 as Continuation<*>) as SuspendBlock
        return when (caseIndex) {
            // These bodies never complete normally.
            7, 10, 14, 15, 17, 18, 28 -> {
                block.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> block.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * At label 0 the result is only checked for failure before the body starts. At label 1 the
     * nested body has finished and resumed this block, so its value is returned or its exception
     * rethrown.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> result.getOrThrow()
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return step { runBody() }
    }

    // Starts the body as a nested coroutine that resumes this block with its result.
    private fun step(body: suspend () -> Any?): Any? {
        // Label must be set before starting: if the body suspends, its later resume re-enters
        // invokeSuspend, which has to take the return path rather than start the body a second
        // time.
        label = 1
        // Yields the body's value if it finishes without suspending, otherwise
        // COROUTINE_SUSPENDED.
        return body.startCoroutineUninterceptedOrReturn(this)
    }

    private suspend fun runBody(): Any? {
        when (caseIndex) {
            0 -> {
                val api = input as p0_2
                val migrations = captured as List<*>
                // Passes the captured list and the input to i_2.a and finishes with Unit.
                i_2.a(migrations, api)
                return Unit
            }
            1 -> {
                val update = captured as r0_2
                val store = input as f0_2
                // A d_2 state goes straight on. A b1_2 state identical to update.c first calls
                // f0_2.e. An o0 state rethrows its stored b, an a1_2 state throws
                // IllegalStateException, and any other type ends in NoWhenBranchMatchedException.
                val state = store.h.c()
                if (state is d_2) {
                    return store.h().d(c0_2(store, update.d, update.a, null))
                }
                if (state !is b1_2 && state !is n1_2) {
                    if (state is o0) {
                        throw state.b
                    }
                    if (state is a1_2) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw NoWhenBranchMatchedException()
                }
                // Identity comparison: a b1_2 state that is a different instance from update.c
                // throws its stored b.
                if (state !== update.c) {
                    throw (state as b1_2).b
                }
                f0_2.e(store)
                return store.h().d(c0_2(store, update.d, update.a, null))
            }
            2 -> {
                val function = input as suspend (Any?) -> Any?
                val state = captured as d_2
                return function(state.b)
            }
            3 -> {
                val update = input as r0_2
                val store = captured as f0_2
                f0_2.c(store, update)
                return Unit
            }
            4 -> {
                val actor = captured as rc.i_2
                val remaining = (actor.d as ob0.n).b as AtomicInteger
                // Requires a positive counter. Each round checks the scope for cancellation, takes
                // one message from the channel and hands it to the consumer, stopping when the
                // decrement reaches zero. Starting at 2 with no outside change, two messages are
                // handled and the counter ends at 0.
                check(remaining.get() > 0)
                do {
                    (actor.a as CoroutineScope).coroutineContext.ensureActive()
                    val consumer = actor.b as suspend (Any?) -> Any?
                    val channel = actor.c as fh0.j_2
                    val message = channel.f()
                    consumer(message)
                } while (remaining.decrementAndGet() != 0)
                return Unit
            }
            5 -> {
                val runner = captured as z.p0_2
                val scope = input as CoroutineScope
                // Wraps runner.a together with the current coroutine context. runner.d is invoked
                // only after the block returns normally.
                val liveDataScope = androidx.lifecycle.p0_2(
                    runner.a as androidx.lifecycle.g_2,
                    scope.coroutineContext
                )
                val block = runner.b as suspend (Any?) -> Any?
                block(liveDataScope)
                (runner.d as a10.d_2).invoke()
                return Unit
            }
            6 -> {
                val flow = input as Flow<Any?>
                // Collects the flow through an androidx.lifecycle.m built from captured with mode
                // 0.
                flow.collect(androidx.lifecycle.m(captured as fh0.y_2, 0))
                return Unit
            }
            7 -> {
                val liveData = captured as androidx.lifecycle.n0_2
                val producer = input as fh0.y_2
                val observer = a50.b_2(producer, 2)
                // Runs a10.g_2 mode 4 on the main dispatcher, then waits for cancellation. The
                // finally step adds NonCancellable because the job is already cancelled by then,
                // and without it withContext would throw instead of running mode 5.
                try {
                    withContext(
                        Dispatchers.Main.immediate,
                        a10.g_2(4, liveData, observer, null) as suspend CoroutineScope.() -> Any?
                    )
                    awaitCancellation()
                } finally {
                    withContext(
                        Dispatchers.Main.immediate + NonCancellable,
                        a10.g_2(5, liveData, observer, null) as suspend CoroutineScope.() -> Any?
                    )
                }
            }
            8 -> {
                val liveData = (captured as androidx.lifecycle.p0_2).a
                // Calls b() on the scope's target before storing the value.
                liveData.b()
                liveData.setValue(input)
                return Unit
            }
            9 -> {
                val scope = input as CoroutineScope
                val function = captured as suspend (Any?) -> Any?
                function(scope)
                return Unit
            }
            10 -> {
                val events = (input as EventBus).events
                // Collects bus events without end. The number passed to a20.f0_2 (2 here, 3 and 5
                // in cases 14 and 15) differs per subscriber kind.
                events.collect(a20.f0_2(captured as BusSubscriber, 2))
            }
            11 -> {
                val database = input as va.y_2
                // Returns whatever database.x yields for false and a cb.g_2 wrapping the captured
                // function.
                return database.x(false, cb.g_2(database, null, captured as Function1<Any?, Any?>, 1))
            }
            12 -> {
                val settings = captured as cp.c_2
                val data = input as JSONObject
                Log.d("FirebaseSessions", "Fetched settings: $data")
                var sessionsEnabled: Boolean? = null
                var samplingRate: Double? = null
                var timeoutSeconds: Int? = null
                var cacheDuration: Int? = null
                // Every setting starts as null and stays null when its key or the app_quality
                // object is missing. Only a JSONException from reading the inner object is logged
                // and swallowed.
                if (data.has("app_quality")) {
                    val appQuality = data.get("app_quality") as JSONObject
                    try {
                        if (appQuality.has("sessions_enabled")) {
                            sessionsEnabled = appQuality.get("sessions_enabled") as Boolean?
                        }
                        if (appQuality.has("sampling_rate")) {
                            samplingRate = appQuality.get("sampling_rate") as Double?
                        }
                        if (appQuality.has("session_timeout_seconds")) {
                            timeoutSeconds = appQuality.get("session_timeout_seconds") as Int?
                        }
                        if (appQuality.has("cache_duration")) {
                            cacheDuration = appQuality.get("cache_duration") as Int?
                        }
                    } catch (e: JSONException) {
                        Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                    }
                }
                val cache = settings.e
                // A missing cache_duration falls back to cp.c_2.g. For example,
                // {"app_quality":{"sampling_rate":0.5}} stores samplingRate 0.5, three nulls and
                // that default duration.
                val duration = cacheDuration ?: cp.c_2.g
                // The time from settings.a.a().c is stored with the values through cache.c.
                val fetchedAt = settings.a.a().c
                cache.c(cp.h_2(sessionsEnabled, samplingRate, timeoutSeconds, duration, fetchedAt))
                return Unit
            }
            13 -> {
                val inputUserName = captured as String
                val viewModel = input as SessionViewModel
                // Success means the result carries no exception. The user data is then saved,
                // acceptedTerms is updated, follow-up jobs are launched and the analytics id is
                // set.
                val result = viewModel.getUserInfo.execute(inputUserName)
                if (result.exceptionOrNull() == null) {
                    val data = result.getOrNull() as UserInfoData
                    val userRepository = viewModel.userRepository
                    // Launched jobs run independently of this body, which does not wait for them.
                    viewModel.viewModelScope.launch(
                        block = a20.l_2(viewModel, null, 4) as suspend CoroutineScope.() -> Unit
                    )
                    val user = data.user
                    val repository = userRepository as UserRepositoryImpl
                    repository.saveUser(user)
                    repository.saveAuthData(data.authData)
                    viewModel.acceptedTerms.value = data.authData.acceptedTerms
                    viewModel.viewModelScope.launch(
                        block = session.c_2(viewModel, inputUserName, null) as suspend CoroutineScope.() -> Unit
                    )
                    viewModel.analytics.setUserId(data.user.id.toString())
                    // The push token job is launched only while the "device_token_sent" preference
                    // is false or absent.
                    if (!repository.preferences.getBoolean("device_token_sent", false)) {
                        val pushTokenViewModel = viewModel.pushTokenViewModel
                        pushTokenViewModel.viewModelScope.launch(
                            block = push.b_2(pushTokenViewModel, null, 1) as suspend CoroutineScope.() -> Unit
                        )
                    }
                    viewModel.isUserLoaded = true
                } else {
                    viewModel.isUserLoaded = false
                    // On failure the user is marked as not loaded, and postValue delivers the
                    // failure flag to observers asynchronously.
                    viewModel.failureEvent.liveData.postValue(true)
                }
                return Unit
            }
            14 -> {
                val events = (input as EventBus).events
                events.collect(a20.f0_2(captured as EventObserver, 3))
            }
            15 -> {
                val events = (input as EventBus).events
                events.collect(a20.f0_2(captured as EventListener, 5))
            }
            16 -> {
                val frameCallback = f1.d2_2(8)
                s2.i_2.v(context).o(f3.a_2(frameCallback, 2))
                val state = (input as g2.c_2).i()
                // The collector is attached only when i() returns a non-null state.
                if (state != null) {
                    r1_2.k(state as r1_2, a20.f0_2(captured as g2.n, 6))
                }
                return Unit
            }
            17 -> {
                val cursor = captured as g2.j_2
                val previousJob = input as Job?
                if (previousJob != null) {
                    previousJob.cancel(null)
                    previousJob.join()
                }
                try {
                    // Sets 1.0 at once. When cursor.a is false the value stays at 1.0 until
                    // cancellation; otherwise it toggles, giving 1 at 0 ms, 0 at 500 ms, 1 at 1000
                    // ms and so on.
                    cursor.c.p(1.0f)
                    if (!cursor.a) {
                        awaitCancellation()
                    }
                    delay(500L)
                    while (true) {
                        cursor.c.p(0.0f)
                        delay(500L)
                        cursor.c.p(1.0f)
                        delay(500L)
                    }
                } catch (e: Throwable) {
                    // Cancellation or failure resets the value to 0.0 and rethrows, so
                    // cancellation still reaches the caller.
                    cursor.c.p(0.0f)
                    throw e
                }
            }
            18 -> {
                val owner = input as g2.p_2
                val lifecycleTarget = captured as androidx.lifecycle.a1_2
                // Passes the owner and the lifecycle target to k2.a.
                k2.a(owner, lifecycleTarget)
            }
            19 -> {
                val tracker = input as gb.b_2
                val activity = captured as Activity
                // Builds a flow from tracker.a and the activity, passes it through s1_2.v with
                // Dispatchers.Main, maps it with the tracker and collects it into the tracker.
                val layoutFlow = s1_2.g(a20.l0_2(7, tracker.a, activity, null))
                val mainFlow = s1_2.v(layoutFlow, Dispatchers.Main)
                val mappedFlow = s1_2.n(a20.f1_2(2, mainFlow, tracker))
                mappedFlow.collect(a20.f0_2(tracker, 7))
                return Unit
            }
            20 -> {
                val source = input as l1.k_2
                // Hands the captured l1.f_2 to the source; case 21 does the same with an l1.g_2.
                source.a(captured as l1.f_2)
                return Unit
            }
            21 -> {
                val source = input as l1.k_2
                source.a(captured as l1.g_2)
                return Unit
            }
            22 -> {
                val pagingData = input as ma.g2_2
                val fragment = captured as SearchSydeTixFragment
                // Reading the fragment's lazy here creates the adapter on first use if needed.
                val adapter = (fragment.adapterLazy as Lazy<*>).value as SydeTixAdapter
                adapter.submitData(pagingData)
                return Unit
            }
            23 -> {
                val producer = input as fh0.y_2
                (captured as hh0.e_2).e(producer)
                return Unit
            }
            24 -> {
                val collector = input as FlowCollector<Any?>
                (captured as hh0.f_2).i(collector)
                return Unit
            }
            25 -> {
                val flow = input as Flow<Any?>
                flow.collect(captured as hh0.x_2)
                return Unit
            }
            26 -> {
                val collector = captured as FlowCollector<Any?>
                // Emits the invoke argument into the captured collector.
                collector.emit(input)
                return Unit
            }
            27 -> {
                val classifier = input as TextClassifier?
                return if (classifier != null) {
                    val function = captured as suspend (TextClassifier) -> Any?
                    function(classifier)
                } else {
                    null
                }
            }
            28 -> {
                val session = input as w1_2
                val node = captured as i4.q0_2
                // Never resumed from here, so the body ends only by cancellation, which runs
                // b4.g0_2 mode 6 with the session and node. Setup calls delegate.a() and stores an
                // x4.a0_2 in service.b.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val service = node.b
                    val delegate = service.a
                    delegate.a()
                    service.b.set(x4.a0_2(service, delegate))
                    continuation.invokeOnCancellation(b4.g0_2(6, session, node) as (Throwable?) -> Unit)
                }
            }
            else -> {
                val recomposer = input as d2_2
                val view = captured as View
                try {
                    // Runs s1_2.r on recomposer.u with a q_2 built from 2 and 5.
                    s1_2.r(recomposer.u, q_2(2, 5, null))
                } finally {
                    // Clears the view's composition context tag only if it still points to this
                    // recomposer, so a tag set since then by another recomposer is kept.
                    if (k3_2.b(view) === recomposer) {
                        view.setTag(com.tenantcloud.tenant.R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                return Unit
            }
        }
    }
}
