/*
 * Packs many unrelated callbacks into one two-argument function object. Three captured values and
 * a case index are fixed at construction, and each invoke call casts those values plus its own two
 * arguments to the types that case expects. Several cases set up dialog views by finding child
 * views, filling in text, and attaching adapters, watchers and click listeners. Other cases drive
 * the object passed as p1 through a fixed call sequence gated by the Int in p2, and the rest
 * forward directly to another function. A case index paired with the wrong captured values fails
 * only when invoke runs, and case 3 captures another instance of this class as its verify action.
 */
package app.form

import app.payments.adapters.MultiDelegateAdapter
import android.app.Dialog
import android.app.TaskStackBuilder
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s1_2
import androidx.recyclerview.widget.RecyclerView
import binders.DelegateBinder
import bindings.BindingFactory
import clicks.ConfirmClickListener
import clicks.TimeZoneClickListener
import com.chaos.view.PinView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.enums.MicrodepositTypes
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.mobile.whitelabel.models.notifications.NotificationItem
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.payments.checkout.PaymentCheckoutData
import com.mobile.whitelabel.presentation.main.more.settings.payments.main.PaymentsMainFragment
import com.mobile.whitelabel.utils.common.RegexPatterns
import com.mobile.whitelabel.utils.common.filtering.DigitsInputFilter
import com.mobile.whitelabel.utils.time.zone.TimeZoneItem
import com.shawnlin.numberpicker.NumberPicker
import com.stripe.android.paymentsheet.verticalmode.w_2
import com.stripe.android.uicore.elements.AddressElement
import com.stripe.android.uicore.elements.SameAsShippingElement
import com.tenantcloud.tenant.R
import app.datetime.DateUtil
import decoration.RecyclerItemDecoration
import delegates.DelegateInflaters
import app.home.requests.RequestDelegateAction
import app.home.requests.PaymentRowDelegateAction
import app.dialog.actions.ButtonEnablingWatcher
import dialogs.CheckedChangeForwarder
import app.dialog.actions.DialogHolder
import dialogs.DismissingItemClick
import dialogs.InputSubmitListener
import app.dialog.actions.ToggleActionListener
import app.dialog.actions.ValidationWatcher
import dialogs.VerifyClickListener
import f1.c1_2
import f1.v1_2
import ui.filter.FilterOptionsAdapter
import h1.c2_2
import modifier.r_2
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.IntercomPushData
import app.coroutines3.p2_2
import app.coroutines3.s2_2
import kotlin.jvm.internal.Ref
import kotlin.reflect.KMutableProperty0
import listeners.CheckedSetup
import listeners.StateUpdater
import app.dispatch4.g1_2
import app.applicants.OccupantNotificationClickListener
import app.charset.f6_2
import app.charset.g7_2
import app.charset.i3_2
import app.tenant.callbacks.PaymentsMainViewModel
import app.button.ButtonEnabler
import pin.doOnChange
import app.ui.profile.EditProfileFormWatcher
import app.snapshot.d1_2
import app.snapshot.e3_2
import app.snapshot.s_2
import schedule.MultiTypeAdapter
import selection.SelectionAdapter
import app.bradenix.BradeNixResultHandler
import verify.ButtonStateAction

/**
 * Shared two-argument callback; [caseIndex] selects which dialog setup or composable body runs
 * with the captured [arg0], [arg1] and [arg2].
 */
