package app.callbacks

import java.util.Calendar
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.sydetix.search.CallbackDispatcher as BindingCallback
import autopay.AutopayViewModel
import app.dialog.actions.DialogHolder2
import app.dispatch3.SwitchLambda as DelegateBinder
import app.dispatch4.DispatchingFunction
import app.pdf.SwitchFunction3
import app.tenant.callbacks.PaymentsMainCallback
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.mobile.whitelabel.databinding.FragmentAutopaySetupBinding
import com.mobile.whitelabel.databinding.FragmentSearchBinding
import com.mobile.whitelabel.enums.TellaRioType
import com.mobile.whitelabel.models.leases.InitAutoPay
import com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay.AutopaySetupFragment
import com.mobile.whitelabel.presentation.main.more.search.SearchFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.setup.TellaRioSetupFragment
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

/**
 * A single one-argument callback whose behaviour is picked by kind, acting on the captured
 * consumer. Kinds 10 and 11 return a value, and the others return Unit (kinds 0, 1, 7, 12 and
 * 19-27 are kept in the comment at the end of this file).
 */
class ActionLambda : Function1<Any?, Any?> {
    val kind: Int

    constructor(consumer: Any?, kind: Int) : super() {
        this.kind = kind
        this.consumer = consumer
    }

    val consumer: Any?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(base: Any?): Any? {
        // Any kind without a branch here falls into the last branch.
        return when (kind) {

            2 -> {
                consumer.let {
                    it as FragmentManager?
                    val view = base as FragmentContainerView
                    // A null manager, or no fragment in the container, leaves everything as it is.
                    val fragment = if (it != null) it.findFragmentById(view.id) else null
                    // Committing after the manager has saved its state throws
                    // IllegalStateException, so removal is skipped in that case.
                    if (fragment != null && it?.isStateSaved == false) {
                        val fragmentTransaction = it.beginTransaction()
                        fragmentTransaction.remove(fragment)
                        fragmentTransaction.commit()
                    }
                }
                Unit
            }

            // Kinds 3 to 6 behave the same: they forward the boolean to the controller.
            8 -> {
                consumer.let {
                    it as AutopaySetupFragment
                    base as InitAutoPay

                    // selectedValue is stored first because the field updates and updateEndDate
                    // below read it back.
                    it.selectedValue = base
                    ((it.requireBinding() as FragmentAutopaySetupBinding).autopaySchedule.apply {
                        setText(it.selectedValue.type.scheduleName)
                    })

                    ((it.requireBinding() as FragmentAutopaySetupBinding).startDate.description.apply {
                        text = it.selectedValue.date
                    })

                    val datesModel = (it.requireViewModel() as AutopayViewModel).dates as ArrayList<Pair<String, Calendar>>
                    it.updateEndDate(datesModel, (it.selectedValue))
                    // The dialog closes only after the fields and the end date reflect the new
                    // selection.
                    it.dialog.dismissDialogs()
                }
                Unit
            }

            9 -> {
                consumer.let { controller ->
                    controller as DialogHolder2
                    val holder = base as AdapterDelegateViewBindingViewHolder<*, *>
                    holder.bind(BindingCallback(19, holder, controller) as (List<Any>) -> Unit)
                }
                Unit
            }

            10 -> {
                consumer.let {
                    // The identity check stops endless recursion when a collection contains
                    // itself.
                    if (base === it) "(this Collection)" else base.toString()
                }
            }

            11 -> {
                consumer as Map<*, *>
                base as Map.Entry<*, *>
                buildString {
                    // Keys and values that are the map itself print as "(this Map)" so that
                    // toString cannot recurse.
                    append(if (base.key === consumer) "(this Map)" else base.key)
                    append('=')
                    append(if (base.value === consumer) "(this Map)" else base.value)
                }
            }

            13 -> {
                consumer.let { controller ->
                    controller as SwitchFunction3
                    val holder = base as AdapterDelegateViewBindingViewHolder<*, *>
                    holder.bind(BindingCallback(21, holder, controller) as (List<Any>) -> Unit)
                }
                Unit
            }

            14 -> {
                consumer.let { controller ->
                    controller as Function3<*, *, *, *>
                    val holder = base as AdapterDelegateViewBindingViewHolder<*, *>
                    holder.bind(BindingCallback(22, holder, controller) as (List<Any>) -> Unit)
                }
                Unit
            }

            15 -> {
                consumer.let {
                    it as SearchFragment
                    base as Pair<*, *>
                    (it.requireBinding() as FragmentSearchBinding).findButton.text = base.first as CharSequence?
                }
                Unit
            }

            16 -> {
                consumer.let {
                    it as TellaRioSetupFragment
                    base as TellaRioType

                    it.setReportingType(base)
                }
                Unit
            }

            17 -> {
                consumer.let { controller ->
                    controller as PaymentsMainCallback
                    val holder = base as AdapterDelegateViewBindingViewHolder<*, *>
                    holder.bind(BindingCallback(28, holder, controller) as (List<Any>) -> Unit)
                }
                Unit
            }

            18 -> {
                consumer.let { controller ->
                    controller as DispatchingFunction
                    val holder = base as AdapterDelegateViewBindingViewHolder<*, *>
                    holder.bind(BindingCallback(29, holder, controller) as (List<Any>) -> Unit)
                }
                Unit
            }

            28 -> {
                consumer.let { controller ->
                    controller as PaymentsMainCallback
                    val holder = base as AdapterDelegateViewBindingViewHolder<*, *>
                    // Kind 28 and the last branch bind through DelegateBinder, unlike kind 17,
                    // which uses BindingCallback with the same controller type.
                    holder.bind(DelegateBinder(8, holder, controller) as (List<Any>) -> Unit)
                }
                Unit
            }

            else -> {
                consumer.let { controller ->
                    controller as PaymentsMainCallback
                    val holder = base as AdapterDelegateViewBindingViewHolder<*, *>
                    holder.bind(DelegateBinder(9, holder, controller) as (List<Any>) -> Unit)
                }
                Unit
            }
        }
    }
}

