/*
 * Runs one deferred action, picked by [opcode], on three captured arguments cast to the types that
 * opcode needs, and returns the branch's last value. Opcodes 3 to 9 and 14 to 16 only cast and
 * pass their arguments to a library function and return its result. The other named branches count
 * down a shared counter, resume scroll requests, build view-model lookups, process certificate
 * chains, build a lazy-list item provider, or launch sheet and tooltip jobs. Any opcode without a
 * branch, such as 29 from the second constructor, runs the else branch, which swaps composer state
 * around a block.
 */
package app.async

import android.app.Application
import android.app.TaskStackBuilder
import android.content.Context
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.p0_2
import androidx.lifecycle.x1_2
import androidx.lifecycle.y1_2
import changes.ChangeBatch
import com.google.android.gms.common.api.internal.l0_2
import com.google.android.material.chip.Chip
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.extension.UIExtensionKt
import com.mobile.whitelabel.base.files.BaseFileViewFragment
import com.mobile.whitelabel.enums.MicrodepositTypes
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.mobile.whitelabel.models.notifications.NotificationActions
import com.mobile.whitelabel.models.notifications.NotificationItem
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.presentation.main.more.settings.payments.main.PaymentsMainFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionsFragment
import com.stripe.android.core.networking.DefaultStripeNetworkClient
import com.stripe.android.core.networking.StripeRequest
import com.stripe.android.financialconnections.features.common.AccountItemKt
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution
import com.stripe.android.financialconnections.model.PartnerAccount
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.CustomerStateHolder
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.uicore.utils.StateFlowsKt
import coroutines.Launcher
import coroutines.TaskScope
import dialogs.DialogManager
import dialogs.DialogManagerImpl
import app.dialog.actions.DialogType
import filters.FiltersStore
import flow.StateStream
import foundation.AnimationTarget
import foundation.Request
import foundation.ScrollIntoViewNode
import foundation.ScrollSpec
import foundation.SimpleCallback
import geometry.Bounds
import io.intercom.android.sdk.AppIdentityInjector
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.IntercomPushData
import java.io.File
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.NoSuchElementException
import jobs.TooltipJob
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import lambdas.PairLambda
import lambdas.TripleLambda
import lazy.IntervalContent
import lazy.ItemProvider
import lazy.ItemScope
import lazy.ListState
import material.LayoutInfo
import material.MaterialUtil
import material.SheetJob
import material.SheetState
import material.SheetValue
import material.TooltipHandle
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import payments.DeleteAction
import permission.PermissionRequest
import permissionflow.RequestPermissionAction
import reflect.TypeRef
import runtime.CompositionState
import runtime.ContentReference
import runtime.MutableValue
import runtime.SlotStore
import runtime.StateValue
import app.bridge2.ValueHolder
import scopes.ScopeLookup
import transactions.LeaseResetAction
import transactions.LeaseSelectedAction
import app.transaction.TransactionsViewModel
import ui.InputController
import ui.InputFocus
import units.DensityScope
import units.PackedSize
import vectors.ItemVector
import viewmodel.Extras
import dialogs.DialogType as DialogsDialogType

