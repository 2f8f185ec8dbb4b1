package app.checkout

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

// Bound function reference whose target is selected by kind
class CheckoutResultHandler : FunctionReferenceImpl, (Any?) -> Any? {

    /**
     * Selects which branch invoke runs. Values 0 to 28 have their own branch, and any other value
     * falls to the MessagesAdapter separator check.
     */
    val kind: Int

    /**
     * The no-argument form always binds IdentifierCharPredicate.instance and kind 27.
     */
    constructor() : super(1, IdentifierCharPredicate.instance, IdentifierCharCheck::class.java, "isIdent", "isIdent(C)Z", 0) {
        kind = 27
    }

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Only kind 23 gets its own owner, name and signature. Every other kind reports the
     * context-menu method metadata, whatever its branch actually does.
     */
    constructor(receiver: Any?, kind: Int) : super(1, receiver, ownerFor(kind), nameFor(kind), signatureFor(kind), 0) {
        this.kind = kind
    }

    /**
     * Returns true only when the key was turned into text or a command and that command left the
     * consumed flag set. Every other path returns false.
     */
    private fun handleKeyEvent(o: Any?): Any {
        val keyEvent: KeyEvent = (o as KeyEventWrapper).keyEvent
        val input = receiver as ContentPipeline
        val textBuffer = input.textBuffer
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
                codePoint = null
            } else {
                val deadChar = deadKeys.lastDeadChar
                if (deadChar != null) {
                    // The stored accent is consumed by the very next printable key, whether or not
                    // the two combine.
                    deadKeys.lastDeadChar = null
                    val combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar)
                    // getDeadChar returns 0 when the accent cannot combine with this character. In
                    // that case only the plain character is committed and the accent is dropped.
                    codePoint = if (combined != 0) combined else unicodeChar
                } else {
                    codePoint = unicodeChar
                }
            }
            commitCommand = if (codePoint != null) {
                CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
            } else {
                null
            }
        } else {
            commitCommand = null
        }

        // A typed character is committed only when allowOverwrite is true. Otherwise the key is
        // reported as not processed, so it can be handled elsewhere.
        if (commitCommand != null) {
            if (allowOverwrite) {
                input.process(listOf(commitCommand))
                textBuffer.cachedX = null
            } else {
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
            // Alt-based line and document moves take priority. The default mapping is consulted
            // only when they produce nothing.
            if (command == null) {
                val mapping = KeyMappings.defaultMapping
                // Shift+Ctrl is tested before Ctrl alone for the same reason: the selecting
                // variants would otherwise never be reached.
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
                    val isShortcutPressed = (mapping.common as KeyCommandMapping).isShortcutPressed
                    // Shortcut+Shift+Z must be checked before the plain shortcut branch, or it
                    // would resolve to UNDO instead of REDO.
                    if (isShortcutPressed(KeyEventWrapper(keyEvent)) && keyEvent.isShiftPressed) {
                        val key = KeyEvents.keyFromCode(keyEvent.keyCode)
                        if (KeyCodes.matches(key, KeyCodes.letterZ)) {
                            fallbackCommand = EditorCommand.REDO
                        }
                    } else if (isShortcutPressed(KeyEventWrapper(keyEvent))) {
                        val key = KeyEvents.key(keyEvent)
                        // Shortcut with C or Insert falls to the else branch and yields COPY.
                        // Every other letter is matched inside.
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
                    command = fallbackCommand
                }
            }
            // Commands that edit text are dropped when allowOverwrite is false, while navigation
            // and selection commands still run. A dropped or unmapped key returns false.
            if (command != null && (!command.editsText || allowOverwrite)) {
                // The flag starts true and is handed to the operation. Its value after the
                // operation has run becomes the method's result.
                val consumed = Ref.BooleanRef()
                consumed.element = true
                val operation = d_2(command, input, consumed, 26)
                // Captured before the operation runs, so the comparison below sees the state the
                // edit started from.
                val preState = input.value
                val session = TextEditSession(preState, input.offsetMapping, input.fieldState.layoutResult(), textBuffer)
                operation.invoke(session)
                val selectionUnchanged = TextRange.isSame(session.selection, preState.selection)
                val newText = session.text
                // onValueChange fires only when the text or the selection actually changed. A pure
                // no-op command produces no value update.
                if (!selectionUnchanged || newText != preState.text) {
                    input.onValueChange(preState.copy(newText, session.selection))
                }
                // Set after every executed command, whether or not the value changed.
                val refreshTrigger = input.refreshTrigger
                if (refreshTrigger != null) {
                    refreshTrigger.dirty = true
                }
                processed = consumed.element
            } else {
                processed = false
            }
        } else {
            processed = false
        }
        return processed
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val res = o as Res<*>
                val activity = receiver as CheckoutActivity
                activity.stopProgress()
                if (res is Res.SUCCESS) {
                    if ((res.data as Coupon).valid) {
                        val couponRoot: View = activity.requireBinding().couponLayout.appliedCoupon.root
                        couponRoot.visibility = View.VISIBLE
                        val button: View = activity.requireBinding().couponLayout.button
                        button.visibility = View.GONE
                        val couponValue = activity.requireBinding().couponLayout.appliedCoupon.couponValue
                        val data = res.data as Coupon
                        // A non-null amountOff takes precedence, and percentOff is used only when
                        // amountOff is null.
                        couponValue.text = if (data.amountOff != null) {
                            StringFormatter.concat("-\$", data.amountOff.centsToValue().toTwoDigitsFormat())
                        } else {
                            "-" + data.percentOff + "%"
                        }
                        // Coupon data is posted only for a valid coupon, after the applied-coupon
                        // view has been shown.
                        activity.requireViewModel().appliedCoupon.postValue(res.data as Coupon)
                    } else {
                        val title = activity.getString(R.string.error)
                        val message = activity.getString(R.string.this_coupon_is_not_valid)
                        activity.showDialog(title = title, message = message)
                    }
                } else if (res is Res.ERROR) {
                    activity.handleErrors(res.error, CheckoutErrorHandler(activity, res, 1))
                }
                return Unit
            }
            1 -> {
                val res = o as Res<*>
                val activity = receiver as CheckoutActivity
                activity.stopProgress()
                if (res is Res.SUCCESS) {
                    val ephemeralKeySecret = (res.data as ResponseVerificationPayment).ephemeralKeySecret
                    // A null or empty ephemeral key secret skips the identity sheet and treats
                    // verification as passed.
                    if (ephemeralKeySecret != null && ephemeralKeySecret.length != 0) {
                        val sheet = activity.identityVerificationSheet
                        val id = (res.data as ResponseVerificationPayment).id
                        // Read again with !!, which cannot fail because the check above has
                        // already excluded null.
                        val secret = (res.data as ResponseVerificationPayment).ephemeralKeySecret!!
                        sheet.present(id, secret)
                    } else {
                        activity.onVerificationPassed()
                    }
                } else if (res is Res.ERROR) {
                    activity.handleErrors(res.error, CheckoutHandler(activity, 13))
                }
                return Unit
            }
            2 -> {
                val res = o as Res<*>
                val activity = receiver as CheckoutActivity
                activity.stopProgress()
                if (res is Res.SUCCESS) {
                    activity.onVerificationPassed()
                } else if (res is Res.ERROR) {
                    // The flag is set before error handling runs, so the error callback already
                    // sees it.
                    activity.hasVerificationError = true
                    activity.handleErrors(res.error, CheckoutHandler(activity, 7))
                }
                return Unit
            }
            3 -> {
                val res = o as Res<*>
                val activity = receiver as CheckoutActivity
                // Progress is not stopped here on the launch path because the documents request
                // continues it. It is stopped on the other two paths, where nothing follows.
                if (res is Res.SUCCESS) {
                    if (!(res.data as ResponseNeedVerificationPayment).isDeniedVerification) {
                        val viewModel = activity.requireViewModel()
                        val document = TypeOfDocument(types = listOf(activity.documentType))
                        // Requests only the single document type currently selected in the
                        // activity.
                        CoroutineLauncher.launch(viewModel.viewModelScope, null, null, CheckoutDocumentsAction(viewModel, document, null), 3)
                    } else {
                        activity.stopProgress()
                        activity.onVerificationPassed()
                    }
                } else if (res is Res.ERROR) {
                    activity.stopProgress()
                    activity.handleErrors(res.error, CheckoutHandler(activity, 2))
                }
                return Unit
            }
            4 -> {
                val res = o as Res<*>
                val activity = receiver as CheckoutActivity
                activity.stopProgress()
                if (res is Res.SUCCESS) {
                    activity.requireViewModel().saveDocuments(listOf(activity.documentType))
                } else if (res is Res.ERROR) {
                    activity.handleErrors(res.error, CheckoutHandler(activity, 8))
                }
                return Unit
            }
            5 -> {
                val res = o as Res<*>
                val activity = receiver as CheckoutActivity
                activity.stopProgress()
                if (res is Res.SUCCESS) {
                    // Stored on the activity before being shown. The scroll container is revealed
                    // only after a successful load.
                    activity.payments = res.data as Payments
                    activity.showPayments(res.data as Payments)
                    val scroll: View = activity.requireBinding().scroll
                    scroll.visibility = View.VISIBLE
                } else if (res is Res.ERROR) {
                    activity.handleErrors(res.error, CheckoutHandler(activity, 1))
                }
                return Unit
            }
            6 -> {
                val res = o as Res<*>
                val activity = receiver as CheckoutActivity
                // The whole Res, success or error, is handed to the activity. This branch itself
                // does not touch progress.
                activity.handleCheckoutResult(res)
                return Unit
            }
            7 -> {
                val res = o as Res<*>
                val activity = receiver as CheckoutActivity
                activity.stopProgress()
                if (res is Res.SUCCESS) {
                    val title = activity.getString(R.string.success)
                    val message = activity.getString(R.string.autopay_successfully)
                    activity.showDialog(
                        title = title,
                        message = message,
                        isCancelable = false,
                        type = DialogType.SUCCESS,
                        onPositive = CheckoutActionHandler(activity, 0)
                    )
                } else if (res is Res.ERROR) {
                    activity.handleErrors(res.error, CheckoutHandler(activity, 0))
                }
                return Unit
            }
            8 -> {
                val res = o as Res<*>
                val activity = receiver as CheckoutActivity
                // Kinds 8 and 10 differ only in the handler kinds passed to the dialog and the
                // error callback.
                if (res is Res.SUCCESS) {
                    // With rent reporting switched on, progress stays visible because the
                    // setupTellaRio request follows. A missing transaction id is sent as an
                    // empty string.
                    if (activity.requireBinding().tellaRio.reportRentSwitch.isChecked) {
                        val socialSecurityNumber = activity.requireBinding().tellaRio.socialSecurityNumber
                        val dateOfBirth = activity.requireBinding().tellaRio.dateOfBirth
                        val viewModel = activity.requireViewModel()
                        val transactionId = activity.transactionId() ?: ""
                        val leaseId = activity.transaction?.lease?.id
                        val ssnText = socialSecurityNumber.text.toString()
                        val birthDateText = dateOfBirth.text.toString()
                        val addressInfo = activity.addressInfo
                        viewModel.setupTellaRio(
                            transactionId,
                            CheckoutTellaRioData(
                                leaseId = leaseId,
                                socialSecurityNumber = ssnText,
                                dateOfBirth = birthDateText,
                                addressInfo = addressInfo
                            )
                        )
                    } else {
                        activity.stopProgress()
                        // Autopay setup is offered only when there are recurring charges, the view
                        // model allows autopay and the transaction's recurring entry can set it
                        // up. Otherwise the success dialog is shown.
                        if (activity.checkoutArgs.countOfRecurrings > 0 && activity.requireViewModel().isAutopayAvailable()
                            && activity.checkoutArgs.transaction?.recurring?.canSetupAutopay() == true
                        ) {
                            activity.showAutopaySetup()
                        } else {
                            val dialogType = DialogType.SUCCESS
                            val message = activity.getString(R.string.success_checkout_text)
                            activity.showDialog(
                                title = activity.getString(R.string.success),
                                message = message,
                                isCancelable = false,
                                type = dialogType,
                                onPositive = CheckoutActionHandler(activity, 2)
                            )
                        }
                    }
                } else if (res is Res.ERROR) {
                    activity.stopProgress()
                    activity.handleErrors(res.error, CheckoutHandler(activity, 5))
                }
                return Unit
            }
            9 -> {
                val res = o as Res<*>
                val activity = receiver as CheckoutActivity
                activity.stopProgress()
                if (res is Res.SUCCESS) {
                    val checkoutData = activity.paymentCheckoutData
                    val params: ConfirmPaymentIntentParams
                    // Cash App payments are confirmed by creating the payment method from the
                    // client secret. All other types confirm as a card.
                    if (checkoutData?.paymentCardType == CardTypes.CASH_APP) {
                        params = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
                            PaymentMethodCreateParams.createCashAppPay(),
                            (res.data as ConfirmCheckoutResponse).clientSecret
                        )
                    } else {
                        // Stored before confirm is called, and only on the card path. The Cash App
                        // path leaves any earlier pendingPaymentAction in place.
                        activity.pendingPaymentAction = DeferredAction(27, activity, res)
                        params = ConfirmPaymentIntentParams.create(
                            (res.data as ConfirmCheckoutResponse).clientSecret,
                            PaymentMethod.Type.Card
                        )
                    }
                    activity.paymentLauncher.confirm(params)
                } else if (res is Res.ERROR) {
                    activity.handleErrors(res.error, CheckoutErrorHandler(activity, res, 2))
                }
                return Unit
            }
            10 -> {
                val res = o as Res<*>
                val activity = receiver as CheckoutActivity
                if (res is Res.SUCCESS) {
                    // Same flow as kind 8: progress stays on while rent reporting is set up.
                    if (activity.requireBinding().tellaRio.reportRentSwitch.isChecked) {
                        val socialSecurityNumber = activity.requireBinding().tellaRio.socialSecurityNumber
                        val dateOfBirth = activity.requireBinding().tellaRio.dateOfBirth
                        val viewModel = activity.requireViewModel()
                        val transactionId = activity.transactionId() ?: ""
                        val leaseId = activity.transaction?.lease?.id
                        val ssnText = socialSecurityNumber.text.toString()
                        val birthDateText = dateOfBirth.text.toString()
                        val addressInfo = activity.addressInfo
                        viewModel.setupTellaRio(
                            transactionId,
                            CheckoutTellaRioData(
                                leaseId = leaseId,
                                socialSecurityNumber = ssnText,
                                dateOfBirth = birthDateText,
                                addressInfo = addressInfo
                            )
                        )
                    } else {
                        activity.stopProgress()
                        if (activity.checkoutArgs.countOfRecurrings > 0 && activity.requireViewModel().isAutopayAvailable()
                            && activity.checkoutArgs.transaction?.recurring?.canSetupAutopay() == true
                        ) {
                            activity.showAutopaySetup()
                        } else {
                            val dialogType = DialogType.SUCCESS
                            val message = activity.getString(R.string.success_checkout_text)
                            activity.showDialog(
                                title = activity.getString(R.string.success),
                                message = message,
                                isCancelable = false,
                                type = dialogType,
                                onPositive = CheckoutActionHandler(activity, 1)
                            )
                        }
                    }
                } else if (res is Res.ERROR) {
                    activity.stopProgress()
                    activity.handleErrors(res.error, CheckoutHandler(activity, 4))
                }
                return Unit
            }
            11 -> {
                val res = o as Res<*>
                val activity = receiver as CheckoutActivity
                activity.stopProgress()
                if (res is Res.SUCCESS) {
                    val launcher = activity.launcher
                    val stripePublicKey = Config.stripePublicKey
                    val clientSecret = (res.data as PaymentResponse).clientSecret
                    // With no current user, the name and the email each fall back to an empty
                    // string.
                    val user = (activity.requireViewModel().dataStore as AppDataStore).currentUser().value as User?
                    val fullName = user?.fullName ?: ""
                    val currentUser = (activity.requireViewModel().dataStore as AppDataStore).currentUser().value as User?
                    val email = currentUser?.email ?: ""
                    launcher.presentWithSetupIntent(
                        publishableKey = stripePublicKey,
                        clientSecret = clientSecret,
                        configuration = CollectBankAccountConfiguration.USBankAccount(fullName, email)
                    )
                } else if (res is Res.ERROR) {
                    activity.handleErrors(res.error, CheckoutHandler(activity, 6))
                }
                return Unit
            }
            12 -> {
                val res = o as Res<*>
                val activity = receiver as CheckoutActivity
                if (res is Res.SUCCESS) {
                    // PaymentTypes.find resolves the type first, because the fee lookups below
                    // depend on it.
                    val types = PaymentTypes.find((res.data as Payment).type)
                    val instance = Calendar.getInstance()
                    instance.set(Calendar.YEAR, (res.data as Payment).details?.expirationYear ?: 0)
                    instance.set(Calendar.MONTH, (res.data as Payment).details?.expirationMonth ?: 0)
                    val type = (res.data as Payment).addon()?.nextAction?.type
                    // A payment waiting on microdeposit verification does not replace
                    // paymentCheckoutData. Payments are reloaded in both cases.
                    if (type != PaymentTypes.VERIFY_WITH_MICRODEPOSITS.value) {
                        val id = (res.data as Payment).id
                        val bankName = (res.data as Payment).details?.bankName
                        val data = res.data as Payment
                        val fees = activity.getFees(types, res.data as Payment)
                        val feeAmount = activity.getFeeAmount(types, res.data as Payment)
                        activity.paymentCheckoutData = PaymentCheckoutData(id, types, bankName, data, fees, feeAmount)
                    }
                    // Progress is not stopped on success because loadPayments follows and its
                    // result handler stops it.
                    activity.requireViewModel().loadCheckoutData(activity.checkoutArgs.paymentsType)
                } else if (res is Res.ERROR) {
                    activity.stopProgress()
                    activity.handleErrors(res.error, CheckoutErrorHandler(activity, res, 0))
                }
                return Unit
            }
            13 -> {
                val res = o as Res<*>
                val activity = receiver as CheckoutActivity
                activity.stopProgress()
                if (res is Res.SUCCESS) {
                    // The same switch state chooses both the message and whether the analytics
                    // event is logged.
                    val messageId = if (activity.requireBinding().tellaRio.reportRentSwitch.isChecked) {
                        R.string.success_enable_rent_rr
                    } else {
                        R.string.success_enable_rr
                    }
                    if (activity.requireBinding().tellaRio.reportRentSwitch.isChecked) {
                        val viewModel = activity.requireViewModel()
                        viewModel.logEvent(AnalyticsEventNames.TENANT_SETUP_REPORTING_CHECKOUT)
                    }
                    val title = activity.getString(R.string.success)
                    val message = activity.getString(messageId)
                    activity.showDialog(
                        title = title,
                        message = message,
                        type = DialogType.SUCCESS,
                        onPositive = CheckoutActionHandler(activity, 17)
                    )
                } else if (res is Res.ERROR) {
                    activity.handleErrors(res.error, CheckoutHandler(activity, 17))
                }
                return Unit
            }
            14 -> {
                val offset = (o as PackedOffset).packedValue
                val node = receiver as ContextMenuNode
                val provider = NodeLocals.currentValueOf(node, ContextMenuKeys.localProvider) as ContextMenuProvider?
                if (provider != null) {
                    val request = ContextMenuRequest(node, offset)
                    // The packed offset is passed as a raw Long to both the task and the request.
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
                val node = receiver as InteractionTrackingNode
                val activeInteractions: SlotSet = node.activeInteractions
                if (enabled) {
                    node.startTracking()
                } else {
                    if (node.interactionSource != null) {
                        // Walk the occupied slots of the set, eight control bytes per metadata word
                        val elements = activeInteractions.elements
                        val metadata = activeInteractions.metadata
                        // The loop stops at metadata.size - 2, so the final metadata word is never
                        // scanned. An array of fewer than two words skips the walk entirely.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var index = 0
                            while (true) {
                                var slot = metadata[index]
                                // A metadata word packs eight control bytes. This test flags a
                                // byte whose high bit is set and whose lowest bit is clear. The
                                // whole word is skipped only when all eight bytes match that
                                // pattern (the constant is 0x8080808080808080), so the byte loop
                                // runs only for words that may hold a readable slot.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Gives 8 for every word before lastIndex and 7 for the word
                                    // at lastIndex. (index - lastIndex).inv() is negative only
                                    // when index == lastIndex, so ushr 31 yields 1 there and 0
                                    // elsewhere. Example: index 2, lastIndex 2 gives count 7.
                                    val count = 8 - ((index - lastIndex).inv() ushr 31)
                                    for (offset in 0 until count) {
                                        // A control byte below 128 (high bit clear) marks a slot
                                        // whose element is read and emitted.
                                        if ((slot and 0xffL) < 128L) {
                                            // Slot index is word index times eight plus the byte
                                            // position. Example: index 3, offset 5 reads
                                            // elements[29].
                                            val interaction = elements[(index shl 3) + offset] as InteractionEvent
                                            CoroutineLauncher.launch(node.coroutineScope(), null, null, EmitInteractionTask(node, interaction, null, 0), 3)
                                        }
                                        // Shifts the next control byte into the low eight bits for
                                        // the following offset.
                                        slot = slot shr 8
                                    }
                                    // Only the word at lastIndex has count 7, so this ends the
                                    // walk after that word has been scanned.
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
                        // The pending interaction is emitted separately because it is held outside
                        // activeInteractions.
                        val pendingInteraction = node.pendingInteraction
                        if (pendingInteraction != null) {
                            CoroutineLauncher.launch(node.coroutineScope(), null, null, EmitInteractionTask(node, pendingInteraction, null, 1), 3)
                        }
                    }
                    // The clear happens after every emit task has been launched. Each task already
                    // holds its own InteractionEvent reference, so clearing the set does not
                    // affect them. When interactionSource is null nothing is emitted, but the set,
                    // the pending interaction and tracking are still reset.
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
                val iterator = DeepLinkRoutes.parsers.iterator()
                // Parsers are tried in list order and the first non-null route wins, so the
                // position of each parser in DeepLinkRoutes.parsers decides which route matches.
                // When no parser matches, nothing is opened.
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
                // True only when the item at this position is a Separator.
                return (receiver as TransactionAdapter).getItem(position) is TransactionUIModel.Separator
            }
            20 -> {
                val name = o as SymbolName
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
                // Observers are copied under observerLock, and onInvalidated is called after the
                // lock is released. Callbacks therefore run without holding it.
                val wrappers = tracker.observerLock.withLock {
                    tracker.observers.values.toList()
                }
                for (wrapper in wrappers) {
                    val tableIds = wrapper.tableIds
                    // tableNames is read by the same index as tableIds, so the two must stay
                    // aligned. Example: tableIds [3, 7, 9], names [a, b, c] and invalidated {7, 9}
                    // give {b, c}.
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
                            // A single-table observer reuses its prebuilt singleTableSet instead
                            // of building a new set.
                            wrapper.singleTableSet
                        } else {
                            emptySet()
                        }
                    } else {
                        emptySet()
                    }
                    // Observers with no matching invalidated table are never called.
                    if (!invalidatedTables.isEmpty()) {
                        wrapper.observer.onInvalidated(invalidatedTables)
                    }
                }
                return Unit
            }
            27 -> {
                val charValue = o as Char
                return (receiver as IdentifierCharCheck).isIdent(charValue)
            }
            28 -> return handleKeyEvent(o)
            else -> {
                val position = (o as Number).toInt()
                val adapter = receiver as MessagesAdapter
                // Positions past the last item return false without calling peek.
                return if (position <= adapter.itemCount - 1) {
                    adapter.peek(position) is MessageUIModel.Separator
                } else {
                    false
                }
            }
        }
    }

    /**
     * Metadata lookups used by the receiver-and-kind constructor. Any kind other than 23 maps to
     * the context-menu entries.
     */
    private companion object {
        fun ownerFor(kind: Int): Class<*> =
            if (kind == 23) DeserializedClass::class.java else ContextMenuNode::class.java

        fun nameFor(kind: Int): String =
            if (kind == 23) "getValueClassPropertyType" else "tryShowContextMenu"

        fun signatureFor(kind: Int): String =
            if (kind == 23) {
                "getValueClassPropertyType(Lorg/jetbrains/kotlin/name/Name;)Lorg/jetbrains/kotlin/types/SimpleType;"
            } else {
                "tryShowContextMenu-k-4lQ0M(J)V"
            }
    }
}
