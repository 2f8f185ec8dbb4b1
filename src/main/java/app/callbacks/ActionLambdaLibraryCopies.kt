/*
 * Acts as a one-argument function whose branch is picked by `kind`. Each branch casts the captured
 * `consumer` and the call's argument `base` to the types it needs. The only constructor shown sets
 * kind 26 and keeps the holder as `consumer`, so such an instance always runs the clear branch.
 * Branches return `Unit` or a computed value: a date string, a `Boolean`, or the result of an
 * attach or reference call. A kind without a branch returns `Unit` instead of throwing.
 */
package app.callbacks

import app.expiration.ExpirationHolder
import app.expiration.ExpirationOwner
import app.batch.DateHolder
import app.buffers.ItemBuffer
import app.controls.SliderController
import app.dispatch3.ActionFlag
import app.dispatch3.ControlFlag
import app.dispatch3.ControlFlag3
import app.dispatch3.LoadAccessState
import app.dispatch3.LoadHolder
import app.dispatch3.LoadStateDispatcher
import app.dispatch3.LoadType
import app.dispatch3.PayloadHolder
import app.dispatch3.SliderState2
import app.dispatch3.ViewFlag
import app.dispatch3.VisibilityFlag
import app.nodes.ReleaseHolder
import app.nodes.ReleaseItem
import app.ui.SliderResultState
import app.datetime.DatePattern
import com.mobile.whitelabel.models.rent.Transaction
import com.mobile.whitelabel.presentation.main.rent.invoices.batch.BatchListFragment
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.TypeReference
import kotlin.ranges.IntRange
import kotlin.reflect.KTypeProjection

// Kinds of ActionLambda that no caller passes, moved out unchanged (the class renamed), with the
// (holder, owner) constructor of kind 26. 0, 1, 3-6 and 19-27 copy library code (Compose Material
// slider state and callbacks, Paging's load-state bookkeeping, a kotlinx coroutine helper,
// view-model and expiration holders); 7 reaches DateHolder, which exists nowhere in the tree. This
// file stays out of the build.
class ActionLambdaLibraryCopies : Function1<Any?, Any?> {
    /**
     * Chosen at construction and never reassigned, so one instance always takes the same branch.
     */
    val kind: Int
    val consumer: Any?

    constructor(holder: ExpirationHolder, owner: ExpirationOwner) : super() {
        // The `owner` parameter is not stored, so only the holder reaches `invoke`.
        this.kind = 26
        this.consumer = holder
    }



