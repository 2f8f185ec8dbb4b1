/*
 * Runs one of several single-argument callbacks chosen by id, with first and second fixed at
 * construction and p1 supplied on each call. The callbacks are: a survey answer update, removal of
 * an entry, drag handling that either turns a packed two-axis offset into a signed delta along one
 * axis or sends the offset down a channel, flushing a pending delta, accessibility actions for a
 * modal sheet, drawing a ring with an optional inner dot, and combining window insets. Every id
 * but 5 returns Unit; an id with no branch throws IllegalArgumentException.
 */
package app.sydetix.search

import app.adapter.DelegateHolder
import app.anchors.SwipeTarget
import app.application.occupants.OccupantsListHandler
import app.attachments.AttachmentHeaderBinder
import app.binding.BindCallback
import app.changepassword.PasswordCurrentProperty
import app.clicks.ItemClickListener
import app.collection.EntryVector
import app.color.ColorValue
import app.common.ClickAction
import app.dialog.actions.DialogHolder2
import app.draw.FillStyle
import app.draw.PaintScope
import app.draw.StrokeStyle
import app.entries.RemovableEntry
import app.geometry.PackedOffset
import app.gestures.DragChannel
import app.gestures.DragDefaults
import app.gestures.DragMotion
import app.gestures.DragNode
import app.gestures.DragNodeConfig
import app.gestures.LongValueHolder
import app.coroutines3.OrientationType
import app.bridge.TaggedWrapper
import app.layout.CombinedInsets
import app.layout.PaymentMenuHandler
import app.layout.WindowInsetsLike
import app.listeners.CheckedChangeCallback
import app.listing.ItemAction
import app.navigation.compose.SuspendTask
import app.notify.main.CategoryUpdater
import app.notify.main.NotifyMainHandler
import app.occupants.OccupantActions
import app.payments.PaymentActions
import app.pdf.SwitchFunction3
import app.rent.LeaseLabelFunction
import app.reporting.PastHistoryToggleListener
import app.semantics.ActionEntry
import app.semantics.SemanticsActions
import app.semantics.SemanticsConfig
import app.semantics.SemanticsProperties
import app.sheets.CircleDimensions
import checkout2.ClickDispatcher
import app.sheets.InsetsHolder
import app.sheets.ModalSheet
import app.sheets.SheetAction
import app.sheets.SheetPosition
import app.sheets.SwipeHost
import app.state.FloatValueHolder
import app.state.ReadableState
import app.state.StateValue
import app.swipe.SwipeState
import app.table.InfoRow
import app.text.PhoneFormat
import app.units.Dimension
import lease.ui.EmailBinder
import lease.ui.PhoneBinder
import com.mobile.whitelabel.base.extension.getOrigin
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.databinding.FragmentTellaRioSetupPastBinding
import com.mobile.whitelabel.databinding.ItemCategoryAttachmentDocumentBinding
import com.mobile.whitelabel.databinding.ItemCategoryAttachmentUploadBinding
import com.mobile.whitelabel.databinding.ItemLeaseDetailsRoommateAndDependantBinding
import com.mobile.whitelabel.databinding.ItemNotificationToggleBinding
import com.mobile.whitelabel.databinding.ItemPaymentBinding
import com.mobile.whitelabel.databinding.ItemPaymentUnverifiedBinding
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.RowValue
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.details.DetailsListing
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.notifications.SectionItem
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.AdditionalOccupantsListFragment
import com.mobile.whitelabel.presentation.main.applications.ApplicationsFragment
import com.mobile.whitelabel.presentation.main.details.main.DetailsFragment
import com.mobile.whitelabel.presentation.main.home.auth.recurring.RecurringFragment
import com.mobile.whitelabel.presentation.main.more.pb.search.SearchSydeTixFragment
import com.mobile.whitelabel.presentation.main.more.settings.password.change.ChangePasswordFragment
import com.mobile.whitelabel.presentation.main.more.settings.password.create.CreatePasswordFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionsFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.setup.TellaRioSetupPastFragment
import com.tenantcloud.tenant.R
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.choice.ItemBindAction
import io.intercom.android.sdk.survey.ui.questiontype.choice.updateAnswerText
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Library code (Intercom survey, Compose collections, gestures, modal sheet semantics, drawing and
 * insets internals: ids 5-9 and 11-13) that was merged into CallbackDispatcher, moved here
 * unchanged; the app builds CallbackDispatcher's other ids. A copy of library internals: it stays
 * out of the build.
 *
 * One Function1 whose behaviour is picked by id. The types of first and second depend on id, and a
 * mismatched pair fails with ClassCastException only when invoked, not when constructed.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcherLibraryCopies(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    /**
     * The when is used as a statement. Each branch falls through to the shared return of Unit
     * unless it returns or throws on its own.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            // Returns immediately with updateAnswerText's result, built from the answer, its
            // change callback and the typed text p1. This is the only id that skips the final
            // Unit.
            5 -> {
                return updateAnswerText(first as Answer, second as (Answer) -> Unit, p1 as String)
            }

            // Removes the wrapper from the entry's vector of entries; p1 is ignored.
            6 -> {
                val entry = first as RemovableEntry
                val wrapper = second as TaggedWrapper
                (entry.entries as EntryVector).remove(wrapper)
            }

            // Turns a drag motion into a delta along the node's axis and routes it by the
            // dispatcher's selector. Selector 0 clamps the delta and writes it as the swipe host's
            // offset; any other selector settles the delta and applies the result to the swipe
            // target.
            7 -> {
                val callback = first as ClickDispatcher
                val node = second as DragNode
                val amount = (p1 as DragMotion).amount
                val adjusted: Long
                // A reversed node scales both packed components by -1, so a drag of (8, 3) becomes
                // (-8, -3) before an axis is chosen.
                if (node.reverseDirection) {
                    adjusted = PackedOffset.times(amount, -1.0f)
                } else {
                    adjusted = PackedOffset.times(amount, 1.0f)
                }
                // A horizontal node reads the float in the high 32 bits, so (-8, -3) yields -8; a
                // vertical node reads the low 32 bits and yields -3.
                val orientation = node.orientation
                val defaultStart = DragDefaults.noOp
                // Keep only the component along the drag axis (low bits hold y, high bits hold x)
                val delta = Float.fromBits(
                    (if (orientation == OrientationType.Vertical) adjusted and 0xffffffffL else adjusted shr 32).toInt()
                )
                when (callback.selector) {
                    0 -> {
                        val state = callback.state as SwipeState
                        val host = state.target as SwipeHost
                        // The host gets the clamped delta rather than the raw one, and its
                        // velocity is reset to 0 at the same time.
                        val consumed = state.clampDelta(delta)
                        val hostState = host.state
                        (hostState.offset as FloatValueHolder).set(consumed)
                        (hostState.velocity as FloatValueHolder).set(0.0f)
                    }

                    else -> {
                        val state = callback.state as SwipeState
                        // settle receives the raw delta, and its result is what gets applied to
                        // the target.
                        SwipeTarget.apply(state.target as SwipeTarget, state.settle(delta))
                    }
                }
            }

            // Forwards a drag motion to the channel. The packed amount goes through
            // PackedOffset.copy with 1 for a horizontal node and 2 otherwise, and is then
            // multiplied by -1 when the motion is inverted.
            8 -> {
                val channel = first as DragChannel
                val config = second as DragNodeConfig
                val motion = p1 as DragMotion
                val sign = if (!motion.inverted) 1.0f else -1.0f
                val amount = motion.amount
                channel.send(
                    1,
                    PackedOffset.times(
                        if (config.orientation == OrientationType.Horizontal) PackedOffset.copy(amount, 0.0f, 0.0f, 1)
                        else PackedOffset.copy(amount, 0.0f, 0.0f, 2),
                        sign
                    )
                )
            }

            9 -> {
                val holder = first as LongValueHolder
                val function = second as Function1<Any?, Any?>
                // The pending delta is read and zeroed before the function runs, so each amount is
                // delivered once, and anything added to pendingDelta during or after the call
                // waits for the next flush.
                val pending = holder.pendingDelta
                holder.pendingDelta = 0.0f
                function.invoke(pending)
            }

            // Fills the sheet's accessibility semantics only while the sheet is visible: dismiss
            // always, then expand when it sits at HalfExpanded, or collapse when it is elsewhere
            // and a HalfExpanded anchor exists. A hidden sheet gets no actions. Each action is a
            // SheetAction on the same sheet and scope, told apart by its code 0, 1 or 2.
            11 -> {
                val sheet = first as ModalSheet
                val swipeState = sheet.swipeState
                val scope = second as CoroutineScope
                val semantics = p1 as SemanticsConfig
                if (sheet.isVisible()) {
                    val dismissAction = SheetAction(sheet, scope, 0)
                    val semanticsKeys = SemanticsProperties.keys
                    semantics.set(SemanticsActions.dismiss, ActionEntry(null, dismissAction))
                    val current = (swipeState.current as StateValue).value
                    val halfExpanded = SheetPosition.HalfExpanded
                    if (current == halfExpanded) {
                        val expandAction = SheetAction(sheet, scope, 1)
                        semantics.set(SemanticsActions.expand, ActionEntry(null, expandAction))
                    } else if (swipeState.anchors().positions.containsKey(halfExpanded)) {
                        val collapseAction = SheetAction(sheet, scope, 2)
                        semantics.set(SemanticsActions.collapse, ActionEntry(null, collapseAction))
                    }
                }
            }

            // Draws a ring in the colour state's colour and, while the dot state's size is
            // positive, a filled dot of the same colour. Both states are read at draw time, so
            // each redraw picks up their current values.
            12 -> {
                val colorState = first as ReadableState
                val dotState = second as ReadableState
                val scope = p1 as PaintScope
                val strokeWidth = scope.toPx(CircleDimensions.strokeWidth)
                val color = (colorState.value as ColorValue).packed
                val radius = scope.toPx(CircleDimensions.radius)
                // The ring is traced at the radius minus half the stroke, so its outer edge lands
                // on the radius: with a 12 px radius and a 2 px stroke, the circle is traced at 11
                // px and the stroke covers 10 to 12 px.
                val halfStroke = strokeWidth / 2
                PaintScope.drawCircle(
                    scope, color, radius - halfStroke, 0L, StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 0, 108
                )
                // Inner dot is drawn only while its radius is positive
                if (Dimension.compare((dotState.value as Dimension).value, 0.0f) > 0) {
                    // The dot's radius is also reduced by half the ring's stroke, so a dot size
                    // that converts to 4 px, with a 2 px stroke, is drawn with a 3 px radius.
                    PaintScope.drawCircle(
                        scope, (colorState.value as ColorValue).packed,
                        scope.toPx((dotState.value as Dimension).value) - halfStroke, 0L, FillStyle, 0, 108
                    )
                }
            }

            // Builds a new CombinedInsets on every call, from the insets fixed at construction and
            // the insets p1 passed now. It replaces the holder's previous state value.
            13 -> {
                val holder = first as InsetsHolder
                val insets = second as WindowInsetsLike
                val other = p1 as WindowInsetsLike
                val combined = CombinedInsets(insets, other)
                holder.state.value = combined
            }

            else -> throw IllegalArgumentException("Unknown kind " + id)
        }
        // This is the shared result for every branch that neither returned nor threw.
        return Unit
    }
}
