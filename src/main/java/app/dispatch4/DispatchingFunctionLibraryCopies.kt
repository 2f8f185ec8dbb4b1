/*
 * Works as a Function2 whose invoke casts target to the receiver type chosen by kind and applies
 * that branch to p1 and p2. Kinds 0, 3, 5, 7, 15, 19 and 21 return a value, and every other path
 * returns Unit. Kinds 12 and 13 share one scan over a WrappedObjectSet's metadata groups and
 * differ only in what a qualifying element triggers: kind 12 collects elements under a lock and
 * wakes an awaiter, while kind 13 forwards the whole set once. Kinds 14 and 20 run the same steps
 * for two chat screens. Nothing is stored between calls beyond target and kind.
 */
package app.dispatch4

import app.grid.FixedGridCells
import android.graphics.RectF
import app.adapter.MultiTypeAdapter
import app.analytics.AnalyticsTracker
import app.animation.SizeTransition
import app.application.pets.PetsEditCallback
import app.application.pets.PetsMediaCallback
import app.checks.throwIllegalState
import app.collection.MutableObjectSet
import app.coroutines.PendingContinuation
import app.coroutines.launchTask
import app.dialog.actions.DialogManagerImpl
import app.draggable.AnchorMap
import app.flow.ChangeChannel
import app.flow.ChangeSink
import app.geometry.Point2D
import app.graphics.toBoundsRect
import app.grid.layout.GridSizes
import app.material.DragTask
import app.dispatch4.SectionContentRenderer
import app.material.SheetDragController
import app.material.SheetPosition
import app.material.SheetStateHolder
import app.material.sheetSection
import app.messages.channels.ActionToChat
import app.messages.chats.ListOfChatsViewModel
import app.messages.maintenance.MaintenanceRequestsChatsViewModel
import app.navigation.fragment.navigatorOf
import app.places.MyPlacesViewModel
import app.pointer.PointerChange
import app.runtime.UnmatchedBranchException
import app.selection.RectMatcher
import app.snapshot.Composer
import app.snapshot.DisposableEntry
import app.snapshot.LoopState
import app.snapshot.ObservableState
import app.snapshot.RecomposeLoop
import app.snapshot.ScopeEntry
import app.snapshot.TrackedEntry
import app.snapshot.changedFlags
import app.state.StateRecordOwner
import app.state.StateSnapshot
import app.tenant.callbacks.ActionCallback
import app.tenant.callbacks.DeletePaymentAction
import app.text.TextFieldState
import app.textfield.RippleHelper
import app.textfield.TextFieldHelper
import app.textfield.renderTextField
import app.form.DialogContentLambda
import app.async.DispatchTask
import app.ui.units.DispatchTracker
import app.uicore.ContentAlignment
import app.uicore.ElementModifier
import app.units.Direction
import app.units.LayoutConstraints
import app.units.PackedOffset
import app.units.PackedSize
import app.units.ScreenDensity
import app.wrappers.WrappedObjectSet
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.extension.show
import com.mobile.whitelabel.databinding.FragmentAddressBinding
import com.mobile.whitelabel.databinding.FragmentCreationCardBinding
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.AvailableOnTypes
import com.mobile.whitelabel.enums.MicrodepositTypes
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.mobile.whitelabel.models.mr.AvailableOnLocal
import com.mobile.whitelabel.models.mr.TimeItem
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import com.mobile.whitelabel.presentation.main.application.sections.pets.edit.PetsEditFragment
import com.mobile.whitelabel.presentation.main.messages.channels.chats.ListOfChatsFragment
import com.mobile.whitelabel.presentation.main.messages.channels.maintenance.MaintenanceRequestsChatsFragment
import com.mobile.whitelabel.presentation.main.more.mr.create.CreateSecondMaintenanceRequestFragment
import com.mobile.whitelabel.presentation.main.more.search.places.MyPlacesFragment
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.CreationCardBottomSheet
import com.mobile.whitelabel.presentation.main.more.settings.payments.main.PaymentsMainFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.view.adapter.fragment.address.AddressBottomSheet
import com.stripe.android.core.model.Country
import com.stripe.android.core.model.CountryUtils
import com.stripe.android.customersheet.util.a
import com.stripe.android.model.PaymentMethod
import java.text.Collator
import kotlin.jvm.internal.Ref

