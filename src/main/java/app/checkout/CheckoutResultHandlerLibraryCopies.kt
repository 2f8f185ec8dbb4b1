/*
 * Implements a one-argument callable whose behaviour is fixed at construction by an integer kind
 * and whose bound receiver is cast to a different type for each kind. Each call passes its
 * argument through invokeLibraryKinds, which casts the argument and receiver and then either runs
 * a side effect and returns Unit or returns a computed value. The side effects include showing a
 * context menu, starting or stopping interaction tracking, opening a deep link and sending table
 * invalidations to observers; the computed values include separator-row checks, symbol lookups and
 * an identifier-character test. One kind turns hardware key events into typed text or editor
 * commands through handleKeyEvent and returns whether the event was consumed.
 */
package app.checkout

// The library-copy part of CheckoutResultHandler, moved here verbatim: the Compose foundation
// internals (text-field key handling, context menu, interaction tracking, pointer filters) that
// the first commit merged into the checkout result handler. It stays out of the build.
import android.net.Uri
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.actions.DeferredAction
import app.collections.SlotSet
import ui.input.ContextMenuNode
import app.contextmenu.ContextMenuRequest
import app.contextmenu.ShowContextMenuTask
import app.contextmenu.provider.ContextMenuKeys
import app.contextmenu.provider.ContextMenuProvider
import app.coroutines.CompletionJob
import app.coroutines.CoroutineLauncher
import app.dialog.actions.DialogType
import app.focus.EmitInteractionTask
import app.focus.InteractionTrackingNode
import app.geometry.PackedOffset
import app.functions2.IdentifierCharCheck
import app.functions2.IdentifierCharPredicate
import app.interaction.InteractionEvent
import app.input.KeyCodes
import app.input.KeyEventWrapper
import app.keyinput.KeyEvents
import app.keymapping.KeyCommandMapping
import app.messages.MessagesAdapter
import app.node.NodeLocals
import app.observe.ObservationHost
import app.reflect.descriptors.DeserializedClass
import app.reflect.descriptors.DeserializedClassMember
import app.reflect.name.SymbolName
import app.reflect.parsing.NameParser
import app.reflect.proto.ProtoClass
import app.reflect.proto.ProtoResolver
import app.reflect.refs.ClassRef
import app.reflect.scopes.DeserializedScope
import app.chat.coroutines.TableInvalidationTracker
import app.services.startup.StringFormatter
import app.functions.TextRange
import app.payments.binding.TextEditSession
import app.textfield.ContentPipeline
import app.textfield.EditorCommand
import app.textfield.KeyMappings
import app.textinput.CommitTextCommand
import com.mobile.whitelabel.base.config.Config
import com.mobile.whitelabel.base.extension.centsToValue
import com.mobile.whitelabel.base.extension.toTwoDigitsFormat
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.checkout.CardTypes
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.messages.ui.MessageUIModel
import com.mobile.whitelabel.models.payments.Coupon
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.payments.PaymentResponse
import com.mobile.whitelabel.models.payments.Payments
import com.mobile.whitelabel.models.payments.checkout.ConfirmCheckoutResponse
import com.mobile.whitelabel.models.payments.checkout.PaymentCheckoutData
import com.mobile.whitelabel.models.rent.CheckoutTellaRioData
import com.mobile.whitelabel.models.rent.TransactionUIModel
import com.mobile.whitelabel.models.user.User
import com.mobile.whitelabel.models.verification.ResponseNeedVerificationPayment
import com.mobile.whitelabel.models.verification.ResponseVerificationPayment
import com.mobile.whitelabel.models.verification.TypeOfDocument
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.payments.bankaccount.CollectBankAccountConfiguration
import com.tenantcloud.tenant.R
import io.intercom.android.sdk.survey.ui.questiontype.choice.d_2
import java.util.Calendar
import kotlin.concurrent.withLock
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import transaction.items.TransactionAdapter

/**
 * Holds no state apart from kind and the receiver passed to the superclass. A caller that pairs a
 * kind with the wrong receiver type gets a ClassCastException on the first call.
 */