    @Suppress("UNCHECKED_CAST")
    override fun invoke(base: Any?): Any? {
        return when (kind) {
            0 -> {
                consumer.let { controller ->
                    controller as SliderState
                    controller.current().attach(ViewModelStateHolder)
                }
            }

            1 -> {
                consumer.let { controller ->
                    controller as SliderResultState
                    controller.attach(ViewModelStateHolder2)
                }
            }

            // Kinds 3 to 6 behave identically: they cast `base` to `Boolean` and pass it to the
            // `SliderController`. A null or non-`Boolean` `base` fails the cast.
            3 -> {
                consumer.let { controller ->
                    controller as SliderController
                    controller.invoke(base as Boolean)
                }
                Unit
            }

            4 -> {
                consumer.let { controller ->
                    controller as SliderController
                    controller.invoke(base as Boolean)
                }
                Unit
            }

            5 -> {
                consumer.let { controller ->
                    controller as SliderController
                    controller.invoke(base as Boolean)
                }
                Unit
            }

            6 -> {
                consumer.let { controller ->
                    controller as SliderController
                    controller.invoke(base as Boolean)
                }
                Unit
            }

            // Returns the transaction's date formatted with `SIMPLE_DATE_FORMAT` by the `dateUtil`
            // of the fragment's view model.
            7 -> {
                consumer.let {
                    it as BatchListFragment
                    val adapter = base as Transaction
                    (it.requireViewModel() as DateHolder).dateUtil
                        .format(adapter.date, DatePattern.SIMPLE_DATE_FORMAT)
                }
            }

            12 -> TypeReference.a(consumer as TypeReference, base as KTypeProjection)
            // Returns `true` only when the `LoadHolder`'s `loadType` equals the captured
            // `LoadType`.
            19 -> {
                consumer.let {
                    it as LoadType
                    (base as LoadHolder).loadType == it
                }
            }

            // When not busy, the state goes synchronously to every listener in order. When busy,
            // delivery is deferred to the handler instead.
            20 -> {
                consumer.let { controller ->
                    controller as LoadStateDispatcher
                    val loadState = base as SliderState2
                    if (!controller.busy.value) {
                        controller.listeners.forEach {
                            it(loadState)
                        }
                    } else {
                        // Replaces any pending delivery with the latest state on the handler
                        val value = controller.handler.value
                        // Removing the task before posting it keeps at most one copy queued. For
                        // example, if states A, B and C arrive while busy, one post remains and it
                        // carries C.
                        value.removeCallbacks(controller.dispatchTask)
                        (controller.dispatchTask.pending as AtomicReference<Any?>).set(loadState)
                        value.post(controller.dispatchTask)
                    }
                }
                Unit
            }

            21 -> {
                consumer.let { controller ->
                    controller as androidx.lifecycle.s1_2
                    (controller.c as gh0.r1_2).a(null)
                }
                Unit
            }

            22 -> {
                consumer.let { controller ->
                    controller as PayloadHolder<*>
                    controller.release(null)
                }
                Unit
            }

            // On a completed refresh, the `REFRESH` pending mark is cleared. At the end of data,
            // all three load types become `COMPLETED` and queued requests are dropped; otherwise
            // `PREPEND` and `APPEND` are unblocked. Their errors are cleared either way, and the
            // result tells whether another pending request remains.
            23 -> {
                consumer.let {
                    it as ControlFlag
                    base as LoadAccessState
                    val refresh = LoadType.REFRESH
                    base.clearPending(refresh)
                    if (it.endReached) {
                        val blockState = ViewFlag.COMPLETED
                        base.setBlockState(refresh, blockState)
                        base.setBlockState(LoadType.PREPEND, blockState)
                        base.setBlockState(LoadType.APPEND, blockState)
                        base.pendingRequests.clear()
                    } else {
                        base.setBlockState(LoadType.PREPEND, ViewFlag.UNBLOCKED)
                        base.setBlockState(LoadType.APPEND, ViewFlag.UNBLOCKED)
                    }
                    base.setError(LoadType.PREPEND, null)
                    base.setError(LoadType.APPEND, null)
                    base.nextPending() != null
                }
            }

            // On a failed refresh, the `REFRESH` pending mark is cleared and the captured cause is
            // recorded as `REFRESH`'s error. The result tells whether another pending request
            // remains.
            24 -> {
                consumer.let {
                    it as ControlFlag3
                    base as LoadAccessState
                    val refresh = LoadType.REFRESH
                    base.clearPending(refresh)
                    base.setError(refresh, ActionFlag(it.cause))
                    base.nextPending() != null
                }
            }

            // With range 10..20, offsets [3, 15] give `true` and [3, 25] give `false`. An empty
            // offset list always gives `false`.
            25 -> {
                consumer.let {
                    it as IntRange
                    // True when any of the stash's offsets lies inside the range
                    (base as VisibilityFlag).offsets.any { query ->
                        it.contains(query)
                    }
                }
            }

            // This is the branch the shown constructor selects: the stored holder is cleared with
            // a null argument.
            26 -> {
                consumer.let { controller ->
                    controller as ExpirationHolder
                    controller.clear(null)
                }
                Unit
            }

            // Releases only the first `count` entries of the buffer. Entries from index `count`
            // onward are left alone, and a `count` of 0 releases nothing.
            27 -> {
                consumer.let {
                    it as ItemBuffer
                    base as ReleaseHolder
                    val items = it.items
                    for (i in 0 until it.count) {
                        (items[i] as ReleaseItem<*>).release()
                    }
                }
                Unit
            }
            else -> Unit
        }
    }
}
