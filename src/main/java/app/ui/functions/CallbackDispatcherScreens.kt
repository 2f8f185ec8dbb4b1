// CallbackDispatcher's selectors 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, moved here unchanged: no caller
// builds them (the sheets and screens they served set their callbacks themselves). Kept outside
// the build.
package app.ui.functions

import android.app.Dialog
import android.app.RemoteAction
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.textclassifier.TextClassification
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.base.dialog.DialogDismissListener
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.databinding.FragmentDetailsBinding
import com.mobile.whitelabel.enums.TellaRioType
import com.mobile.whitelabel.models.dialog.SpannableDialogDescription
import com.mobile.whitelabel.models.notifications.NotificationActions
import com.mobile.whitelabel.models.notifications.NotificationCategory
import com.mobile.whitelabel.models.notifications.NotificationItem
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.AdditionalOccupantsListFragment
import com.mobile.whitelabel.presentation.main.application.sections.signature.ApplicationSignatureFragment
import com.mobile.whitelabel.presentation.main.details.main.DetailsFragment
import com.mobile.whitelabel.presentation.main.more.settings.notifications.base.NotifyBaseFragment
import com.mobile.whitelabel.presentation.main.more.settings.notifications.lease.NotifyLeaseFragment
import com.mobile.whitelabel.utils.ui.rangeSeekBar.RangeSeekBar
import com.stripe.android.financialconnections.features.common.o_2
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedWalletsHelper
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.view.CardFormView
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.CardWidgetViewModel
import com.tenantcloud.tenant.R
import app.navigation.compose.DialogNavigator
import app.application.occupants.DeferredAction
import app.bridge2.TaggedHolder
import app.callbacks.AnchorsBuilder
import app.callbacks.ErrorResult
import app.callbacks.MapAnchors
import app.callbacks.PaymentFlowCollector
import app.content.ComposableContent
import app.coroutines.ChildLink
import app.coroutines.CoroutineJob
import app.coroutines.CoroutineLaunchers
import app.coroutines.JobContextKey
import app.coroutines.JobStates
import app.coroutines.flow.CheckedFlowCollector
import app.coroutines.scope.ScopedCoroutine
import app.dialog.actions.Callback2
import app.dialog.actions.DialogHolder
import app.dialog.actions.DialogType
import app.dialog.actions.DigitsOnlyFocusListener
import app.dialog.actions.DismissClickListener
import app.dialog.actions.FocusOnClickListener
import app.dialog.actions.Function0Holder
import app.dialog.actions.MultiActionClickListener
import app.dialog.actions.RangeInputWatcher
import app.dispatch3.FlowOperators
import app.dispatch3.LoadHint
import app.dispatch3.LoadType
import app.dispatch3.PagingEvent
import app.format.NumberFormats
import app.input.PointerChange
import app.lambda.SwitchLambda
import app.math.MathUtils
import app.navigation.NavigatorHost
import app.nodes.ScopedNode
import app.nodes.ScopedNodeUpdate
import app.snapshot.ComposeErrors
import app.snapshot.Composer
import app.snapshot.ComposerUtils
import app.snapshot.MutableObjectState
import app.snapshot.MutableState
import app.snapshot.MutationPolicy
import app.snapshot.RecordingComposer
import app.snapshot.ValueState
import app.state.Dispatcher
import app.state.ObservableMutableState
import app.textmenu.TextContextMenuItem
import app.ui.units.LayoutConstraints
import app.ui.units.PixelSize
import app.util.CacheSnapshot
import app.util.ValueFactory
import app.values.LongValueHolder
import notifications.settings.NotificationSettingsViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * A two-argument callback whose behaviour is picked by selector. Each branch casts target, p1 and
 * p2 to the types that selector expects, so a mismatched pairing fails with ClassCastException at
 * the first cast.
 */