class CheckoutResultHandlerLibraryCopies : FunctionReferenceImpl {
    /**
     * Chooses the branch in invokeLibraryKinds. It also decides, through the companion helpers,
     * which owner, name and signature are reported to FunctionReferenceImpl.
     */
    private val kind: Int

    /**
     * This no-argument form is always the identifier-character check, kind 27. It binds
     * IdentifierCharPredicate.instance and reports IdentifierCharCheck.isIdent with a
     * char-to-boolean JVM signature.
     */
    constructor() : super(1, IdentifierCharPredicate.instance, IdentifierCharCheck::class.java, "isIdent", "isIdent(C)Z", 0) {
        kind = 27
    }


    /**
     * Only kind 23 reports DeserializedClass metadata. Every other kind reports the
     * ContextMenuNode metadata, whatever branch it actually runs.
     */
    constructor(receiver: Any?, kind: Int) : super(1, receiver, ownerFor(kind), nameFor(kind), signatureFor(kind), 0) {
        this.kind = kind
    }

    /**
     * Returns a Boolean, boxed as Any, that tells whether the event was used. A printable key-down
     * commits its character. Any other event that KeyEvents.type reports as 2 is turned into an
     * EditorCommand and run against an edit session. Every other event returns false.
     */
    private fun handleKeyEvent(o: Any?): Any {
        val keyEvent: KeyEvent = (o as KeyEventWrapper).keyEvent
        val input = receiver as ContentPipeline
        val textBuffer = input.textBuffer
        // This one flag gates both typed characters and any command whose editsText is true. When
        // it is false, those paths return false so the event is not consumed.
        val allowOverwrite: Boolean = input.allowOverwrite
        var processed = true
        var fallbackCommand: EditorCommand? = null
        val commitCommand: CommitTextCommand?
        if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
            val deadKeys = input.deadKeyCombiner
            val unicodeChar = keyEvent.unicodeChar
            val codePoint: Int?
            if ((unicodeChar and Int.MIN_VALUE) != 0) {
                // A combining accent: keep it to combine with the next key
                deadKeys.lastDeadChar = unicodeChar and 0x7fffffff
                // With no code point, commitCommand stays null, and the event then goes through
                // the KeyEvents.type check below.
                codePoint = null
            } else {
                // A pending dead char is used only once, by the next printable key. If getDeadChar
                // returns 0 (no combined form), the plain character is typed and the accent is
                // dropped; for example, a dead acute followed by e gives é.
                val deadChar = deadKeys.lastDeadChar
                if (deadChar != null) {
                    deadKeys.lastDeadChar = null
                    val combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar)
                    codePoint = if (combined != 0) combined else unicodeChar
                } else {
                    codePoint = unicodeChar
                }
            }
            commitCommand = if (codePoint != null) {
                // appendCodePoint writes a supplementary code point as a surrogate pair, so the
                // committed string may hold two chars.
                CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
            } else {
                null
            }
        } else {
            commitCommand = null
        }

        if (commitCommand != null) {
            if (allowOverwrite) {
                input.process(listOf(commitCommand))
                // cachedX is reset only on this typed-text path. The command path below leaves
                // textBuffer to the edit session.
                textBuffer.cachedX = null
            } else {
                // The character is dropped and the event is reported as unhandled.
                processed = false
            }
        } else if (KeyEvents.type(keyEvent) == 2) {
            // Key down: map the key combination to an editor command
            var command: EditorCommand?
            if (keyEvent.isShiftPressed && keyEvent.isAltPressed) {
                val key = KeyEvents.keyFromCode(keyEvent.keyCode)
                command = when {
                    KeyCodes.matches(key, KeyCodes.dpadLeft) -> EditorCommand.SELECT_LINE_LEFT
                    KeyCodes.matches(key, KeyCodes.dpadRight) -> EditorCommand.SELECT_LINE_RIGHT
                    KeyCodes.matches(key, KeyCodes.dpadUp) -> EditorCommand.SELECT_HOME
                    KeyCodes.matches(key, KeyCodes.dpadDown) -> EditorCommand.SELECT_END
                    else -> null
                }
            } else if (keyEvent.isAltPressed) {
                val key = KeyEvents.keyFromCode(keyEvent.keyCode)
                command = when {
                    KeyCodes.matches(key, KeyCodes.dpadLeft) -> EditorCommand.LINE_LEFT
                    KeyCodes.matches(key, KeyCodes.dpadRight) -> EditorCommand.LINE_RIGHT
                    KeyCodes.matches(key, KeyCodes.dpadUp) -> EditorCommand.HOME
                    KeyCodes.matches(key, KeyCodes.dpadDown) -> EditorCommand.END
                    else -> null
                }
            } else {
                command = null
            }
            // A second stage is reached only when the Alt tables above gave no command. For
            // example, Alt+Backspace is not an arrow key, so the first Alt table returns null; the
            // Alt branch further down then maps it to DELETE_FROM_LINE_START.
            if (command == null) {
                val mapping = KeyMappings.defaultMapping
                // Because Shift is tested before Alt in this stage, Shift+Alt+Home resolves to
                // SELECT_LINE_START here rather than reaching the Alt table.
                if (keyEvent.isShiftPressed && keyEvent.isCtrlPressed) {
                    val key = KeyEvents.keyFromCode(keyEvent.keyCode)
                    command = when {
                        KeyCodes.matches(key, KeyCodes.dpadLeft) -> EditorCommand.SELECT_LEFT_WORD
                        KeyCodes.matches(key, KeyCodes.dpadRight) -> EditorCommand.SELECT_RIGHT_WORD
                        KeyCodes.matches(key, KeyCodes.dpadUp) -> EditorCommand.SELECT_PREV_PARAGRAPH
                        KeyCodes.matches(key, KeyCodes.dpadDown) -> EditorCommand.SELECT_NEXT_PARAGRAPH
                        else -> null
                    }
                } else if (keyEvent.isCtrlPressed) {
                    val key = KeyEvents.keyFromCode(keyEvent.keyCode)
                    command = when {
                        KeyCodes.matches(key, KeyCodes.dpadLeft) -> EditorCommand.LEFT_WORD
                        KeyCodes.matches(key, KeyCodes.dpadRight) -> EditorCommand.RIGHT_WORD
                        KeyCodes.matches(key, KeyCodes.dpadUp) -> EditorCommand.PREV_PARAGRAPH
                        KeyCodes.matches(key, KeyCodes.dpadDown) -> EditorCommand.NEXT_PARAGRAPH
                        // Ctrl+H is mapped to deleting the previous character, alongside the Ctrl
                        // word and paragraph moves.
                        KeyCodes.matches(key, KeyCodes.letterH) -> EditorCommand.DELETE_PREV_CHAR
                        KeyCodes.matches(key, KeyCodes.forwardDelete) -> EditorCommand.DELETE_NEXT_WORD
                        KeyCodes.matches(key, KeyCodes.backspace) -> EditorCommand.DELETE_PREV_WORD
                        KeyCodes.matches(key, KeyCodes.backslash) -> EditorCommand.DESELECT
                        else -> null
                    }
                } else if (keyEvent.isShiftPressed) {
                    val key = KeyEvents.keyFromCode(keyEvent.keyCode)
                    command = when {
                        KeyCodes.matches(key, KeyCodes.moveHome) -> EditorCommand.SELECT_LINE_START
                        KeyCodes.matches(key, KeyCodes.moveEnd) -> EditorCommand.SELECT_LINE_END
                        else -> null
                    }
                } else if (keyEvent.isAltPressed) {
                    val key = KeyEvents.keyFromCode(keyEvent.keyCode)
                    command = when {
                        KeyCodes.matches(key, KeyCodes.backspace) -> EditorCommand.DELETE_FROM_LINE_START
                        KeyCodes.matches(key, KeyCodes.forwardDelete) -> EditorCommand.DELETE_TO_LINE_END
                        else -> null
                    }
                } else {
                    command = null
                }
                if (command == null) {
                    // The last stage uses the shortcut predicate from the default mapping, not a
                    // direct Ctrl test. Each branch below sets only fallbackCommand, which becomes
                    // command at the end.
                    val isShortcutPressed = (mapping.common as KeyCommandMapping).isShortcutPressed
                    // With the shortcut held and Shift pressed, only Z produces a command (REDO);
                    // any other key leaves the command null.
                    if (isShortcutPressed(KeyEventWrapper(keyEvent)) && keyEvent.isShiftPressed) {
                        val key = KeyEvents.keyFromCode(keyEvent.keyCode)
                        if (KeyCodes.matches(key, KeyCodes.letterZ)) {
                            fallbackCommand = EditorCommand.REDO
                        }
                    } else if (isShortcutPressed(KeyEventWrapper(keyEvent))) {
                        val key = KeyEvents.key(keyEvent)
                        // Either C or Insert with the shortcut gives COPY. The other letters are
                        // then checked in order V, X, A, Y, Z.
                        if (!KeyCodes.matches(key, KeyCodes.letterC) && !KeyCodes.matches(key, KeyCodes.insert)) {
                            if (KeyCodes.matches(key, KeyCodes.letterV)) {
                                fallbackCommand = EditorCommand.PASTE
                            } else if (KeyCodes.matches(key, KeyCodes.letterX)) {
                                fallbackCommand = EditorCommand.CUT
                            } else if (KeyCodes.matches(key, KeyCodes.letterA)) {
                                fallbackCommand = EditorCommand.SELECT_ALL
                            } else if (KeyCodes.matches(key, KeyCodes.letterY)) {
                                fallbackCommand = EditorCommand.REDO
                            } else if (KeyCodes.matches(key, KeyCodes.letterZ)) {
                                fallbackCommand = EditorCommand.UNDO
                            }
                        } else {
                            fallbackCommand = EditorCommand.COPY
                        }
                    } else if (!keyEvent.isCtrlPressed) {
                        if (keyEvent.isShiftPressed) {
                            val key = KeyEvents.keyFromCode(keyEvent.keyCode)
                            if (KeyCodes.matches(key, KeyCodes.dpadLeft)) {
                                fallbackCommand = EditorCommand.SELECT_LEFT_CHAR
                            } else if (KeyCodes.matches(key, KeyCodes.dpadRight)) {
                                fallbackCommand = EditorCommand.SELECT_RIGHT_CHAR
                            } else if (KeyCodes.matches(key, KeyCodes.dpadUp)) {
                                fallbackCommand = EditorCommand.SELECT_UP
                            } else if (KeyCodes.matches(key, KeyCodes.dpadDown)) {
                                fallbackCommand = EditorCommand.SELECT_DOWN
                            } else if (KeyCodes.matches(key, KeyCodes.pageUp)) {
                                fallbackCommand = EditorCommand.SELECT_PAGE_UP
                            } else if (KeyCodes.matches(key, KeyCodes.pageDown)) {
                                fallbackCommand = EditorCommand.SELECT_PAGE_DOWN
                            } else if (KeyCodes.matches(key, KeyCodes.moveHome)) {
                                fallbackCommand = EditorCommand.SELECT_LINE_START
                            } else if (KeyCodes.matches(key, KeyCodes.moveEnd)) {
                                fallbackCommand = EditorCommand.SELECT_LINE_END
                            } else if (KeyCodes.matches(key, KeyCodes.insert)) {
                                fallbackCommand = EditorCommand.PASTE
                            }
                        } else {
                            val key = KeyEvents.keyFromCode(keyEvent.keyCode)
                            if (KeyCodes.matches(key, KeyCodes.dpadLeft)) {
                                fallbackCommand = EditorCommand.LEFT_CHAR
                            } else if (KeyCodes.matches(key, KeyCodes.dpadRight)) {
                                fallbackCommand = EditorCommand.RIGHT_CHAR
                            } else if (KeyCodes.matches(key, KeyCodes.dpadUp)) {
                                fallbackCommand = EditorCommand.UP
                            } else if (KeyCodes.matches(key, KeyCodes.dpadDown)) {
                                fallbackCommand = EditorCommand.DOWN
                            } else if (KeyCodes.matches(key, KeyCodes.dpadCenter)) {
                                fallbackCommand = EditorCommand.CENTER
                            } else if (KeyCodes.matches(key, KeyCodes.pageUp)) {
                                fallbackCommand = EditorCommand.PAGE_UP
                            } else if (KeyCodes.matches(key, KeyCodes.pageDown)) {
                                fallbackCommand = EditorCommand.PAGE_DOWN
                            } else if (KeyCodes.matches(key, KeyCodes.moveHome)) {
                                fallbackCommand = EditorCommand.LINE_START
                            } else if (KeyCodes.matches(key, KeyCodes.moveEnd)) {
                                fallbackCommand = EditorCommand.LINE_END
                            } else if (!KeyCodes.matches(key, KeyCodes.enter) && !KeyCodes.matches(key, KeyCodes.numPadEnter)) {
                                if (KeyCodes.matches(key, KeyCodes.backspace)) {
                                    fallbackCommand = EditorCommand.DELETE_PREV_CHAR
                                } else if (KeyCodes.matches(key, KeyCodes.forwardDelete)) {
                                    fallbackCommand = EditorCommand.DELETE_NEXT_CHAR
                                } else if (KeyCodes.matches(key, KeyCodes.paste)) {
                                    fallbackCommand = EditorCommand.PASTE
                                } else if (KeyCodes.matches(key, KeyCodes.cut)) {
                                    fallbackCommand = EditorCommand.CUT
                                } else if (KeyCodes.matches(key, KeyCodes.copy)) {
                                    fallbackCommand = EditorCommand.COPY
                                } else if (KeyCodes.matches(key, KeyCodes.tab)) {
                                    fallbackCommand = EditorCommand.TAB
                                }
                            } else {
                                fallbackCommand = EditorCommand.NEW_LINE
                            }
                        }
                    }
                    // A null fallbackCommand means no table matched, which leads to processed
                    // being false below.
                    command = fallbackCommand
                }
            }
            // A command with editsText false runs even when allowOverwrite is false. A command
            // that edits text needs allowOverwrite to be true.
            if (command != null && (!command.editsText || allowOverwrite)) {
                val consumed = Ref.BooleanRef()
                // processed takes whatever value consumed holds after the operation runs. Since it
                // starts true, it stays true unless the operation changes it.
                consumed.element = true
                val operation = d_2(command, input, consumed, 26)
                val preState = input.value
                // The session is built from a snapshot of the current value, the offset mapping,
                // the current layout result and the shared text buffer. The operation then changes
                // only the session.
                val session = TextEditSession(preState, input.offsetMapping, input.fieldState.layoutResult(), textBuffer)
                operation.invoke(session)
                val selectionUnchanged = TextRange.isSame(session.selection, preState.selection)
                val newText = session.text
                // onValueChange fires only when the text or the selection actually changed. A
                // command that leaves both as they were triggers no callback.
                if (!selectionUnchanged || newText != preState.text) {
                    // copy keeps every other field of the earlier value and replaces only the text
                    // and the selection.
                    input.onValueChange(preState.copy(newText, session.selection))
                }
                val refreshTrigger = input.refreshTrigger
                if (refreshTrigger != null) {
                    // The trigger is marked dirty after every command that runs, including
                    // commands that changed nothing.
                    refreshTrigger.dirty = true
                }
                processed = consumed.element
            } else {
                processed = false
            }
        } else {
            // Events that are neither printable key-downs nor of type 2 are left unconsumed.
            processed = false
        }
        return processed
    }

    /**
     * Casts o and receiver to the types that belong to kind. Side-effect kinds return Unit; query
     * kinds return their result. Any kind outside 14 to 28 falls through to the MessagesAdapter
     * separator check.
     */
    fun invokeLibraryKinds(o: Any?): Any? {
        when (kind) {
            14 -> {
                // The offset arrives as a single packed Long. It is passed unchanged to both the
                // request and the launched task.
                val offset = (o as PackedOffset).packedValue
                val node = receiver as ContextMenuNode
                val provider = NodeLocals.currentValueOf(node, ContextMenuKeys.localProvider) as ContextMenuProvider?
                if (provider != null) {
                    val request = ContextMenuRequest(node, offset)
                    CoroutineLauncher.launch(node.coroutineScope(), null, null, ShowContextMenuTask(node, offset, provider, request, null), 3)
                }
                return Unit
            }
            15 -> {
                val function = o as Function1<*, *>
                (receiver as ObservationHost).observer.observe(function)
                return Unit
            }
            16 -> {
                val error = o as Throwable
                (receiver as CompletionJob).handleFailure(error)
                return Unit
            }
            17 -> {
                val enabled = o as Boolean
                // true only calls startTracking. false ends tracking: an emission is launched for
                // each active interaction and for the pending one, and then all state is cleared.
                val node = receiver as InteractionTrackingNode
                val activeInteractions: SlotSet = node.activeInteractions
                if (enabled) {
                    node.startTracking()
                } else {
                    // The emissions are launched only when an interaction source exists. The
                    // clearing below runs in both cases.
                    if (node.interactionSource != null) {
                        // Walk the occupied slots of the set, eight control bytes per metadata word
                        val elements = activeInteractions.elements
                        val metadata = activeInteractions.metadata
                        // Scanning ends one word before the last metadata word. With a metadata
                        // array of 3 words, only words 0 and 1 are scanned; with fewer than 2
                        // words, the loop is skipped entirely.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var index = 0
                            while (true) {
                                var slot = metadata[index]
                                // Only words that pass this masked test are read byte by byte.
                                // Within such a word, a control byte below 128 marks an occupied
                                // slot.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // count is 8 for every word before lastIndex, because index -
                                    // lastIndex is negative, its inv() is non-negative and the
                                    // shift gives 0. At lastIndex the difference is 0, inv() is -1
                                    // and the shift gives 1, so count is 7.
                                    val count = 8 - ((index - lastIndex).inv() ushr 31)
                                    for (offset in 0 until count) {
                                        if ((slot and 0xffL) < 128L) {
                                            // Each metadata word covers eight slots, so the
                                            // element index is index * 8 + offset. For example,
                                            // word 2, byte 3 gives element 19.
                                            val interaction = elements[(index shl 3) + offset] as InteractionEvent
                                            CoroutineLauncher.launch(node.coroutineScope(), null, null, EmitInteractionTask(node, interaction, null, 0), 3)
                                        }
                                        // Moves the next control byte into the low eight bits.
                                        slot = slot shr 8
                                    }
                                    // Only the final word has a count below 8, so scanning stops
                                    // there once it has been processed.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (index == lastIndex) {
                                    break
                                }
                                index++
                            }
                        }
                        // The pending interaction is emitted after the active ones, and with a
                        // different final argument.
                        val pendingInteraction = node.pendingInteraction
                        if (pendingInteraction != null) {
                            CoroutineLauncher.launch(node.coroutineScope(), null, null, EmitInteractionTask(node, pendingInteraction, null, 1), 3)
                        }
                    }
                    // The tasks launched above already hold the interaction objects, so clearing
                    // the set here does not take those objects away from them.
                    activeInteractions.clear()
                    node.pendingInteraction = null
                    node.stopTracking()
                }
                return Unit
            }
            18 -> {
                val uri = o as Uri
                val initializer = receiver as DeepLinkInitializer
                val dataStore = initializer.dataStore
                var route: DeepLinkRoute? = null
                // Parsers are tried in list order, and the first one that returns a route wins. If
                // none matches, no navigation happens.
                val iterator = DeepLinkRoutes.parsers.iterator()
                while (iterator.hasNext()) {
                    val candidate = iterator.next().invoke(uri, dataStore)
                    if (candidate != null) {
                        route = candidate
                        break
                    }
                }
                route?.open(initializer.navigator)
                return Unit
            }
            19 -> {
                val position = (o as Number).toInt()
                // Looks the position up directly. Unlike the MessagesAdapter branch, it does no
                // bounds check first.
                return (receiver as TransactionAdapter).getItem(position) is TransactionUIModel.Separator
            }
            20 -> {
                val name = o as SymbolName
                // Kinds 20 to 25 each forward the argument straight to a single receiver method
                // and return its result.
                return (receiver as DeserializedScope).computeClass(name)
            }
            21 -> {
                val name = o as SymbolName
                return (receiver as DeserializedScope).computeTypeAlias(name)
            }
            22 -> {
                val value = o as String
                return (receiver as NameParser).parse(value)
            }
            23 -> {
                val name = o as SymbolName
                return (receiver as DeserializedClass).getValueClassPropertyType(name)
            }
            24 -> {
                val protoClass = o as ProtoClass
                return DeserializedClassMember(receiver as DeserializedClass, protoClass)
            }
            25 -> {
                val classRef = o as ClassRef
                return (receiver as ProtoResolver).resolve(classRef)
            }
            26 -> {
                @Suppress("UNCHECKED_CAST")
                val invalidatedTableIds = o as Set<Int>
                val tracker = receiver as TableInvalidationTracker
                // The observers are copied to a list while the lock is held. The callbacks then
                // run on that copy after the lock is released, so observers added or removed
                // during dispatch do not change this pass.
                val wrappers = tracker.observerLock.withLock {
                    tracker.observers.values.toList()
                }
                for (wrapper in wrappers) {
                    val tableIds = wrapper.tableIds
                    // tableIds and tableNames are parallel by position. For example, ids [3, 7,
                    // 9], names [a, b, c] and invalidated ids {7, 9} give {b, c}.
                    val invalidatedTables: Set<String> = if (tableIds.size != 0) {
                        if (tableIds.size != 1) {
                            buildSet {
                                var index = 0
                                for (tableId in tableIds) {
                                    if (invalidatedTableIds.contains(tableId)) {
                                        add(wrapper.tableNames[index])
                                    }
                                    index++
                                }
                            }
                        } else if (invalidatedTableIds.contains(tableIds[0])) {
                            // A wrapper with exactly one table reuses its singleTableSet instead
                            // of building a new set.
                            wrapper.singleTableSet
                        } else {
                            emptySet()
                        }
                    } else {
                        emptySet()
                    }
                    // An observer is told only when at least one of its tables was invalidated.
                    if (!invalidatedTables.isEmpty()) {
                        wrapper.observer.onInvalidated(invalidatedTables)
                    }
                }
                return Unit
            }
            27 -> {
                val charValue = o as Char
                // The char in o is unboxed and checked by the bound IdentifierCharCheck.
                return (receiver as IdentifierCharCheck).isIdent(charValue)
            }
            // The key-event kind returns handleKeyEvent's Boolean result.
            28 -> return handleKeyEvent(o)
            else -> {
                val position = (o as Number).toInt()
                val adapter = receiver as MessagesAdapter
                // Positions at or past itemCount return false without reading the adapter. For
                // example, with itemCount 5, position 5 gives false.
                return if (position <= adapter.itemCount - 1) {
                    adapter.peek(position) is MessageUIModel.Separator
                } else {
                    false
                }
            }
        }
    }

    private companion object {
        /**
         * Only kind 23 gets DeserializedClass as its owner; every other kind gets ContextMenuNode.
         */
        fun ownerFor(kind: Int): Class<*> =
            if (kind == 23) DeserializedClass::class.java else ContextMenuNode::class.java

        fun nameFor(kind: Int): String =
            if (kind == 23) "getValueClassPropertyType" else "tryShowContextMenu"

        /**
         * These are JVM signature strings that match the two names returned by nameFor.
         */
        fun signatureFor(kind: Int): String =
            if (kind == 23) {
                "getValueClassPropertyType(Lorg/jetbrains/kotlin/name/Name;)Lorg/jetbrains/kotlin/types/SimpleType;"
            } else {
                "tryShowContextMenu-k-4lQ0M(J)V"
            }
    }
}
