@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.home.sections

import com.mobile.whitelabel.models.QuickSearchData
import datastore.AppDataStore
import datastore.PreferenceReader
import preference.PrefFlow
import app.search.HomeSearchViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * One suspend lambda of arity two that runs one of many bodies, chosen by kind, against target;
 * index is only read by the scroll bodies (23 and 27). The bodies no app code builds (library
 * internals and bodies whose targets were rewritten) stand in DispatchingLibraryLambda.kt.
 */
internal class DispatchingSuspendLambda private constructor(
    private val kind: Int,
    private val target: Any?,
    private val index: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    private var label = 0

    constructor(target: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(kind, target, 0, completion)

    /**
     * Kind 9 wraps a plain suspend function; branch 9 calls it and drops its result.
     */
    constructor(function: suspend () -> Any?, completion: Continuation<Any?>?) :
        this(9, function, 0, completion)

    /**
     * The incoming value is ignored; the copy keeps kind, target and index and gets only the new
     * completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DispatchingSuspendLambda(kind, target, index, completion as Continuation<Any?>) as Continuation<Unit>

    /**
     * Each call builds a fresh instance through create, so every run starts with label 0 whatever
     * state this instance holds.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as DispatchingSuspendLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The body finished after suspending; hand its value on.
            return result.getOrThrow()
        }
        // A failed result is rethrown here before the body starts, so a failure never reaches
        // runBody.
        result.getOrThrow()
        // Set before starting: if the body suspends, the later resume sees label 1 and returns the
        // body's value instead of running it a second time.
        label = 1
        // Returns either the body's value or the suspension marker; after a suspension the value
        // comes back through a resume.
        return ::runBody.startCoroutineUninterceptedOrReturn(this)
    }

    private suspend fun runBody(): Any? = when (kind) {
        6 -> {
            (target as Flow<*>).collect()
            Unit
        }
        9 -> {
            (target as suspend () -> Any?).invoke()
            Unit
        }
        14 -> {
            val self = target as HomeSearchViewModel
            self.deleteOutdatedRecentViewUseCase.execute(null)
            val prefs = (self.dataStore as AppDataStore).preferences.preferences
            // Yields null when nothing is stored, and then the expiration check is skipped.
            val qs = PrefFlow(prefs, "quick_search_data", PreferenceReader(prefs, 0))
                .value as QuickSearchData?
            // An expired search is cleared: Gson writes null as "null", which reads back as no data.
            qs?.checkExpiration { self.dataStore.storage.putString("quick_search_data", self.dataStore.gson.toJson(null as Any?)) }
            Unit
        }
        else -> throw IllegalArgumentException("Unknown kind " + kind)
    }
}