class CallbackDispatcherScreens(@JvmField val target: Any?, @JvmField val selector: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (selector) {
            // Saver step: only an ObservableMutableState is accepted. A null p2 also fails the
            // is-check and throws. The held value goes through valueFactory.save. A null result
            // yields null; otherwise the saved value is wrapped in a new MutableObjectState that
            // keeps the original policy.
            13 -> {
                val valueFactory = target as ValueFactory<Any?>
                val cacheSnapshot = p1 as CacheSnapshot
                val mutableState = p2 as MutableState?
                if (mutableState !is ObservableMutableState) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                } else {
                    val value = valueFactory.save(cacheSnapshot, mutableState.value)
                    if (value != null) MutableObjectState(value, mutableState.policy as MutationPolicy) else null
                }
            }

            14 -> {
                val rentType = target as TellaRioType
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val view = p2 as View
                val button: MaterialButton = view.findViewById(R.id.button_got_it)
                val pastOngoingHolder: LinearLayout = view.findViewById(R.id.past_ongoing_holder)
                val ongoingHolder: LinearLayout = view.findViewById(R.id.ongoing_holder)
                // PAST_ONGOING shows both holders, while ONGOING shows only ongoingHolder and
                // removes pastOngoingHolder from layout with GONE.
                when (rentType) {
                    TellaRioType.PAST_ONGOING -> {
                        pastOngoingHolder.setVisibility(View.VISIBLE)
                        ongoingHolder.setVisibility(View.VISIBLE)
                    }

                    TellaRioType.ONGOING -> {
                        pastOngoingHolder.setVisibility(View.GONE)
                        ongoingHolder.setVisibility(View.VISIBLE)
                    }
                }
                // The got-it button gets a DismissClickListener built from the same dialog that p1
                // supplied.
                button.setOnClickListener(DismissClickListener(dialog, 5))
                Unit
            }

            15 -> {
                val onClick = target as Callback2
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val view = p2 as View
                val deleteView: TextView = view.findViewById(R.id.delete)
                val deleteHolder: LinearLayout = view.findViewById(R.id.delete_holder)
                // Only the delete text gets a listener. It receives both the dialog and the
                // onClick callback, so one tap can reach both through MultiActionClickListener
                // kind 4.
                deleteView.setOnClickListener(MultiActionClickListener(dialog, onClick, 4))
                Unit
            }

            16 -> {
                val spannableDialogDescription = target as SpannableDialogDescription
                val dialog = p1 as Dialog
                val messageView: TextView = dialog.findViewById(R.id.message)
                // LinkMovementMethod makes link spans in the message respond to taps. A highlight
                // colour of 0 is fully transparent, so a tapped link is not shaded.
                messageView.setText(spannableDialogDescription.message)
                messageView.setMovementMethod(LinkMovementMethod.getInstance())
                messageView.setHighlightColor(0)
                dialog.findViewById<MaterialButton>(R.id.button_ok)
                    .setOnClickListener(MultiActionClickListener(8, dialog, spannableDialogDescription))
                dialog.findViewById<TextView>(R.id.title).also {
                    it.setText(spannableDialogDescription.title)
                    // The title text is set first, and then DialogHolder.applyDialogType styles
                    // the same view from the description's dialogType.
                    DialogHolder.applyDialogType(it, spannableDialogDescription.dialogType)
                }
                Unit
            }

            17 -> {
                // Only p2 is read: p1 (the dialog) is ignored, and the recycler inside the sheet's
                // view gets the adapter.
                val adapter = target as BaseAdapter
                ((p2 as View).findViewById<View>(
                    R.id.recycler,
                ) as RecyclerView).setAdapter(adapter)
                Unit
            }

            18 -> {
                val rangeHolder = target as Function0Holder
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val view = p2 as View

                // Every view reference is stored on rangeHolder before use, so the listeners
                // created below, which receive rangeHolder, can reach the same views later.
                rangeHolder.seekBar = view.findViewById<RangeSeekBar>(R.id.range)
                rangeHolder.minHolder = view.findViewById<LinearLayout>(R.id.min)
                rangeHolder.maxHolder = view.findViewById<LinearLayout>(R.id.max)
                rangeHolder.resetView = view.findViewById<TextView>(R.id.reset)
                rangeHolder.showResults = view.findViewById<MaterialButton>(R.id.show_results)
                rangeHolder.minInput = rangeHolder.minHolder?.findViewById<EditText>(R.id.cell)
                rangeHolder.maxInput = rangeHolder.maxHolder?.findViewById<EditText>(R.id.cell)
                rangeHolder.rangeListener = TaggedHolder(rangeHolder, 10)
                // The seek bar's range is set to 0..200 before setValues, so the values computed
                // below fall inside it. The current minInterval is kept.
                rangeHolder.seekBar?.let { it.setRange(0f, 200f, it.minInterval) }
                rangeHolder.seekBar?.setOnRangeChangedListener(rangeHolder.rangeListener)

                // 0 and 10000 mean that no bound is set, so the default text is shown.
                val finalMin = if (rangeHolder.minValue == 0f
                    || rangeHolder.minValue == 10000f
                ) {
                    null
                } else {
                    NumberFormats.formatNumber(MathUtils.roundToInt(rangeHolder.minValue))
                }
                // An unset bound shows the holder's default text. A set bound shows its rounded,
                // formatted number; for example, 2500.4 is rounded and then formatted.
                rangeHolder.minInput?.setText(finalMin ?: rangeHolder.minDefault)

                val finalMax = if (rangeHolder.maxValue == 0f
                    || rangeHolder.maxValue == 10000f
                ) {
                    null
                } else {
                    NumberFormats.formatNumber(MathUtils.roundToInt(rangeHolder.maxValue))
                }
                rangeHolder.maxInput?.setText(finalMax ?: rangeHolder.maxDefault)

                // Prices map onto the 0..200 bar by dividing by 50 and capping at 200. Worked
                // numbers: minValue 2500 gives 50, maxValue 12000 gives 240, which is capped to
                // 200, and the unset 10000 lands exactly at 200.
                val minValue = rangeHolder.minValue / 50f
                val minVal = if (minValue >= 200f) 200f else minValue
                val maxValue = rangeHolder.maxValue / 50f
                val maxVal = if (maxValue >= 200f) 200f else maxValue
                rangeHolder.seekBar?.setValues(minVal, maxVal)

                // Focus, text and click listeners are attached only after the setText calls above,
                // so filling in the initial text does not trigger the RangeInputWatcher instances.
                rangeHolder.minInput?.let { it.setOnFocusChangeListener(DigitsOnlyFocusListener(it, 0)) }
                rangeHolder.maxInput?.let { it.setOnFocusChangeListener(DigitsOnlyFocusListener(it, 1)) }
                rangeHolder.minInput?.addTextChangedListener(RangeInputWatcher(rangeHolder, 0))
                rangeHolder.maxInput?.addTextChangedListener(RangeInputWatcher(rangeHolder, 1))
                rangeHolder.minHolder?.setOnClickListener(FocusOnClickListener(rangeHolder, 0))
                rangeHolder.maxHolder?.setOnClickListener(FocusOnClickListener(rangeHolder, 1))
                // Kinds 0 and 1 of FocusOnClickListener serve the min and max holders, and kind 2
                // serves the reset text. Show-results gets rangeHolder together with its holder.
                rangeHolder.resetView?.setOnClickListener(FocusOnClickListener(rangeHolder, 2))
                rangeHolder.showResults?.setOnClickListener(MultiActionClickListener(9, rangeHolder, rangeHolder.holder))
                dialog.setOnDismissListener(DialogDismissListener(rangeHolder, 2))
                Unit
            }

            19 -> {
                (target as ComposableContent).render(
                    p1 as Composer?,
                    ComposerUtils.updateChangedFlags(1),
                )
                Unit
            }

            20 -> {
                val dispatcher = target as Dispatcher
                val changed = p1 as Set<*>
                val pendingChanges = dispatcher.pendingChanges
                // Adds the changed set to the pending changes and schedules a notification once they can be drained.
                while (true) {
                    // pendingChanges holds null, a single Set or a List of Sets. Worked cases:
                    // null becomes just changed, Set A becomes [A, changed], and List [A, B]
                    // becomes [A, B, changed]. Any other stored value raises a runtime error.
                    val old = pendingChanges.get()
                    val updated: Collection<*> = when (old) {
                        null -> changed
                        is Set<*> -> listOf(old, changed)
                        is List<*> -> old + listOf(changed)
                        else -> ComposeErrors.runtimeError("Unexpected notification")
                    }
                    // The compareAndSet is retried only while the reference still holds the same
                    // old object. Once another thread has replaced it, the outer loop rebuilds
                    // updated from the new value, so no other caller's set is lost.
                    do {
                        if (pendingChanges.compareAndSet(old, updated)) {
                            // A notification task, SwitchLambda(dispatcher, 19), is handed to
                            // onChangedExecutor only when drainChanges returns true. The branch
                            // then returns Unit whether or not the task was scheduled.
                            if (dispatcher.drainChanges()) {
                                dispatcher.onChangedExecutor.invoke(SwitchLambda(dispatcher, 19))
                            }
                            return Unit
                        }
                    } while (pendingChanges.get() === old)
                }
            }

            21 -> {
                val fragment = target as NotifyLeaseFragment
                val notificationItem = p1 as NotificationItem
                val notificationActions = p2 as NotificationActions
                (fragment.requireViewModel() as NotificationSettingsViewModel).updateNotificationSettings(
                    key = notificationItem.apiKey,
                    category = notificationItem.category?.copy(actions = notificationActions)
                        ?: NotificationCategory(notificationActions, null),
                )
                Unit
            }

            22 -> {
                // The DialogNavigator is rendered with the composer from p1 and the changed flags
                // from ComposerUtils.updateChangedFlags(1); p2 is not read.
                NavigatorHost.render(
                    target as DialogNavigator,
                    p1 as Composer?,
                    ComposerUtils.updateChangedFlags(1),
                )
                Unit
            }

            23 -> {
                // One fold step over the emitting context: p1 is the running count and p2 is the
                // next element. Each element is looked up by key in the collector's
                // collectContext.
                val flow = target as CheckedFlowCollector
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key

                val collectElement = flow.collectContext[key]
                if (key === JobContextKey.KEY) {
                    val collectJob = collectElement as CoroutineJob?
                    // Walks up from the emitting job through scoped coroutines until the collecting job is reached.
                    var emissionJob: CoroutineJob? = element as CoroutineJob
                    while (true) {
                        if (emissionJob == null) {
                            break
                        }
                        // The walk stops at the collecting job, at a job that is not a
                        // ScopedCoroutine, or when the parent handle yields null. Only scoped
                        // coroutines are passed through, via their PARENT_HANDLE link.
                        if (emissionJob === collectJob || emissionJob !is ScopedCoroutine) {
                            break
                        }
                        val parentHandle = JobStates.PARENT_HANDLE.get(emissionJob) as ChildLink?
                        emissionJob = parentHandle?.parent
                    }
                    if (emissionJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'",
                        )
                    }
                    // For the job key, the count grows only when the collector has a job. A
                    // mismatched job throws instead of counting.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Any other element that is not the identical object in collectContext resets
                    // the count to Int.MIN_VALUE. Later increments keep it far below zero; for
                    // example, three elements with a mismatch at the second give 1, then
                    // MIN_VALUE, then MIN_VALUE + 1.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }

            24 -> {
                val longRef = target as Ref.LongRef
                val change = p1 as PointerChange
                val receiver = p2 as LongValueHolder
                // The pointer change is consumed first, and then the holder's current value is
                // copied into longRef.element so the caller can read it after the gesture.
                change.consume()
                longRef.element = receiver.value
                Unit
            }

            25 -> {
                val scope = target as ScopedNode
                val oldMinPrice = p1 as Float
                val oldMaxPrice = p2 as Float
                // Launches a ScopedNodeUpdate carrying the old min and max prices in the node's
                // coroutineScope. Null context and start arguments and the flag 3 are passed
                // through. The branch returns true without waiting for the update.
                CoroutineLaunchers.launch(
                    scope.coroutineScope,
                    null,
                    null,
                    ScopedNodeUpdate(scope, oldMinPrice, oldMaxPrice, null),
                    3,
                )
                true
            }

            26 -> {
                val fragment = target as DetailsFragment
                val bundle = p2 as Bundle
                if (bundle.getBoolean("isReportSend")) {
                    (fragment.requireBinding() as FragmentDetailsBinding).reportListing.visibility = View.GONE
                }
                Unit
            }

            27 -> {
                val paymentFlowCollector = target as PaymentFlowCollector
                val size = p1 as PixelSize
                val maxHeight = (p2 as LayoutConstraints).maxHeight.toFloat()

                val anchorsBuilder = AnchorsBuilder()
                // o_2 is applied to a fresh AnchorsBuilder with the maximum height, the collector
                // and the measured size. The anchor map it fills becomes the new MapAnchors.
                o_2(maxHeight, paymentFlowCollector, size, 2).invoke(anchorsBuilder)
                val anchorMap = anchorsBuilder.anchorMap
                val anchors = MapAnchors(anchorMap)

                val sheetState = paymentFlowCollector.sheetState
                // hadAnchors is true when the sheet already had anchors from an earlier layout, so
                // an empty previous map marks the first layout.
                val hadAnchors = sheetState.anchors.anchorMap.size > 0
                var state = (sheetState.currentValueState as MutableObjectState).value as ErrorResult
                // Keeps the current value only on the first layout and while it is still anchored.
                if (hadAnchors || !anchorMap.containsKey(state)) {
                    // The state is rebuilt from the target value: Hidden stays Hidden. A
                    // half-expanded or expanded target prefers HalfExpanded when the new map has
                    // it, then Expanded, then falls back to Hidden. For example, target Expanded
                    // with anchors {Hidden, Expanded} gives Expanded.
                    state = when ((sheetState.targetValueState as ValueState).value as ErrorResult) {
                        ErrorResult.Hidden -> ErrorResult.Hidden

                        ErrorResult.HalfExpanded, ErrorResult.Expanded -> {
                            if (anchorMap.containsKey(ErrorResult.HalfExpanded)) {
                                ErrorResult.HalfExpanded
                            } else if (anchorMap.containsKey(ErrorResult.Expanded)) {
                                ErrorResult.Expanded
                            } else {
                                ErrorResult.Hidden
                            }
                        }
                    }
                }

                // Returns the new anchors paired with the chosen state, for the caller to apply to
                // the sheet.
                anchors to state
            }

        }
    }
}