// Kinds of DispatchingFunction moved out unchanged (the class renamed), with the (cells,
// arrangement) constructor of kind 7. 0, 2-7, 11-13, 15 and 22-24 copy library code (Compose UI
// alignment, bottom-sheet dragging and anchoring, lazy-grid columns, snapshot observers and the
// recomposer loop, Material ripple and text-field composables); 1, 8-10, 14 and 18-21 reach classes
// and members that exist nowhere in the tree (zipView, DialogManagerImpl, PetsEditCallback.codeIndex,
// AnalyticsTracker, MyPlacesViewModel.selection). No app caller passes them; this
// file stays out of the build.
class DispatchingFunctionLibraryCopies(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Keeps only arrangement as target with kind 7, and cells is not stored. Branch 7 then always
     * splits the width into three columns.
     */
    constructor(cells: FixedGridCells, arrangement: GridArrangement) : this(arrangement, 7)



    /**
     * Covers casts such as Function0<*> in kind 10.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds with no branch, such as 16, 17 or anything above 24, fall through to the final
        // return Unit.
        when (kind) {
            0 -> {
                val receiver = target as ContentAlignment
                val space = p1 as PackedSize
                val direction = p2 as Direction
                // Kind 0 aligns a zero size inside the given space and returns the resulting
                // offset.
                val offset = receiver.align(0L, space.packed, direction)
                return PackedOffset(offset)
            }
            1 -> {
                val receiver = target as CreationCardBottomSheet
                val address = p1 as String?
                val info = p2 as AddressInfo?
                (receiver.requireBinding() as FragmentCreationCardBinding).billingAddress.billingAddress.setText(address)
                // Kind 1 sets the billing address text both before and after storing the info, and
                // the zip view takes the info's zip.
                receiver.addressInfo = info
                (receiver.requireBinding() as FragmentCreationCardBinding).billingAddress.billingAddress.setText(address)
                (receiver.requireBinding() as FragmentCreationCardBinding).billingAddress.zipView.text = info?.zip
                return Unit
            }
            2 -> {
                val receiver = target as SheetDragController
                p1 as PointerChange
                val offset = p2 as Point2D
                // Kind 2 launches the drag in the controller's scope with the offset; the pointer
                // change is only type-checked.
                launchTask(receiver.launchScope(), null, null, DragTask(receiver, offset, null, 0), 3)
                return Unit
            }
            3 -> {
                val receiver = target as SizeTransition
                p1 as PackedSize
                p2 as PackedSize
                // Kind 3 returns the receiver whatever the two sizes are. The casts only make
                // wrong argument types throw.
                return receiver
            }
            4 -> {
                val receiver = target as SectionContentRenderer
                val composer = p1 as Composer
                p2 as Int
                // Renders the receiver's content with the changed flags made from 1.
                receiver.Content(composer, changedFlags(1))
                return Unit
            }
            5 -> {
                val receiver = target as SheetStateHolder
                val size = p1 as PackedSize
                // Kind 5 places Hidden at the full max height. PartiallyExpanded goes at half that
                // height when the sheet is taller than half and skipPartial is false, and Expanded
                // goes at height minus sheet height, at least 0, when the sheet height is nonzero.
                val height = (p2 as LayoutConstraints).maxHeight.toFloat()
                val anchors = LinkedHashMap<SheetPosition, Float>()
                var initial = SheetPosition.Hidden
                anchors[SheetPosition.Hidden] = height
                if ((size.packed and 0xffffffffL).toInt() > height / 2 && !receiver.skipPartial) {
                    anchors[SheetPosition.PartiallyExpanded] = height / 2.0f
                }
                // For example, a max height of 1000 with a sheet of 700 gives Hidden 1000,
                // PartiallyExpanded 500 and Expanded 300. A sheet of 300 gives Hidden 1000 and
                // Expanded 700, with no partial anchor.
                val sheetHeight = (size.packed and 0xffffffffL).toInt()
                if (sheetHeight != 0) {
                    anchors[SheetPosition.Expanded] = Math.max(0.0f, height - sheetHeight)
                }
                val anchorMap = AnchorMap(anchors)
                // The initial position follows the current one. Ordinal 0 keeps Hidden, and
                // ordinal 1 moves to Expanded if present. Ordinal 2 prefers PartiallyExpanded,
                // then Expanded, and otherwise stays Hidden, while any other ordinal throws.
                val ordinal = ((receiver.anchoredState.currentValue as ObservableState).value as SheetPosition).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw UnmatchedBranchException(0)
                        }
                        if (anchors.containsKey(SheetPosition.PartiallyExpanded)) {
                            initial = SheetPosition.PartiallyExpanded
                        } else if (anchors.containsKey(SheetPosition.Expanded)) {
                            initial = SheetPosition.Expanded
                        }
                    } else if (anchors.containsKey(SheetPosition.Expanded)) {
                        initial = SheetPosition.Expanded
                    }
                }
                return Pair(anchorMap, initial)
            }
            6 -> {
                val receiver = target as ElementModifier
                val composer = p1 as Composer
                p2 as Int
                sheetSection(receiver, composer, changedFlags(7))
                return Unit
            }
            7 -> {
                val receiver = target as GridArrangement
                val density = p1 as ScreenDensity
                val constraints = p2 as LayoutConstraints
                // An unbounded width cannot be split into columns, so it fails early.
                if (constraints.maxWidth == Int.MAX_VALUE) {
                    throwIllegalState("LazyVerticalGrid's width should be bound by parent.")
                }
                val totalWidth = constraints.maxWidth
                // Two spacings are taken out for the gaps between three columns. The pixels left
                // over from the division go one each to the leftmost columns.
                val available = totalWidth - density.roundToPixels(receiver.spacing) * 2
                val cellWidth = available / 3
                val remainder = available % 3
                val widths = ArrayList<Int>(3)
                for (column in 0 until 3) {
                    // For example, a width of 1001 with a spacing of 8 px leaves 985, which gives
                    // 328 with remainder 1, so the widths are [329, 328, 328].
                    widths.add((if (column < remainder) 1 else 0) + cellWidth)
                }
                val sizes = widths.toIntArray()
                val positions = IntArray(sizes.size)
                // Positions are always arranged left to right and filled in place.
                receiver.arrange(density, totalWidth, sizes, Direction.Ltr, positions)
                return GridSizes(23, sizes, positions)
            }
            8 -> {
                val receiver = target as PaymentsMainFragment
                val payment = p1 as Payment
                val types = p2 as MicrodepositTypes?
                payment.id
                // Kind 8 builds the unverified and delete actions and shows them through the
                // dialog, which must be a DialogManagerImpl.
                val dialog = receiver.dialog
                val onClickUnverified = DispatchTask(receiver, payment, types, 28)
                val onClickDelete = DeletePaymentAction(receiver, payment, 0)
                val manager = dialog as DialogManagerImpl
                manager.showSheet(DispatchTask(manager, onClickUnverified, onClickDelete, 11))
                return Unit
            }
            9 -> {
                val receiver = target as AddressBottomSheet
                val address = p1 as String?
                val info = p2 as AddressInfo?
                (receiver.requireBinding() as FragmentAddressBinding).billingAddress.billingAddress.setText(address)
                receiver.addressInfo = info
                (receiver.requireBinding() as FragmentAddressBinding).billingAddress.billingAddress.setText(address)
                (receiver.requireBinding() as FragmentAddressBinding).billingAddress.zipView.text = info?.zip
                return Unit
            }
            10 -> {
                val receiver = target as PetsEditFragment
                val index = p1 as Int
                val onDelete = p2 as Function0<*>?
                val deleteAction = if (onDelete != null) PetsMediaCallback(onDelete, 0) else null
                receiver.dialog.showPhotoActions(PetsEditCallback(receiver, index, 0), deleteAction)
                return Unit
            }
            11 -> {
                val receiver = target as DispatchTracker
                p1 as Int
                // The three checks are independent, so one entry can be collected, recorded and
                // disposed in a single call. pendingSet is created on first use.
                if (p2 is TrackedEntry) {
                    var pending = receiver.pendingSet
                    if (pending == null) {
                        pending = MutableObjectSet()
                        receiver.pendingSet = pending
                    }
                    pending.include(p2)
                    receiver.entries.append(p2)
                }
                if (p2 is ScopeEntry) {
                    receiver.record(p2)
                }
                if (p2 is DisposableEntry) {
                    p2.dispose()
                }
                return Unit
            }
            12 -> {
                val receiver = target as RecomposeLoop
                val changed = p1 as Set<*>
                p2 as StateSnapshot
                var continuation: PendingContinuation? = null
                // Kind 12 collects changed objects only while the loop state is at least Idle. A
                // StateRecordOwner is collected only when it has read kind 1.
                synchronized(receiver.stateLock) {
                    if ((receiver.stateFlow.value as LoopState) >= LoopState.Idle) {
                        val pending = receiver.changedObjects
                        if (changed is WrappedObjectSet) {
                            val objectSet = changed.backing
                            val elements = objectSet.elements
                            val metadata = objectSet.metadata
                            // The last metadata word is not scanned. For example, three words give
                            // groups 0 and 1.
                            val lastGroup = metadata.size - 2
                            if (lastGroup >= 0) {
                                var group = 0
                                // Scans the metadata groups, eight slots each, for occupied slots.
                                while (true) {
                                    var slots = metadata[group]
                                    // A group whose bit test equals the mask is skipped whole.
                                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // Earlier groups give 8 slots, but when group equals
                                        // lastGroup the expression gives 1 and so 7 slots, after
                                        // which the scan stops.
                                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                        for (slot in 0 until slotCount) {
                                            if ((slots and 0xffL) < 0x80L) {
                                                // The element index is the group times 8 plus the
                                                // slot. Shifting by 8 on each slot brings the next
                                                // slot's byte into the low bits.
                                                val element = elements[(group shl 3) + slot]
                                                if (element !is StateRecordOwner || element.hasReadKind(1)) {
                                                    pending.add(element)
                                                }
                                            }
                                            slots = slots shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is StateRecordOwner && !element.hasReadKind(1)) {
                                    continue
                                }
                                pending.add(element)
                            }
                        }
                        // The awaiter is taken inside the lock and resumed after it, so the
                        // continuation never runs while stateLock is held.
                        continuation = receiver.takeAwaiter()
                    }
                }
                continuation?.resumeWith(Result.success(Unit))
                return Unit
            }
            13 -> {
                val receiver: ChangeSink = target as ChangeChannel
                val changed = p1 as Set<*>
                p2 as StateSnapshot
                if (changed is WrappedObjectSet) {
                    val objectSet = changed.backing
                    val elements = objectSet.elements
                    val metadata = objectSet.metadata
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        // Scans the metadata groups, eight slots each, for occupied slots.
                        while (true) {
                            var slots = metadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 0x80L) {
                                        val element = elements[(group shl 3) + slot]
                                        if (element !is StateRecordOwner || element.hasReadKind(4)) {
                                            // Kind 13 offers the whole changed set as soon as one
                                            // element has read kind 4 (or is not a
                                            // StateRecordOwner), and then stops scanning.
                                            receiver.offerChanges(changed)
                                            return Unit
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    return Unit
                }
                // Sets that are not wrapped are tested with any, so an empty set offers nothing.
                if (changed.any { it !is StateRecordOwner || it.hasReadKind(4) }) {
                    receiver.offerChanges(changed)
                }
                return Unit
            }
            14 -> {
                val receiver = target as ListOfChatsFragment
                val setup = p1 as ChatDataSetup
                val markRead = p2 as Boolean
                // Analytics are logged only when markRead is true, but navigation to the chat
                // always happens. Kind 20 repeats these steps for its own fragment.
                if (markRead) {
                    val viewModel = receiver.requireViewModel() as ListOfChatsViewModel
                    val threadId = setup.threadId
                    val analytics: AnalyticsTracker = viewModel.analytics
                    analytics.logEvent(AnalyticsEventNames.TENANT_MESSAGE_READ, mapOf(Pair("threadId", threadId.toString())))
                }
                navigatorOf(receiver).navigate(ActionToChat(setup))
                return Unit
            }
            15 -> {
                val receiver = target as RectMatcher
                val first = (p1 as RectF).toBoundsRect()
                val second = (p2 as RectF).toBoundsRect()
                // Mode 10 tests whether the two rects overlap. Any other mode tests whether the
                // second rect contains the first one's centre.
                val result = when (receiver.mode) {
                    10 -> first.overlaps(second)
                    else -> second.contains(first.center())
                }
                return result
            }
            18 -> {
                val receiver = target as MyPlacesFragment
                val index = p1 as Int
                val value = p2 as Int
                (receiver.requireViewModel() as MyPlacesViewModel).selection.select(index, value)
                return Unit
            }
            19 -> {
                // Kind 19 returns whatever CountryUtils.b gives for the collator and the two
                // countries.
                return CountryUtils.b(target as Collator, p1 as Country, p2 as Country)
            }
            20 -> {
                val receiver = target as MaintenanceRequestsChatsFragment
                val setup = p1 as ChatDataSetup
                val markRead = p2 as Boolean
                if (markRead) {
                    val viewModel = receiver.requireViewModel() as MaintenanceRequestsChatsViewModel
                    val threadId = setup.threadId
                    val analytics: AnalyticsTracker = viewModel.analytics
                    analytics.logEvent(AnalyticsEventNames.TENANT_MESSAGE_READ, mapOf(Pair("threadId", threadId.toString())))
                }
                navigatorOf(receiver).navigate(ActionToChat(setup))
                return Unit
            }
            21 -> {
                // Kind 21 returns whatever a gives for the three payment methods.
                return a(target as PaymentMethod, p1 as PaymentMethod, p2 as PaymentMethod)
            }
            22 -> {
                val receiver = target as TextFieldState
                val composer = p1 as Composer
                p2 as Int
                // Kind 22 renders the text field for the receiver, and the incoming Int is only
                // type-checked.
                renderTextField(receiver, composer, changedFlags(1))
                return Unit
            }
            23 -> {
                val receiver = target as RippleHelper
                p1 as PointerChange
                // Kind 23 updates the ripple with the point's packed value; the pointer change is
                // only type-checked.
                receiver.update((p2 as Point2D).packed)
                return Unit
            }
            24 -> {
                val receiver = target as TextFieldHelper
                val composer = p1 as Composer
                p2 as Int
                // Kind 24 renders the helper's content with the changed flags made from 1.
                receiver.content(composer, changedFlags(1))
                return Unit
            }
        }
        // Every branch without its own return, and every unlisted kind, ends here with Unit.
        return Unit
    }
}