class DialogContentLambdaPending(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the case-7 setup. The description, positive handler and negative handler become arg0,
     * arg1 and arg2, which is the same order case 7 casts them back in.
     */
    constructor(
        description: DialogDescription,
        dialogHolder: DialogHolder,
        handlePositive: Function0<*>,
        handleNegative: Function0<*>,
    ) : this(description, handlePositive, handleNegative, 7)

    /**
     * Forwards the three values and caseIndex to the primary constructor, and requires arg2 to be
     * a rd0.g_2 at the call site.
     */
    constructor(
        arg0: Any?,
        arg1: Any?,
        arg2: rd0.g_2,
        unusedFlag: Int,
        caseIndex: Int,
    ) : this(arg0, arg1, arg2, caseIndex)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            // Date callback: p1 is the selected date string and p2 a nullable string that goes
            // into the captured property.
            0 -> {
                val liveData = arg0 as MutableLiveData<String>
                val dateUtil = arg1 as DateUtil
                val property = arg2 as KMutableProperty0<String?>
                val selectedDateStr = p1 as String
                val currentDateStr = p2 as String?
                val formatted = DateUtil.getFormatString(selectedDateStr, dateUtil)
                // postValue may be called from any thread. If DateUtil.getFormatString yields
                // null, the raw p1 string is posted instead, so observers always receive a
                // non-null value.
                liveData.postValue(formatted ?: selectedDateStr)
                // The property receives p2, not the formatted text, so it can hold null while the
                // LiveData cannot.
                property.set(currentDateStr)
                Unit
            }

            1 -> {
                val modifier = arg0 as r_2
                val sizeState = arg1 as d1_2
                val content = arg2 as a3.k_2
                val composer = p1 as s2.o_2
                val changed = p2 as Int
                // The low two bits of changed decide the flag. If they equal 2 (for example
                // changed = 2 or 6), shouldCompose is false; any other pattern (0, 1 or 3) makes
                // it true.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as s_2
                // When P returns false, the else branch calls S() and none of the steps below run.
                if (composerImpl.P(changed and 1, shouldCompose)) {
                    // remembered callback that writes into the captured state
                    var onUpdate = composerImpl.M()
                    // A new StateUpdater is created and handed to j0 only when M() returns s2.n.a.
                    // Any other result is reused as the callback, so later passes keep the same
                    // instance.
                    if (onUpdate === s2.n.a) {
                        onUpdate = StateUpdater(sizeState, 0)
                        composerImpl.j0(onUpdate)
                    }
                    // The callback is attached to the captured modifier before h3.a_2.c reads it,
                    // so the materialized value already includes it.
                    val boxModifier = f4.e0.l(modifier, onUpdate as Function1<Any?, Unit>)
                    val measurePolicy = n1.q_2.d(h3.c_2.a, true)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = h3.a_2.c(boxModifier, composerImpl)
                    val nodeFactory = h4.i_2.b
                    // c0 comes first. Then exactly one of k(nodeFactory) or m0() runs depending on
                    // S, and only afterwards are the measure policy, local map, key hash and
                    // materialized modifier applied.
                    composerImpl.c0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    s2.i_2.G(measurePolicy, h4.i_2.f, composerImpl)
                    s2.i_2.G(localMap, h4.i_2.e, composerImpl)
                    // Unlike cases 15, 18 and 19, the key hash here goes to s2.i_2.w on every pass
                    // instead of being guarded by the S / M() comparison.
                    s2.i_2.w(composerImpl, compositeKeyHash, h4.i_2.g)
                    s2.i_2.C(composerImpl, h4.i_2.h)
                    s2.i_2.G(materialized, h4.i_2.d, composerImpl)
                    // The captured content runs last, after all the G calls, with true as the
                    // final argument.
                    j0.d_2.n(0, content, composerImpl, true)
                } else {
                    composerImpl.S()
                }
                Unit
            }

            // Returns whatever AddressElement.b produces for the captured element, the
            // same-as-shipping element and the map, plus the incoming String and List.
            2 -> AddressElement.b(
                arg0 as AddressElement,
                arg1 as SameAsShippingElement,
                arg2 as Map<*, *>,
                p1 as String,
                p2 as List<*>,
            )

            3 -> {
                // Bank verification sheet: p1 is the dialog, p2 its inflated view, and arg2 is
                // another instance of this class used as the verify action.
                val bankName = arg0 as String?
                val microdepositType = arg1 as MicrodepositTypes?
                val onVerify = arg2 as DialogContentLambdaPending
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val view = p2 as View
                val firstAmount: TextInputEditText = view.findViewById(R.id.first_amount)
                val secondAmount: TextInputEditText = view.findViewById(R.id.second_amount)
                val firstAmountHolder: TextInputLayout = view.findViewById(R.id.first_amount_holder)
                val secondAmountHolder: TextInputLayout = view.findViewById(R.id.second_amount_holder)
                val amountsHolder: LinearLayout = view.findViewById(R.id.holder_amounts)
                val tip: TextView = view.findViewById(R.id.tip)
                val code: PinView = view.findViewById(R.id.code)
                val description: TextView = view.findViewById(R.id.description)
                val verifyBtn: MaterialButton = view.findViewById(R.id.verify_button)

                // Both description variants are built before the type is known. Each toCustomFont
                // call receives the full sentence and, separately, the bank-info substring
                // formatted into it.
                val stripeDepositBankInfo = dialog.context.getString(R.string.stripe_deposit, bankName)
                val stripeDepositDescription = dialog.context.getString(R.string.stripe_deposit_description, stripeDepositBankInfo)
                val stripeDepositDescriptionHtml = stripeDepositDescription.toCustomFont(dialog.context, arrayOf(stripeDepositBankInfo))
                val stripeMicrodepositBankInfo = dialog.context.getString(R.string.stripe_microdeposit, bankName)
                val stripeMicrodepositDescription = dialog.context.getString(R.string.stripe_microdeposit_description, stripeMicrodepositBankInfo)
                val stripeMicrodepositDescriptionHtml = stripeMicrodepositDescription.toCustomFont(dialog.context, arrayOf(stripeMicrodepositBankInfo))
                var descriptionText = stripeDepositDescriptionHtml
                // PIN shows the code entry and keeps the deposit description. Every other value,
                // including a null type, shows the two amount fields and switches to the
                // microdeposit description.
                when (microdepositType) {
                    MicrodepositTypes.PIN -> {
                        tip.text = dialog.context.getString(R.string.tip_verify_bank_deposit)
                        code.visibility = View.VISIBLE
                    }

                    else -> {
                        amountsHolder.visibility = View.VISIBLE
                        tip.text = dialog.context.getString(R.string.tip_verify_bank_microdeposit)
                        descriptionText = stripeMicrodepositDescriptionHtml
                    }
                }
                description.text = descriptionText
                // Assigning the filters array replaces any filters set in the layout. Each field
                // gets its own DigitsInputFilter built from RegexPatterns.getDecimalFilter(2).
                firstAmount.filters = arrayOf(DigitsInputFilter(Regex(RegexPatterns.getDecimalFilter(2))))
                secondAmount.filters = arrayOf(DigitsInputFilter(Regex(RegexPatterns.getDecimalFilter(2))))
                // The PIN view gets three change callbacks, two of them built around verifyBtn.
                code.doOnChange(w_2(verifyBtn, 26), com.stripe.android.view.q_2(10), ButtonStateAction(verifyBtn, 12))
                // This LiveData is shared by both ValidationWatcher instances. Each watcher is
                // also handed the other field, the other field's holder and the button, so an edit
                // in either field reaches the common state.
                val bothFieldsAreValid = MutableLiveData<Boolean>()
                firstAmount.addTextChangedListener(
                    ValidationWatcher(
                        firstAmountHolder,
                        firstAmount,
                        bothFieldsAreValid,
                        dialog,
                        secondAmount,
                        verifyBtn,
                        secondAmountHolder,
                    ),
                )
                // The second watcher mirrors the first with the field roles swapped. Its argument
                // order differs, with dialog placed last, so the two calls are not copies of each
                // other.
                secondAmount.addTextChangedListener(
                    ValidationWatcher(
                        secondAmountHolder,
                        secondAmount,
                        bothFieldsAreValid,
                        firstAmount,
                        verifyBtn,
                        firstAmountHolder,
                        dialog,
                    ),
                )
                // A single verify listener receives the dialog, the nested callback, the PIN view
                // and both amount fields, so the PIN and amount layouts share one button.
                verifyBtn.setOnClickListener(VerifyClickListener(dialog, onVerify, code, firstAmount, secondAmount))
                Unit
            }

            4 -> {
                // Checkout options sheet: arg1 holds the mixed item list and arg2 the listener
                // that the clickable rows report to.
                val checkoutData = arg0 as PaymentCheckoutData
                val items = arg1 as ArrayList<*>
                val listener = arg2 as Function1<*, *>
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val view = p2 as View
                val recyclerView: RecyclerView = view.findViewById(R.id.recycler)
                // All six delegates are built the same way: a BindingFactory, a second numbered
                // factory, a binder and a DelegateInflaters entry. Header, title and divider rows
                // get plain DelegateBinder instances with no click handler.
                val headerDelegate = wp.c_2(
                    BindingFactory(21),
                    com.stripe.android.cards.a_2(17),
                    DelegateBinder(8),
                    DelegateInflaters.HEADER,
                )
                val titleDelegate = wp.c_2(
                    BindingFactory(17),
                    com.stripe.android.cards.a_2(13),
                    DelegateBinder(6),
                    DelegateInflaters.TITLE,
                )
                // Option, method and addon rows each get a DismissingItemClick that shares the
                // dialog and listener. The first argument, 0, 1 or 2, tells the three kinds apart.
                val optionClick = DismissingItemClick(0, dialog, listener)
                val optionDelegate = wp.c_2(
                    BindingFactory(18),
                    com.stripe.android.cards.a_2(14),
                    w_2(optionClick, 25),
                    DelegateInflaters.OPTION,
                )
                val dividerDelegate = wp.c_2(
                    BindingFactory(19),
                    com.stripe.android.cards.a_2(15),
                    DelegateBinder(7),
                    DelegateInflaters.DIVIDER,
                )
                val methodClick = DismissingItemClick(1, dialog, listener)
                // Method and addon binders also receive checkoutData, while the option binder
                // wraps only its click handler.
                val methodDelegate = wp.c_2(
                    BindingFactory(16),
                    com.stripe.android.cards.a_2(12),
                    com.stripe.android.networking.d_2(28, checkoutData, methodClick),
                    DelegateInflaters.METHOD,
                )
                val addonClick = DismissingItemClick(2, dialog, listener)
                val addonDelegate = wp.c_2(
                    BindingFactory(20),
                    com.stripe.android.cards.a_2(16),
                    PaymentRowDelegateAction(0, checkoutData, addonClick),
                    DelegateInflaters.ADDON,
                )
                // The delegates reach MultiDelegateAdapter in this order: header, title, option,
                // divider, method, addon.
                val adapter = MultiDelegateAdapter(
                    headerDelegate,
                    titleDelegate,
                    optionDelegate,
                    dividerDelegate,
                    methodDelegate,
                    addonDelegate,
                )

                // The items are set before the adapter is attached to the RecyclerView.
                adapter.setItems(items)
                val decoration = RecyclerItemDecoration(dialog.context)
                // Divider drawing is switched off on this decoration before it is added.
                decoration.showDivider = false
                recyclerView.addItemDecoration(decoration)
                recyclerView.adapter = adapter
                Unit
            }

            5 -> {
                // Filter sheet: the adapter comes from the caller, so its selection state outlives
                // the dialog.
                val adapter = arg0 as FilterOptionsAdapter
                val handler = arg1 as Function2<*, *, *>
                val dismissListener = arg2 as Function0<*>
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val view = p2 as View
                //setup layout
                val rvTypes: RecyclerView = view.findViewById(R.id.rental_type_list)
                val reset: TextView = view.findViewById(R.id.reset)
                val submit: MaterialButton = view.findViewById(R.id.show_results)
                //pass data into adapter
                rvTypes.adapter = adapter
                //add reset button handling on adapter content change
                adapter.stateUpdate = RequestDelegateAction(4, adapter, reset)

                // With an existing selection the reset link is shown. With none, clearSelection
                // still runs so the adapter starts from a cleared state.
                if (adapter.getSelectedKeys().isNotEmpty()) reset.visibility = View.VISIBLE else adapter.clearSelection()
                //btn to apply selected options
                submit.setOnClickListener(DispatchClickListener(handler, adapter, dialog, 4))
                //btn to reset selected types
                reset.setOnClickListener { adapter.clearSelection() }
                //subscribe on actions when dialog has been dismissed
                dialog.setOnDismissListener { dismissListener.invoke() }
                Unit
            }

            6 -> {
                // Notification channel editor: arg0 carries the channel settings, arg1 a
                // DialogHolder, and arg2 the callback handed to the apply listener.
                val notificationsSettingsEntity = arg0 as NotificationItem
                val viewModel = arg1 as DialogHolder
                val listener = arg2 as Function2<*, *, *>
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val view = p2 as View
                //get settings
                val settings = notificationsSettingsEntity.category?.actions
                //setup editing views
                val typeEmail = view.findViewById<View>(R.id.checkbox_email)
                // The three channel rows reuse the same child ids, so each checkbox and label is
                // looked up inside its own row view rather than in the whole sheet.
                val typeEmailChecker = typeEmail.findViewById<CheckBox>(R.id.option_checkbox)
                typeEmail.findViewById<TextView>(R.id.option_name).text = dialog.context.getString(R.string.email)
                val typePush = view.findViewById<View>(R.id.checkbox_push)
                val typePushChecker = typePush.findViewById<CheckBox>(R.id.option_checkbox)
                typePush.findViewById<TextView>(R.id.option_name).text = dialog.context.getString(R.string.push)
                val typeSms = view.findViewById<View>(R.id.checkbox_sms)
                val typeSmsChecker = typeSms.findViewById<CheckBox>(R.id.option_checkbox)
                typeSms.findViewById<TextView>(R.id.option_name).text = dialog.context.getString(R.string.sms)
                //init views content
                typeEmail.visibility = if (settings?.email != null) View.VISIBLE else View.GONE
                // A row is hidden for null and shown for false or true. Its box is ticked only for
                // true, so a null actions object hides all three rows.
                typeEmailChecker.isChecked = settings?.email == true
                typePush.visibility = if (settings?.push != null) View.VISIBLE else View.GONE
                typePushChecker.isChecked = settings?.push == true
                typeSms.visibility = if (settings?.sms != null) View.VISIBLE else View.GONE
                typeSmsChecker.isChecked = settings?.sms == true
                // Tapping anywhere on a row flips its checkbox. Changing isChecked fires the
                // checked-change listeners attached below.
                typeEmail.setOnClickListener {
                    typeEmailChecker.isChecked = !typeEmailChecker.isChecked
                }
                typePush.setOnClickListener {
                    typePushChecker.isChecked = !typePushChecker.isChecked
                }
                typeSms.setOnClickListener {
                    typeSmsChecker.isChecked = !typeSmsChecker.isChecked
                }
                //setup actions
                val dismissButton = view.findViewById<TextView>(R.id.button_cancel)
                val applyButton = view.findViewById<MaterialButton>(R.id.button_save)
                //setup apply btn to be available when changed at least one option
                applyButton.isEnabled = false
                val applyChangesIfChecked = CheckedSetup(
                    applyButton,
                    typeEmailChecker,
                    settings,
                    typePushChecker,
                    typeSmsChecker,
                    2,
                )

                // Email and SMS forward to the shared CheckedSetup with codes 0 and 1. Push
                // instead uses ToggleActionListener, which also receives the dialog and the
                // DialogHolder.
                typeEmailChecker.setOnCheckedChangeListener(CheckedChangeForwarder(applyChangesIfChecked, 0))
                typeSmsChecker.setOnCheckedChangeListener(CheckedChangeForwarder(applyChangesIfChecked, 1))
                typePushChecker.setOnCheckedChangeListener(
                    ToggleActionListener(0, dialog, typePushChecker, viewModel, applyChangesIfChecked),
                )
                //handling actions
                dismissButton.setOnClickListener { dialog.dismiss() }
                // The apply listener receives the loaded settings, the three boxes in push, email,
                // SMS order, the dialog, arg2, the entity and a trailing 2.
                applyButton.setOnClickListener(
                    OccupantNotificationClickListener(
                        settings,
                        typePushChecker,
                        typeEmailChecker,
                        typeSmsChecker,
                        dialog,
                        listener,
                        notificationsSettingsEntity,
                        2,
                    ),
                )

                Unit
            }

            7 -> {
                val settings = arg0 as DialogDescription
                val handlePositive = arg1 as Function0<*>
                val handleNegative = arg2 as Function0<*>
                val dialog = p1 as Dialog
                val view = p2 as View
                //setup layout
                val message: TextView = dialog.findViewById(R.id.message)
                val submit: MaterialButton = dialog.findViewById(R.id.button_yes)
                val cancel: MaterialButton = dialog.findViewById(R.id.button_no)
                val title: TextView = dialog.findViewById(R.id.title)
                //setup content
                title.text = settings.dialogTitle
                // DialogHolder.applyDialogType adjusts the title for settings.dialogType after its
                // text has been set.
                DialogHolder.applyDialogType(title, settings.dialogType)
                message.text = settings.dialogMessage
                submit.text = settings.positiveButtonTitle
                cancel.text = settings.negativeButtonTitle
                //setup btns actions
                submit.setOnClickListener {
                    // Each button calls dismiss first, so its handler runs with this dialog
                    // already dismissed.
                    dialog.dismiss()
                    handlePositive.invoke()
                }
                cancel.setOnClickListener {
                    dialog.dismiss()
                    handleNegative.invoke()
                }
                Unit
            }

            8 -> {
                val elements = arg0 as Pair<*, *>
                val tags = arg1 as ArrayList<*>
                val handler = arg2 as BradeNixResultHandler
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val view = p2 as View
                //set layout
                val scheduleList: RecyclerView = view.findViewById(R.id.recycler)
                // The adapter gets the element pair and a RequestDelegateAction holding the result
                // handler and dialog. The tags are added before the adapter is attached.
                val adapter = MultiTypeAdapter(elements, RequestDelegateAction(3, handler, dialog))

                adapter.addItems(tags)
                scheduleList.adapter = adapter
                Unit
            }

            11 -> {
                val timeZones = arg0 as ArrayList<TimeZoneItem>
                val code = arg1 as String?
                val handler = arg2 as EditProfileFormWatcher
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val view = p2 as View
                // setup content
                val numberTitlePicker: NumberPicker = view.findViewById(R.id.time_zone_value)
                val submitBtn: MaterialButton = view.findViewById(R.id.show_results)
                submitBtn.setText(R.string.label_done)
                // Picker values run from 1 to timeZones.size, one per display string. For three
                // zones, values 1, 2 and 3 show entries 0, 1 and 2.
                numberTitlePicker.minValue = 1
                numberTitlePicker.displayedValues = timeZones.map { it.toDisplayFormat() }.toTypedArray()
                numberTitlePicker.wrapSelectorWheel = false
                numberTitlePicker.maxValue = timeZones.size
                // picker values are 1-based
                numberTitlePicker.value = timeZones.map { it.name }.indexOf(code) + 1
                // The done button gets the handler, the list, the picker and the dialog through
                // TimeZoneClickListener. Scrolling is handed to ButtonEnabler with the same
                // button.
                submitBtn.setOnClickListener(TimeZoneClickListener(3, handler, timeZones, numberTitlePicker, dialog))
                numberTitlePicker.setOnScrollListener(ButtonEnabler(submitBtn, 4))
                Unit
            }

            12 -> {
                val scope = arg0 as dh0.c0_2
                val animatable = arg1 as c1_2
                val target = arg2 as da.n
                // p1 is the value passed into v1_2. p2 is cast only to check its type and is
                // otherwise ignored.
                val value = p1 as Float
                p2 as Float
                dh0.f0_2.A(scope, null, null, v1_2(value, animatable, target, null), 3)
                Unit
            }

            // Returns the result of IntercomNotificationHandler.d for the captured context, push
            // data and task stack builder, plus the two nullable bitmaps from p1 and p2.
            13 -> IntercomNotificationHandler.d(
                arg0 as Context,
                arg1 as IntercomPushData.DeepLinkPushData,
                arg2 as TaskStackBuilder,
                p1 as Bitmap?,
                p2 as Bitmap?,
            )

            14 -> {
                // offset is a mutable float captured by reference, so its value persists between
                // calls to this instance.
                val offset = arg0 as Ref.FloatRef
                val state = arg1 as s2_2
                val scrollScope = arg2 as p2_2
                val visibleStart = p1 as Float
                p2 as Float
                // Only the gap between p1 and the running offset is passed on. For example, with
                // offset 10 and p1 25, the difference of 15 goes through state.d and then state.h.
                val delta = state.h(state.d(visibleStart - offset.element))
                val scopeState = scrollScope.a
                val consumed = state.d(state.g(scopeState.c(scopeState.k, delta, 1)))
                // Adding back what was actually consumed means the next call measures its gap from
                // where this one ended, not from where it aimed.
                offset.element += consumed
                Unit
            }

            15 -> {
                // Either content lambda may be null, and each is wrapped only when present.
                val liveContent = arg0 as Function2<Any?, Any?, Any?>?
                val defaultContent = arg1 as Function2<Any?, Any?, Any?>?
                val content = arg2 as a3.k_2
                val composer = p1 as s2.o_2
                val changed = p2 as Int
                // Same skip test on the low two bits as case 1.
                val shouldCompose = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as s_2
                if (composerImpl.P(skipFlag, shouldCompose)) {
                    val measurePolicy = n1.x_2.a(n1.k_2.c, h3.c_2.X, composerImpl, 0)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = h3.a_2.c(h3.o_2.a, composerImpl)
                    val nodeFactory = h4.i_2.b
                    composerImpl.c0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    s2.i_2.G(measurePolicy, h4.i_2.f, composerImpl)
                    s2.i_2.G(localMap, h4.i_2.e, composerImpl)
                    val setCompositeKeyHash = h4.i_2.g
                    // The key hash is written only when S is true or M() returns a different
                    // value.
                    if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
                        j0.d_2.r(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    s2.i_2.G(materialized, h4.i_2.d, composerImpl)
                    val notification: a3.k_2?
                    if (liveContent == null) {
                        composerImpl.Y(-97968969)
                        composerImpl.p(false)
                        notification = null
                    } else {
                        composerImpl.Y(-97968968)
                        notification = a3.l_2.d(1737550099, e3.a_2(liveContent, 2, 0.toByte()), composerImpl)
                        composerImpl.p(false)
                    }
                    var default: a3.k_2? = null
                    // Here only one p(false) follows the if/else, and it serves both Y branches.
                    if (defaultContent == null) {
                        composerImpl.Y(-97547524)
                    } else {
                        composerImpl.Y(-97547523)
                        default = a3.l_2.d(1265552690, e3.a_2(defaultContent, 3, 0.toByte()), composerImpl)
                    }
                    composerImpl.p(false)
                    // Either wrapped value is null when its lambda was absent.
                    j2.i_2.a(notification, default, composerImpl, 6)
                    j0.d_2.n(0, content, composerImpl, true)
                } else {
                    composerImpl.S()
                }
                Unit
            }

            16 -> {
                // p2 is only type-checked. The fixed result of s2.i_2.K(391) is passed instead of
                // it.
                p2 as Int
                j2.o0.a(
                    arg0 as a3.k_2,
                    arg1 as r_2,
                    arg2 as a3.k_2,
                    p1 as s2.o_2,
                    s2.i_2.K(391),
                )
                Unit
            }

            17 -> {
                // arg0 is cast to d1_2 but read through e3_2. Its value must be an o3.t_2, whose a
                // field feeds j2.a1_2.a.b.
                val state: e3_2 = arg0 as d1_2
                val padding = arg1 as n1.t1_2
                val itemRender = arg2 as fe0.n
                val composer = p1 as s2.o_2
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as s_2
                if (composerImpl.P(skipFlag, shouldCompose)) {
                    // The padding and item renderer are captured into a j2.t0_2, wrapped under key
                    // -869936862, and 56 is passed as the flags.
                    s2.i_2.a(
                        j2.a1_2.a.b(o3.t_2.d((state.value as o3.t_2).a)),
                        a3.l_2.d(-869936862, j2.t0_2(padding, itemRender, 0), composerImpl),
                        composerImpl,
                        56,
                    )
                } else {
                    composerImpl.S()
                }
                Unit
            }

            18 -> {
                val modifier = arg0 as r_2
                val padding = arg1 as c2_2
                val content = arg2 as a3.k_2
                val composer = p1 as s2.o_2
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as s_2
                if (composerImpl.P(skipFlag, shouldCompose)) {
                    // The modifier chain is built in order: sized through n1.f_2.A, passed through
                    // n1.f_2.J, then padded with the captured c2_2 value.
                    val sizedModifier = n1.f_2.A(modifier, 0.0f, j2.p2_2.c, 1)
                    val intrinsicSize = g1_2.Min
                    val paddedModifier = h1.o_2.q(n1.f_2.J(sizedModifier), padding, 14)
                    val measurePolicy = n1.x_2.a(n1.k_2.c, h3.c_2.X, composerImpl, 0)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = h3.a_2.c(paddedModifier, composerImpl)
                    val nodeFactory = h4.i_2.b
                    composerImpl.c0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    s2.i_2.G(measurePolicy, h4.i_2.f, composerImpl)
                    s2.i_2.G(localMap, h4.i_2.e, composerImpl)
                    val setCompositeKeyHash = h4.i_2.g
                    if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
                        j0.d_2.r(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    s2.i_2.G(materialized, h4.i_2.d, composerImpl)
                    // content receives n1.a0_2.a, the composer and 6. p(true) is called only after
                    // it returns.
                    content.invoke(n1.a0_2.a, composerImpl, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.S()
                }
                Unit
            }

            19 -> {
                val state: e3_2 = arg0 as d1_2
                val padding = arg1 as n1.t1_2
                val content = arg2 as Function2<Any?, Any?, Any?>?
                val composer = p1 as s2.o_2
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as s_2
                if (composerImpl.P(skipFlag, shouldCompose)) {
                    // The color comes from state.value, which must be an n3.e_2. The color and the
                    // padding go into the e_2 draw block applied on top of the modifier tagged
                    // "border".
                    val borderModifier = f4.e0.k(h3.o_2.a, "border")
                    val color = (state.value as n3.e_2).a
                    val borderWidth = j2.n3_2.a
                    val drawModifier = l3.f_2.f(
                        borderModifier,
                        io.intercom.android.sdk.m5.helpcenter.ui.components.e_2(color, padding),
                    )
                    val measurePolicy = n1.q_2.d(h3.c_2.a, true)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = h3.a_2.c(drawModifier, composerImpl)
                    val nodeFactory = h4.i_2.b
                    composerImpl.c0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    s2.i_2.G(measurePolicy, h4.i_2.f, composerImpl)
                    s2.i_2.G(localMap, h4.i_2.e, composerImpl)
                    val setCompositeKeyHash = h4.i_2.g
                    if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
                        j0.d_2.r(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    s2.i_2.G(materialized, h4.i_2.d, composerImpl)
                    // A null content still calls Y, with a different key, so both paths make the
                    // same number of calls before the two p calls.
                    if (content == null) {
                        composerImpl.Y(-1295979683)
                    } else {
                        composerImpl.Y(235288868)
                        content.invoke(composerImpl, 0)
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                } else {
                    composerImpl.S()
                }
                Unit
            }

            20 -> {
                // Same forwarding pattern as case 16, with the fixed value s2.i_2.K(385) in place
                // of p2.
                p2 as Int
                f6_2.n(
                    arg0 as g7_2,
                    arg1 as r_2,
                    arg2 as fe0.n,
                    p1 as s2.o_2,
                    s2.i_2.K(385),
                )
                Unit
            }

            21 -> {
                // Same forwarding pattern, with s2.i_2.K(1) in place of p2.
                p2 as Int
                q2.k_2.c(
                    arg0 as LifecycleOwner,
                    arg1 as Function1<*, *>,
                    arg2 as Function0<*>,
                    p1 as s2.o_2,
                    s2.i_2.K(1),
                )
                Unit
            }

            22 -> {
                // Verification callback: p1 is the entered code and p2 the amount pair. Both are
                // passed on unchanged to the setup-intent callback.
                val fragment = arg0 as PaymentsMainFragment
                val payment = arg1 as Payment
                val microdepositType = arg2 as MicrodepositTypes?
                val code = p1 as String
                val amounts = p2 as Pair<*, *>
                // Progress starts before the Stripe lookup. The s1_2 callback receives the type,
                // the fragment, the same client secret used for the lookup, the code and the
                // amounts.
                fragment.startProgress()
                val clientSecret = payment.addon()?.details?.clientSecret ?: ""
                (fragment.requireViewModel() as PaymentsMainViewModel).stripe.retrieveSetupIntent(
                    clientSecret,
                    callback = s1_2(microdepositType, fragment, clientSecret, code, amounts, 14),
                )
                Unit
            }

            23 -> {
                // Same forwarding pattern as case 20, but the call goes to x1.k0_2.g.
                p2 as Int
                x1.k0_2.g(
                    arg0 as r_2,
                    arg1 as i2.w0_2,
                    arg2 as a3.k_2,
                    p1 as s2.o_2,
                    s2.i_2.K(385),
                )
                Unit
            }

            else -> {
                // Handles every index without its own branch. p1 is only type-checked, and p2 is
                // the result bundle.
                val savedInstanceState = arg0 as Bundle?
                val homeResult = arg1 as qb.m
                val offlineResult = arg2 as qb.m
                p1 as String
                val bundle = p2 as Bundle
                // Bundle.getBoolean returns false for a missing key, so each result fires only
                // when its flag is explicitly true. Both can fire in one call, home first.
                if (bundle.getBoolean("home_result_key")) {
                    // With a saved state, homeResult gets null instead of qb.x_2.a, so restored
                    // and fresh instances pass different second arguments.
                    if (savedInstanceState != null) {
                        qb.x_2.b(homeResult, null)
                    } else {
                        qb.x_2.b(homeResult, qb.x_2.a)
                    }
                }
                if (bundle.getBoolean("home_offline_result_key")) {
                    // The offline result does not depend on savedInstanceState and always gets
                    // qb.x_2.a.
                    qb.x_2.b(offlineResult, qb.x_2.a)
                }
                Unit
            }
        }
    }
}