// Deferred action selected by [opcode] and run on the three captured arguments.
// Moved out of DispatchTask.kt unchanged (the class renamed): its library branches and the two
// constructors that build them, under obfuscated or stand-in names. No app code builds these
// opcodes; this file stays out of the build (duplicate of library code).
class DispatchTaskLibraryCopies(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val opcode: Int,
) : () -> Any? {

    /**
     * Opcode 20's branch expects the activity first, the type second and the store third, and this
     * constructor passes them in that order.
     */
    constructor(factory: y1_2, activity: BaseActivity, type: TypeRef, store: x1_2)
        : this(activity, type, store, 20)

    /**
     * Opcode 29 has no branch of its own, so these three arguments reach the else branch as
     * composer, changes and slots.
     */
    constructor(composer: CompositionState, changes: ChangeBatch, slots: SlotStore, reference: ContentReference) 
        : this(composer, changes, slots, 29)

    override fun invoke(): Any? {
        return when (opcode) {
            0 -> {
                val callback = firstArg as ResultCallback
                val broadcaster = secondArg as EventBroadcaster
                val generation = thirdArg as Ref.IntRef
                callback.onRemoved()
                // The counter drops by one only when bits 27 to 30 of its value, (current ushr 27)
                // and 0xf, equal the captured generation. With generation 2, the value 0x10000005
                // has those bits equal to 2 and becomes 0x10000004, while any other generation
                // writes the value back unchanged. The compareAndSet loop retries until its write
                // lands, so a concurrent change is not overwritten.
                val counter = broadcaster.pendingFrameCount
                val expected = generation.element
                var current: Int
                // Only count down while the registration's generation is still current
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == expected) current - 1 else current))
                Unit
            }

            // Opcodes 3 to 9 and 14 to 16 add no logic of their own. A wrong argument type shows
            // up as a ClassCastException at the cast.
            3 -> DefaultStripeNetworkClient.a(
                firstArg as DefaultStripeNetworkClient,
                secondArg as StripeRequest,
                thirdArg as File
            )

            4 -> AccountItemKt.c(
                firstArg as View,
                secondArg as (Any?) -> Unit,
                thirdArg as PartnerAccount
            )

            5 -> InstitutionPickerScreenKt.b(
                firstArg as TaskScope,
                secondArg as InputController,
                thirdArg as ListState
            )

            6 -> InstitutionPickerScreenKt.j(
                firstArg as InputFocus,
                secondArg as (Any?) -> Unit,
                thirdArg as FinancialConnectionsInstitution
            )

            7 -> DefaultPaymentMethodVerticalLayoutInteractor.Companion.a(
                firstArg as BaseSheetViewModel,
                secondArg as PaymentMethodMetadata,
                thirdArg as CustomerStateHolder
            )

            8 -> ManageScreenUIKt.d(
                firstArg as ValueHolder,
                secondArg as ManageScreenInteractor,
                thirdArg as DisplayableSavedPaymentMethod
            )

            9 -> StateFlowsKt.b(
                firstArg as (Any?, Any?) -> Any?,
                secondArg as StateStream,
                thirdArg as StateStream
            )

            14 -> AppIdentityInjector.c(
                firstArg as String,
                secondArg as AppIdentityInjector,
                thirdArg as Application
            )

            15 -> ConversationKebabKt.g(
                firstArg as (Any?) -> Unit,
                secondArg as HeaderMenuItem,
                thirdArg as (Any?) -> Unit
            )

            16 -> IntercomNotificationHandler.c(
                firstArg as Context,
                secondArg as IntercomPushData.DeepLinkPushData,
                thirdArg as TaskStackBuilder
            )

            17 -> {
                val node = firstArg as ScrollIntoViewNode
                val animationTarget = secondArg as AnimationTarget
                val spec = thirdArg as ScrollSpec
                val queue = node.requests
                // Resume every pending request, newest first, whose bounds are already visible
                while (true) {
                    val vector = queue.items as ItemVector
                    var size = vector.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val bounds = (vector.content[size] as Request).currentBounds.invoke() as Bounds?
                    if (if (bounds == null) false else !ScrollIntoViewNode.isFullyVisible(node, bounds, 0L, 0L, 3)) {
                        break
                    }
                    val pending = queue.items as ItemVector
                    val continuation = (pending.removeAt(pending.size - 1) as Request).continuation
                    continuation.resume(Unit)
                }
                // Focus tracking is turned off once the focused bounds are fully visible. Null
                // focused bounds leave it on.
                if (node.trackingFocus) {
                    val focused = node.focusedBounds.invoke() as Bounds?
                    if (focused != null && ScrollIntoViewNode.isFullyVisible(node, focused, 0L, 0L, 3)) {
                        node.trackingFocus = false
                    }
                }
                // The destination is computed from the spec on every run, after the queue is
                // processed, including when nothing was resumed.
                animationTarget.target = ScrollIntoViewNode.computeDestination(node, spec, 0L)
                Unit
            }

            // Opcodes 20 and 21 both call e_2.w with a type, a store, empty Extras and a scope
            // lookup. Opcode 20 takes the store from its third argument and the scope from the
            // activity. Opcode 21 takes the store from host.b's viewModelStore and the scope from
            // the fragment.
            20 -> {
                val activity = firstArg as ComponentActivity
                com.bumptech.glide.e_2.w(
                    secondArg as TypeRef,
                    thirdArg as x1_2,
                    Extras.EMPTY,
                    ScopeLookup.activityScope(activity)
                )
            }

            21 -> {
                val host = firstArg as com.stripe.android.paymentsheet.flowcontroller.b_2
                val fragment = secondArg as Fragment
                com.bumptech.glide.e_2.w(
                    thirdArg as TypeRef,
                    host.b.viewModelStore,
                    Extras.EMPTY,
                    ScopeLookup.fragmentScope(fragment)
                )
            }

            22 -> {
                val pinner = firstArg as CertificatePinner
                // Opcode 22 returns the chain as a list of X509Certificate. When pinner.b is set
                // and its a returns a non-null list for the hostname, that list replaces the
                // input; otherwise the input chain is kept. Any element that is not an
                // X509Certificate makes the map throw ClassCastException.
                var chain = secondArg as List<*>
                val hostname = thirdArg as String
                val cleaner = pinner.b
                if (cleaner != null) {
                    val cleaned = cleaner.a(hostname, chain)
                    if (cleaned != null) {
                        chain = cleaned
                    }
                }
                chain.map { it as X509Certificate }
            }

            23 -> {
                val pinner = firstArg as CertificatePinner
                val handshake = secondArg as Handshake
                val address = thirdArg as Address
                ConnectPlan.H0
                // Opcode 23 requires pinner.b to be set, and a null there throws
                // NullPointerException. It returns the result of calling a with address.i.d and
                // the chain from handshake.a().
                val cleaner = pinner.b!!
                val chain = handshake.a()
                cleaner.a(address.i.d, chain)
            }

            24 -> {
                val contentState = firstArg as StateValue
                val listState = secondArg as ListState
                val itemScope = thirdArg as ItemScope
                val content = contentState.value as IntervalContent
                // Opcode 24 reads the content and the nearest range at the moment it runs. The
                // ItemProvider is built with the key map that l0_2 derives from that range and
                // content.
                val keyIndexMap = l0_2(listState.scrollPosition.nearestRange.value as IntRange, content)
                ItemProvider(listState, content, itemScope, keyIndexMap)
            }

            25 -> {
                val sheetState = firstArg as SheetState
                val scope = secondArg as TaskScope
                val targetState = thirdArg as SheetState
                // Opcode 25 launches the SheetJob only when confirmValueChange accepts Expanded,
                // and returns true either way.
                if ((sheetState.anchoredState.confirmValueChange as (Any?) -> Any?).invoke(SheetValue.Expanded) as Boolean) {
                    Launcher.launch(scope, null, null, SheetJob(targetState, null, 6), 3)
                }
                true
            }

            26 -> {
                val layout = firstArg as LayoutInfo
                val density = secondArg as DensityScope
                val bounds: ValueHolder = thirdArg as MutableValue
                val size = MaterialUtil.packedSizeOf(layout)
                val width = density.convert(PackedSize.width(size))
                val height = density.convert(PackedSize.height(size))
                // Opcode 26 puts the raw bits of the converted width in the high 32 bits and the
                // height's, masked to 32 bits, in the low ones. Float values 1f and 2f give
                // 0x3F800000 and 0x40000000, packed as 0x3F80000040000000, and the stored bounds
                // are translated by that value.
                val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                (bounds.value as Bounds).translate(packed)
            }

            27 -> {
                val tooltip = firstArg as TooltipHandle
                val scope = secondArg as TaskScope
                val visible = thirdArg as MutableValue
                // Opcode 27 acts only while the tooltip is visible. It launches a TooltipJob and
                // clears the visible flag at once, without waiting for the job.
                if (tooltip.isVisible()) {
                    Launcher.launch(scope, null, null, TooltipJob(tooltip, null, 10), 3)
                    visible.value = false
                }
                Unit
            }

            else -> {
                val composer = firstArg as CompositionState
                val changes = secondArg as ChangeBatch
                val slots = thirdArg as SlotStore
                // The batch, slot store, counts, overrides and pending flag are each saved before
                // being replaced and restored in nested finally blocks in reverse order. The
                // composer and writer therefore end as they started even when the inner block
                // throws.
                val writer = composer.writer
                val savedBatch = writer.batch
                try {
                    writer.batch = changes
                    val savedSlots = composer.slotStore
                    val savedCounts = composer.counts
                    val savedOverrides = composer.overrides
                    composer.counts = null
                    composer.overrides = null
                    try {
                        composer.slotStore = slots
                        val savedPending = writer.pending
                        try {
                            writer.pending = false
                            // The guarded block always fails here
                            throw NullPointerException()
                        } finally {
                            writer.pending = savedPending
                        }
                    } finally {
                        composer.slotStore = savedSlots
                        composer.counts = savedCounts
                        composer.overrides = savedOverrides
                    }
                } finally {
                    writer.batch = savedBatch
                }
            }
        }
    }
}
