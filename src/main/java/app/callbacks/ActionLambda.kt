/*
 * Turns one captured consumer into a one-argument callback whose action is chosen by the numeric
 * kind fixed at construction. Each branch casts the consumer and the incoming argument to the
 * types that kind expects, so pairing a kind with the wrong consumer or argument fails with a
 * ClassCastException at call time. Several kinds bind an adapter view holder to a new
 * CallbackDispatcher or SwitchLambda that carries its own kind number, the holder and the
 * consumer. Others update a fragment's views or selection, or render a collection or map element
 * without recursing into the container itself.
 */
package app.callbacks

import java.util.Calendar
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.sydetix.search.CallbackDispatcher
import autopay.AutopayViewModel
import app.dialog.actions.DialogHolder2
import app.dispatch3.SwitchLambda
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

/**
 * A single one-argument callback whose behaviour is picked by kind, acting on the captured
 * consumer. Kinds 10 and 11 return a value, and the others return Unit (kinds 0, 1, 7, 12 and
 * 19-27 are in ActionLambdaLibraryCopies.kt).
 */
class ActionLambda : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke; it is read on every call and never changes after construction.
     */
    val kind: Int

    constructor(consumer: Any?, kind: Int) : super() {
        this.kind = kind
        this.consumer = consumer
    }

    /**
     * Held untyped and cast inside each branch, so one class can serve consumers of unrelated
     * types.
     */
    val consumer: Any?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(base: Any?): Any? {
        // Any kind without a branch here falls into the last branch.
        return when (kind) {

            // Removes whatever fragment currently sits in the given container view.
            2 -> {
                consumer.let {
                    it as FragmentManager?
                    val view = base as FragmentContainerView
                    // A null manager yields no fragment, so the removal is skipped rather than
                    // failing.
                    val fragment = if (it != null) it.findFragmentById(view.id) else null
                    // Committing after the manager has saved its state throws
                    // IllegalStateException, so the removal only happens while isStateSaved is
                    // false.
                    if (fragment != null && it?.isStateSaved == false) {
                        val fragmentTransaction = it.beginTransaction()
                        fragmentTransaction.remove(fragment)
                        fragmentTransaction.commit()
                    }
                }
                Unit
            }

            // The argument is the chosen autopay option.
            8 -> {
                consumer.let {
                    it as AutopaySetupFragment
                    base as InitAutoPay

                    // Set first because the schedule text, the start date and the end-date update
                    // below all read selectedValue.
                    it.selectedValue = base
                    ((it.requireBinding() as FragmentAutopaySetupBinding).autopaySchedule.apply {
                        setText(it.selectedValue.type.scheduleName)
                    })

                    ((it.requireBinding() as FragmentAutopaySetupBinding).startDate.description.apply {
                        text = it.selectedValue.date
                    })

                    val datesModel = (it.requireViewModel() as AutopayViewModel).dates as ArrayList<Pair<String, Calendar>>
                    it.updateEndDate(datesModel, (it.selectedValue))
                    // Dialogs close only after the new selection is shown and the end date is
                    // recalculated.
                    it.dialog.dismissDialogs()
                }
                Unit
            }

            9 -> {
                consumer.let { controller ->
                    controller as DialogHolder2
                    // Every holder-binding kind passes its own dispatcher kind (19 here) with the
                    // holder and controller, so the bound action knows which item view and
                    // controller to use.
                    val holder = base as AdapterDelegateViewBindingViewHolder<*, *>
                    holder.bind(CallbackDispatcher(19, holder, controller))
                }
                Unit
            }

            // Renders one element for a collection's string form; an element that is the
            // collection itself prints as a placeholder instead of recursing forever.
            10 -> {
                consumer.let {
                    if (base === it) "(this Collection)" else base.toString()
                }
            }

            // Same guard for map entries: for a map m where m["a"] is m, the entry renders as
            // "a=(this Map)".
            11 -> {
                consumer as Map<*, *>
                base as Map.Entry<*, *>
                buildString {
                    append(if (base.key === consumer) "(this Map)" else base.key)
                    append('=')
                    append(if (base.value === consumer) "(this Map)" else base.value)
                }
            }

            13 -> {
                consumer.let { controller ->
                    controller as SwitchFunction3
                    val holder = base as AdapterDelegateViewBindingViewHolder<*, *>
                    holder.bind(CallbackDispatcher(21, holder, controller))
                }
                Unit
            }

            14 -> {
                consumer.let { controller ->
                    controller as Function3<*, *, *, *>
                    val holder = base as AdapterDelegateViewBindingViewHolder<*, *>
                    holder.bind(CallbackDispatcher(22, holder, controller))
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

                    // The fragment applies the selected reporting type itself.
                    it.setReportingType(base)
                }
                Unit
            }

            17 -> {
                consumer.let { controller ->
                    controller as PaymentsMainCallback
                    val holder = base as AdapterDelegateViewBindingViewHolder<*, *>
                    holder.bind(CallbackDispatcher(28, holder, controller))
                }
                Unit
            }

            18 -> {
                consumer.let { controller ->
                    controller as DispatchingFunction
                    val holder = base as AdapterDelegateViewBindingViewHolder<*, *>
                    holder.bind(CallbackDispatcher(29, holder, controller))
                }
                Unit
            }

            28 -> {
                consumer.let { controller ->
                    controller as PaymentsMainCallback
                    val holder = base as AdapterDelegateViewBindingViewHolder<*, *>
                    // Kind 28 and the last branch bind through SwitchLambda, unlike kind 17,
                    // which uses CallbackDispatcher with the same controller type.
                    holder.bind(SwitchLambda(8, holder, controller))
                }
                Unit
            }

            else -> {
                consumer.let { controller ->
                    controller as PaymentsMainCallback
                    val holder = base as AdapterDelegateViewBindingViewHolder<*, *>
                    holder.bind(SwitchLambda(9, holder, controller))
                }
                Unit
            }
        }
    }
}

// The holder's bind under the function type the merged binders have.
@Suppress("UNCHECKED_CAST")
private fun AdapterDelegateViewBindingViewHolder<*, *>.bind(action: (Any?) -> Any?) =
    bind(action as (List<Any>) -> Unit)