/*
 * Kinds that no caller passes, as the first commit had them, with the imports only they used.
 * 0, 1, 3-6 and 19-27 copy library code (Compose Material slider state and callbacks, Paging's
 * load-state bookkeeping, a kotlinx coroutine helper, view-model and expiration holders); the
 * served libraries hold them. 7 reaches DateHolder, which exists nowhere in the tree. They stay
 * out of the build here, with the (holder, owner) constructor of kind 26.
 *
 * import app.expiration.ExpirationHolder
 * import app.expiration.ExpirationOwner
 *
 *     / **
 *      * This constructor always builds kind 26.
 *      * /
 *     constructor(holder: ExpirationHolder, owner: ExpirationOwner) : super() {
 *         this.kind = 26
 *         this.consumer = holder
 *     }
 *
 * import app.batch.DateHolder
 * import app.buffers.ItemBuffer
 * import app.controls.SliderController
 * import app.dispatch3.ActionFlag
 * import app.dispatch3.ControlFlag
 * import app.dispatch3.ControlFlag3
 * import app.dispatch3.LoadAccessState
 * import app.dispatch3.LoadHolder
 * import app.dispatch3.LoadStateDispatcher
 * import app.dispatch3.LoadType
 * import app.dispatch3.PayloadHolder
 * import app.dispatch3.SliderState2
 * import app.dispatch3.ViewFlag
 * import app.dispatch3.VisibilityFlag
 * import app.nodes.ReleaseHolder
 * import app.nodes.ReleaseItem
 * import app.ui.SliderResultState
 * import app.datetime.DatePattern
 * import com.mobile.whitelabel.models.rent.Transaction
 * import com.mobile.whitelabel.presentation.main.rent.invoices.batch.BatchListFragment
 * import java.util.concurrent.atomic.AtomicReference
 * import kotlin.jvm.internal.TypeReference
 * import kotlin.ranges.IntRange
 * import kotlin.reflect.KTypeProjection
 *
 *             0 -> {
 *                 consumer.let { controller ->
 *                     controller as SliderState
 *                     controller.current().attach(ViewModelStateHolder)
 *                 }
 *             }
 *
 *             1 -> {
 *                 consumer.let { controller ->
 *                     controller as SliderResultState
 *                     controller.attach(ViewModelStateHolder2)
 *                 }
 *             }
 *
 *             3 -> {
 *                 consumer.let { controller ->
 *                     controller as SliderController
 *                     controller.invoke(base as Boolean)
 *                 }
 *                 Unit
 *             }
 *
 *             4 -> {
 *                 consumer.let { controller ->
 *                     controller as SliderController
 *                     controller.invoke(base as Boolean)
 *                 }
 *                 Unit
 *             }
 *
 *             5 -> {
 *                 consumer.let { controller ->
 *                     controller as SliderController
 *                     controller.invoke(base as Boolean)
 *                 }
 *                 Unit
 *             }
 *
 *             6 -> {
 *                 consumer.let { controller ->
 *                     controller as SliderController
 *                     controller.invoke(base as Boolean)
 *                 }
 *                 Unit
 *             }
 *
 *             7 -> {
 *                 consumer.let {
 *                     it as BatchListFragment
 *                     val adapter = base as Transaction
 *                     (it.requireViewModel() as DateHolder).dateUtil
 *                         .format(adapter.date, DatePattern.SIMPLE_DATE_FORMAT)
 *                 }
 *             }
 *
 *             12 -> TypeReference.a(consumer as TypeReference, base as KTypeProjection)
 *             19 -> {
 *                 consumer.let {
 *                     it as LoadType
 *                     (base as LoadHolder).loadType == it
 *                 }
 *             }
 *
 *             20 -> {
 *                 consumer.let { controller ->
 *                     controller as LoadStateDispatcher
 *                     val loadState = base as SliderState2
 *                     // When not busy, listeners are called at once, in iteration order, on the
 *                     // calling thread.
 *                     if (!controller.busy.value) {
 *                         controller.listeners.forEach {
 *                             it(loadState)
 *                         }
 *                     } else {
 *                         // Replaces any pending delivery with the latest state on the handler
 *                         val value = controller.handler.value
 *                         // Removing before posting leaves at most one queued dispatchTask, and the
 *                         // reference keeps only the latest state, so intermediate states are
 *                         // dropped.
 *                         value.removeCallbacks(controller.dispatchTask)
 *                         (controller.dispatchTask.pending as AtomicReference<Any?>).set(loadState)
 *                         value.post(controller.dispatchTask)
 *                     }
 *                 }
 *                 Unit
 *             }
 *
 *             21 -> {
 *                 consumer.let { controller ->
 *                     controller as androidx.lifecycle.s1_2
 *                     (controller.c as gh0.r1_2).a(null)
 *                 }
 *                 Unit
 *             }
 *
 *             22 -> {
 *                 consumer.let { controller ->
 *                     controller as PayloadHolder<*>
 *                     controller.release(null)
 *                 }
 *                 Unit
 *             }
 *
 *             23 -> {
 *                 consumer.let {
 *                     it as ControlFlag
 *                     base as LoadAccessState
 *                     val refresh = LoadType.REFRESH
 *                     // The refresh request is always cleared first. At the end of data all three
 *                     // types are marked completed and queued requests are discarded. Otherwise only
 *                     // prepend and append are unblocked, and refresh keeps its block state.
 *                     base.clearPending(refresh)
 *                     if (it.endReached) {
 *                         val blockState = ViewFlag.COMPLETED
 *                         base.setBlockState(refresh, blockState)
 *                         base.setBlockState(LoadType.PREPEND, blockState)
 *                         base.setBlockState(LoadType.APPEND, blockState)
 *                         base.pendingRequests.clear()
 *                     } else {
 *                         base.setBlockState(LoadType.PREPEND, ViewFlag.UNBLOCKED)
 *                         base.setBlockState(LoadType.APPEND, ViewFlag.UNBLOCKED)
 *                     }
 *                     // Prepend and append errors are cleared in both cases.
 *                     base.setError(LoadType.PREPEND, null)
 *                     base.setError(LoadType.APPEND, null)
 *                     // Returns true when another request is still waiting.
 *                     base.nextPending() != null
 *                 }
 *             }
 *
 *             24 -> {
 *                 consumer.let {
 *                     it as ControlFlag3
 *                     base as LoadAccessState
 *                     val refresh = LoadType.REFRESH
 *                     base.clearPending(refresh)
 *                     // Only the refresh error is set here, and prepend and append keep their state.
 *                     base.setError(refresh, ActionFlag(it.cause))
 *                     base.nextPending() != null
 *                 }
 *             }
 *
 *             25 -> {
 *                 consumer.let {
 *                     it as IntRange
 *                     // True when any of the stash's offsets lies inside the range
 *                     (base as VisibilityFlag).offsets.any { query ->
 *                         it.contains(query)
 *                     }
 *                 }
 *             }
 *
 *             26 -> {
 *                 consumer.let { controller ->
 *                     controller as ExpirationHolder
 *                     controller.clear(null)
 *                 }
 *                 Unit
 *             }
 *
 *             27 -> {
 *                 consumer.let {
 *                     it as ItemBuffer
 *                     base as ReleaseHolder
 *                     val items = it.items
 *                     // Only the first count items are released; slots beyond count are not touched.
 *                     for (i in 0 until it.count) {
 *                         (items[i] as ReleaseItem<*>).release()
 *                     }
 *                 }
 *                 Unit
 *             }
 *
 */
