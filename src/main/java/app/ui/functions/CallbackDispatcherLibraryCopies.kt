// CallbackDispatcher's selectors 0 to 10 and its last branch, moved here unchanged: they copy
// library code (Compose text menus, the payment sheet's embedded helpers and card widgets, paging
// hints). They stay out of the build.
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
 * A two-argument callback whose behavior is picked by selector. Each branch casts target to a
 * different type, so a selector paired with the wrong target fails with ClassCastException at that
 * cast. Branches 0 to 2 take p1 as the composer and ignore p2; the other branches use both
 * arguments.
 */
class CallbackDispatcherLibraryCopies(@JvmField val target: Any?, @JvmField val selector: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Selectors 0 to 10 are matched exactly. Any other value, including negatives, reaches the
        // paging-hint branch, which expects a PagingEvent target and two LoadHint arguments.
        return when (selector) {
            0 -> {
                val item = target as TextContextMenuItem
                // The cast of p1 comes before startReplaceGroup, so a p1 that is not a
                // RecordingComposer fails before any group is opened and the composer is left
                // untouched.
                val composer = p1 as RecordingComposer
                // The start and end group calls bracket the read on every path, so the composer's
                // groups stay balanced.
                composer.startReplaceGroup(666084174)
                val label = item.label
                composer.endGroup(false)
                // The label is returned as the item holds it, with no conversion, while branches 1
                // and 2 turn their text into a String first.
                label
            }

            1 -> {
                val classification = target as TextClassification
                val composer = p1 as RecordingComposer
                // Each of branches 0 to 2 passes its own fixed key to startReplaceGroup, so the
                // three reads form separate groups in the composer.
                composer.startReplaceGroup(950061013)
                // The label is read as nullable CharSequence, which is why the next step's
                // toString is called on a possibly null value.
                val label: CharSequence? = classification.getLabel()
                // A null label becomes the text "null".
                val text = label.toString()
                composer.endGroup(false)
                text
            }

            2 -> {
                val action = target as RemoteAction
                val composer = p1 as RecordingComposer
                composer.startReplaceGroup(-1376593684)
                // The title goes straight into toString with no null handling, unlike the label in
                // branch 1.
                val text = action.getTitle().toString()
                composer.endGroup(false)
                text
            }

            // Branches 3 to 10 only forward their arguments. Casts to non-null types such as
            // Boolean fail on null.
            3 -> DefaultEmbeddedContentHelper.l(
                target as DefaultEmbeddedContentHelper,
                p1 as PaymentSelection?,
                p2 as Boolean,
            )

            // Here target is the PaymentMethodMetadata itself rather than a helper instance, and
            // it is passed as the first argument of DefaultEmbeddedWalletsHelper.b.
            4 -> DefaultEmbeddedWalletsHelper.b(
                target as PaymentMethodMetadata,
                p1 as Boolean,
                p2 as String?,
            )

            // The cast to List<Nothing> is unchecked for its element type, so wrong elements are
            // not caught here, only when the list is read.
            5 -> DefaultManageScreenInteractor.a(
                target as DefaultManageScreenInteractor,
                p1 as List<Nothing>,
                p2 as String?,
            )

            // The list may hold null entries, and the selected PaymentMethod in p2 may be null
            // too; both go on unchanged.
            6 -> DefaultPaymentMethodVerticalLayoutInteractor.b(
                target as DefaultPaymentMethodVerticalLayoutInteractor,
                p1 as List<PaymentMethod?>,
                p2 as PaymentMethod?,
            )

            // Branches 7 to 10 share one shape: a card view, the LifecycleOwner in p1 and the
            // CardWidgetViewModel in p2 are handed to that view's static method, and its result is
            // returned.
            7 -> CardFormView.b(
                target as CardFormView,
                p1 as LifecycleOwner,
                p2 as CardWidgetViewModel,
            )

            8 -> CardInputWidget.k(
                target as CardInputWidget,
                p1 as LifecycleOwner,
                p2 as CardWidgetViewModel,
            )

            9 -> CardMultilineWidget.o(
                target as CardMultilineWidget,
                p1 as LifecycleOwner,
                p2 as CardWidgetViewModel,
            )

            10 -> CardNumberEditText.d(
                target as CardNumberEditText,
                p1 as LifecycleOwner,
                p2 as CardWidgetViewModel,
            )

            else -> {
                // Each hint is checked and updated on its own, so one event can replace both the
                // prepend and the append hint.
                val lastEvent = target as PagingEvent
                // Both hints are cast before either is checked, so a p2 that is not a LoadHint
                // fails before the prepend hint is changed.
                val prependHint = p1 as LoadHint
                val appendHint = p2 as LoadHint
                // shouldReplace weighs the new event against the hint's current event for one load
                // type. Prepend is handled first, then append, so a listener on the prepend
                // updates runs before the append hint is touched.
                if (FlowOperators.shouldReplace(lastEvent, prependHint.current, LoadType.PREPEND)) {
                    prependHint.current = lastEvent
                    // current is updated before the event is passed on, so a reader reached
                    // through updates sees the new value.
                    prependHint.updates.accept(lastEvent)
                }
                if (FlowOperators.shouldReplace(lastEvent, appendHint.current, LoadType.APPEND)) {
                    appendHint.current = lastEvent
                    appendHint.updates.accept(lastEvent)
                }
                // Unit is returned whether zero, one or both hints were replaced, so the caller
                // cannot tell from the result which ones changed.
                Unit
            }
        }
    }
}
