/*
 * Bundles many unrelated two-argument callbacks into one Function2: the primary constructor's id
 * picks the branch of invoke, first and second hold what that branch captured when the callback
 * was built, and p1 and p2 are what the caller passes at call time. Each branch casts its captured
 * and passed values to the types it expects, so a callback built with one id but other types fails
 * with a ClassCastException when it is called. Branches 7 to 10 fill dialog or bottom-sheet views
 * and wire their buttons, branches 11, 14, 25 and 26 update fragments, view models or a list
 * adapter, and the rest forward to other callables. Branch 28 builds a new instance with id 29,
 * which the else branch handles. Every branch except 5 and 28 returns Unit.
 */
package app.form

import app.coroutine.DispatchLambda
import app.ui.selection.MultiTypeAdapter
import android.app.Dialog
import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.textclassifier.TextClassification
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.MutableLiveData as s0_2
import com.google.android.material.button.MaterialButton
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.databinding.FragmentBatchListBinding
import com.mobile.whitelabel.databinding.FragmentNotificationSettingsLeaseBinding
import com.mobile.whitelabel.databinding.ItemResidenceFormBinding
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.mobile.whitelabel.models.notifications.NotificationApiKey
import com.mobile.whitelabel.models.notifications.NotificationCategory
import com.mobile.whitelabel.models.rent.Transaction
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import com.mobile.whitelabel.presentation.main.application.details.ApplicationDetailsFragment
import com.mobile.whitelabel.presentation.main.more.settings.notifications.lease.NotifyLeaseFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.batch.BatchListFragment
import com.shawnlin.numberpicker.NumberPicker
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.tenantcloud.tenant.R
import app.datetime.DateUtil
import delegates.DelegateHolder
import app.dialog.actions.DialogHolder
import app.dialog.actions.DialogOptionClickListener
import app.dialog.actions.DismissAndRunClickListener
import app.dialog.actions.DismissClickListener
import forms.MoveDateViewModel
import app.forms.ResidenceForm
import kotlin.jvm.internal.Ref
import kotlin.reflect.KMutableProperty0
import app.clicklisteners.DelegatingClickListener
import app.clicklisteners.MaintenanceRequestClickListener
import app.tenant.callbacks.DeletePaymentAction
import selection.ValueSelectedListener
import notifications.settings.NotificationSettingsViewModel
import app.button.ButtonEnabler

/**
 * Several two-argument callbacks in one class; [id] selects the callback,
 * [first] and [second] are the values it captured.
 */
class DateWatcherPending(val id: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Builds a branch-9 callback: the description becomes first and the positive action becomes
     * second.
     */
    constructor(description: DialogDescription, dialogHolder: DialogHolder, onPositive: Function0<Unit>) : this(9, description, onPositive)

    /**
     * The argument order differs from the primary constructor: the captured values come first and
     * the id comes fourth.
     */
    constructor(first: Any?, second: Any?, marker: Int, id: Int) : this(id, first, second)

    /**
     * The meaning and type of p1 and p2 depend on id, as each branch's casts show.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            2 -> {
                val source = first as e2.d_2
                val target = second as a2.g_2
                val composer = p1 as s2.s_2
                val changed = p2 as Int
                // Tests the int flags in p2. With changed = 2, changed and 1 gives 0 and changed
                // and 3 equals 2, so P gets 0 and false. With changed = 3, P gets 1 and true. When
                // P returns false, the branch calls only S.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val sourceChanged = composer.f(source)
                    var state = composer.M()
                    // A new value built from source replaces what M returned, and is handed to j0,
                    // only when f reports source or M returned s2.n.a. Otherwise the earlier value
                    // goes on to r_2.a.
                    if (sourceChanged || state === s2.n.a) {
                        state = s2.i_2.r(c2.q_2(source, 0))
                        composer.j0(state)
                    }
                    c2.r_2.a(target, (state as s2.e3_2<*>).value as a2.c_2, composer, 0)
                } else {
                    composer.S()
                }
                return Unit
            }
            3 -> {
                val target = first as a2.g_2
                val content = second as a2.c_2
                val composer = p1 as s2.o_2
                p2 as Int
                // p2 is cast but not used; the flags passed on come from s2.i_2.K(1), not from the
                // caller's int. Branches 4, 12, 13, 15, 16 and 19 follow the same pattern.
                c2.r_2.a(target, content, composer, s2.i_2.K(1))
                return Unit
            }
            4 -> {
                val renderer = first as c2.y_2
                val drawable = second as Drawable?
                val composer = p1 as s2.o_2
                p2 as Int
                renderer.a(drawable, composer, s2.i_2.K(49))
                return Unit
            }
            5 -> {
                // Forwards both captured values and the two lists to
                // DefaultEmbeddedContentHelper.d and returns its result instead of Unit.
                return DefaultEmbeddedContentHelper.d(first as DefaultEmbeddedContentHelper, second as gh0.d2_2, p1 as List<*>, p2 as List<*>)
            }
            7 -> {
                val title = first as String?
                val description = second as SpannableString?
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                // p2 is the sheet's content view; the title, the description and the got-it button
                // are looked up in it.
                val view = p2 as View
                val titleView: TextView = view.findViewById(R.id.title)
                val descriptionView: TextView = view.findViewById(R.id.description)
                val gotItButton: MaterialButton = view.findViewById(R.id.button_got_it)
                titleView.setText(title)
                descriptionView.setText(description)
                // The got-it button gets a DismissClickListener of kind 4 over this sheet; that
                // kind number is separate from this class's id.
                gotItButton.setOnClickListener(DismissClickListener(dialog, 4))
                return Unit
            }
            8 -> {
                val onDeleteForEveryone = first as Function0<Unit>
                val onDeleteForMyself = second as Function0<Unit>
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val view = p2 as View
                val deleteForEveryone: TextView = view.findViewById(R.id.delete_for_everyone)
                val deleteForMyself: TextView = view.findViewById(R.id.delete_for_myself)
                // Each option gets its own action through DialogOptionClickListener, with kinds 9
                // and 10, together with the sheet.
                deleteForEveryone.setOnClickListener(DialogOptionClickListener(dialog, onDeleteForEveryone, 9))
                deleteForMyself.setOnClickListener(DialogOptionClickListener(dialog, onDeleteForMyself, 10))
                return Unit
            }
            9 -> {
                val description = first as DialogDescription
                val onPositive = second as Function0<Unit>
                val dialog = p1 as Dialog
                p2 as View
                // Unlike branches 7, 8 and 10, the views are looked up on the dialog itself, and
                // p2 is only cast. The title's styling comes from the description's dialog type.
                val messageView: TextView = dialog.findViewById(R.id.message)
                val titleView: TextView = dialog.findViewById(R.id.title)
                val okButton: MaterialButton = dialog.findViewById(R.id.button_ok)
                titleView.setText(description.dialogTitle)
                DialogHolder.applyDialogType(titleView, description.dialogType)
                messageView.setText(description.dialogMessage)
                okButton.setText(description.positiveButtonTitle)
                // OK gets a DismissAndRunClickListener of kind 0 that holds the dialog and
                // onPositive.
                okButton.setOnClickListener(DismissAndRunClickListener(dialog, onPositive, 0))
                return Unit
            }
            10 -> {
                val onUnverified = first as a3.b_2
                val onDelete = second as DeletePaymentAction
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val view = p2 as View
                val unverified: TextView = view.findViewById(R.id.unverified)
                val delete: TextView = view.findViewById(R.id.delete)
                // DelegatingClickListener kinds 27 and 28 each receive the sheet and the action
                // for their own row.
                unverified.setOnClickListener(DelegatingClickListener(27, dialog, onUnverified))
                delete.setOnClickListener(DelegatingClickListener(28, dialog, onDelete))
                return Unit
            }
            11 -> {
                val fragment = first as NotifyLeaseFragment
                val category = second as NotificationCategory?
                p1 as CompoundButton
                p2 as Boolean
                // Runs on any toggle change. The button and checked state passed in are not read,
                // because the day list is rebuilt from all three toggles. With the five-day and
                // thirty-day toggles on, days is [5, 30], always in ascending order.
                val days = buildList {
                    if ((fragment.requireBinding() as FragmentNotificationSettingsLeaseBinding).fiveDays.toggle.isChecked()) {
                        add(5)
                    }
                    if ((fragment.requireBinding() as FragmentNotificationSettingsLeaseBinding).fifteenDays.toggle.isChecked()) {
                        add(15)
                    }
                    if ((fragment.requireBinding() as FragmentNotificationSettingsLeaseBinding).thirtyDays.toggle.isChecked()) {
                        add(30)
                    }
                }
                // A null category becomes NotificationCategory(null, days); an existing one gets
                // the new days through copy. Both are sent under LEASE_INSURANCE_EXPIRED.
                val updated = category?.copy(days = days) ?: NotificationCategory(null, days)
                (fragment.requireViewModel() as NotificationSettingsViewModel).updateNotificationSettings(NotificationApiKey.LEASE_INSURANCE_EXPIRED, updated)
                return Unit
            }
            12 -> {
                val list = first as List<*>
                val collection = second as Collection<*>
                val composer = p1 as s2.o_2
                p2 as Int
                ud0.e_2.b(list, collection, composer, s2.i_2.K(1))
                return Unit
            }
            13 -> {
                val container = first as e3.c_2
                val content = second as a3.k_2
                val composer = p1 as s2.o_2
                p2 as Int
                va.z_2.d(container, content, composer, s2.i_2.K(1))
                return Unit
            }
            14 -> {
                val fragment = first as ApplicationDetailsFragment
                val ref = second as Ref.IntRef
                // p1 is a string resource id for the toolbar title, and p2 is a position written
                // into the shared IntRef, so whoever holds ref reads the last position passed.
                val titleRes = p1 as Int
                val position = p2 as Int
                val title = fragment.getString(titleRes)
                fragment.toolbarTitle = title
                ref.element = position
                return Unit
            }
            15 -> {
                val renderer = first as i1.e_2
                val content = second as i1.c_2
                val composer = p1 as s2.o_2
                p2 as Int
                renderer.a(content, composer, s2.i_2.K(1))
                return Unit
            }
            16 -> {
                val scope = first as h3.r_2
                val content = second as a3.k_2
                val composer = p1 as s2.o_2
                p2 as Int
                of.c_2.H(scope, content, composer, s2.i_2.K(49))
                return Unit
            }
            17 -> {
                val state = first as i2.w0_2
                val scope = second as dh0.c0_2
                val menu = p1 as z1.a_2
                val context = p2 as Context
                // Fills the menu p1 from the state's text, selection and classifier.
                // DispatchLambda kind 25 adds the default items, and y1.a_2.a runs last whenever
                // both the text and the selection exist.
                val editable = state.j()
                val content = state.m()
                val text = content?.b
                val selection = state.w
                // selection mapped from the original text into the transformed one
                val transformedSelection: s4.q0_2? = if (selection != null) {
                    // The selection is packed in one Long, with the start in the high 32 bits and
                    // the end in the low 32. For packed = (3 shl 32) or 7 the range is 3 to 7, and
                    // each end is mapped through offsetMapping.
                    val packed = selection.a
                    val offsetMapping = state.b
                    s4.q0_2(
                        s4.h0_2.b(
                            offsetMapping.originalToTransformed((packed shr 32).toInt()),
                            offsetMapping.originalToTransformed((packed and 0xffffffffL).toInt())
                        )
                    )
                } else {
                    null
                }
                val classifier = state.j
                val defaultItems = DispatchLambda(state, scope, context, 25)
                if (text != null && transformedSelection != null && classifier != null && classifier is i2.o_2) {
                    val range = transformedSelection.a
                    val tag = classifier.h
                    val mutex = classifier.e
                    var classification: TextClassification? = null
                    // A cached classification is used only when g() on e is true, its range equals
                    // the mapped one and its text equals the current text. c(null) is called in
                    // this branch whether or not the cache matched.
                    if (mutex.g()) {
                        val cached = classifier.g.value as i2.m0_2?
                        classification = if (cached != null && s4.q0_2.b(range, cached.b) && text == cached.a) cached.c else null
                        mutex.c(null)
                    }
                    // Without a usable classification, only the default items are added.
                    if (classification == null) {
                        defaultItems.invoke(menu)
                    } else {
                        // Item order: the first action (index 0) or, when there are no actions,
                        // one item with index -1 if there is an icon or label and an intent or
                        // click listener; then the defaults; then actions from index 1 on. With
                        // three actions the order is 0, the defaults, 1, 2.
                        if (!classification.getActions().isEmpty()) {
                            menu.a.g(a2.h_2(tag, classification, 0))
                        } else if ((classification.getIcon() != null || !TextUtils.isEmpty(classification.getLabel()))
                            && (classification.getIntent() != null || classification.getOnClickListener() != null)
                        ) {
                            menu.a.g(a2.h_2(tag, classification, -1))
                        }
                        defaultItems.invoke(menu)
                        val actions: List<RemoteAction> = classification.getActions()
                        val size = actions.size
                        for (index in 0 until size) {
                            if (index > 0) {
                                menu.a.g(a2.h_2(tag, classification, index))
                            }
                        }
                    }
                    y1.a_2.a(menu, context, editable, text, transformedSelection.a)
                } else {
                    defaultItems.invoke(menu)
                    if (text != null && transformedSelection != null) {
                        y1.a_2.a(menu, context, editable, text, transformedSelection.a)
                    }
                }
                return Unit
            }
            18 -> {
                val ref = first as Ref.FloatRef
                val animator = second as j1.v1_2
                val value = p1 as Float
                p2 as Float
                val previous = ref.element
                // Adds animator.a of the difference to the stored value: with ref at 10 and p1 at
                // 16, a receives 6 and ref becomes a(6) + 10. p2 is not read.
                ref.element = animator.a(value - previous) + previous
                return Unit
            }
            19 -> {
                val content = first as Function2<s2.o_2, Int, Unit>
                val otherContent = second as Function2<s2.o_2, Int, Unit>
                val composer = p1 as s2.o_2
                p2 as Int
                j2.i_2.a(content, otherContent, composer, s2.i_2.K(7))
                return Unit
            }
            20 -> {
                val holder = first as j2.w_2
                val ref = second as Ref.FloatRef
                val start = p1 as Float
                val end = p2 as Float
                // Writes the start and the end into the two fields of holder.a through p, and
                // keeps the start in ref.
                val sliderState = holder.a
                (sliderState.k as s2.i1_2).p(start)
                (sliderState.l as s2.i1_2).p(end)
                ref.element = start
                return Unit
            }
            21 -> {
                val holder = first as j2.s5_2
                val content = second as Function2<s2.o_2, Int, Unit>
                val composer = p1 as s2.s_2
                val changed = p2 as Int
                // Same flag test as branch 2. Branches 22 to 24 also run their content only when P
                // returns true, and call S otherwise.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    j2.r5_2.a(holder.i, a3.l_2.d(905505767, e3.a_2(content, 7, 0.toByte()), composer), composer, 48)
                } else {
                    composer.S()
                }
                return Unit
            }
            22 -> {
                val content = first as fe0.n
                val itemState = second as j2.c4_2
                val composer = p1 as s2.s_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // The flags handed to content are fixed: 6 here and 0 in branch 23, whatever
                    // changed held.
                    content.invoke(itemState, composer, 6)
                } else {
                    composer.S()
                }
                return Unit
            }
            23 -> {
                val content = first as fe0.n
                val itemState = second as j2.f4_2
                val composer = p1 as s2.s_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    content.invoke(itemState.a, composer, 0)
                } else {
                    composer.S()
                }
                return Unit
            }
            24 -> {
                val providedValue = first as ob0.k_2
                val content = second as Function2<s2.o_2, Int, Unit>
                val composer = p1 as s2.s_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    s2.i_2.a(j2.d4.a.b(providedValue), content, composer, 8)
                } else {
                    composer.S()
                }
                return Unit
            }
            25 -> {
                val fragment = first as BatchListFragment
                val adapter = second as MultiTypeAdapter
                val position = p1 as Int
                val transaction = p2 as Transaction
                // Toggles the transaction at p1. With pay-in-order on and a position other than 0,
                // the previous row is re-enabled, and the locking loop is skipped, when it is
                // disabled and either this row was just unchecked or the previous row is checked.
                // Otherwise every earlier row is checked and disabled. Example with three
                // unchecked, enabled rows: tapping row 2 checks rows 0 and 1 and disables them;
                // tapping row 2 again re-enables only row 1.
                transaction.isItemChecked = !transaction.isItemChecked
                transaction.isEnableAllow = true
                run selection@{
                    if (position != 0 && fragment.args.payInOrder) {
                        if (!transaction.isItemChecked || (adapter.items[position - 1] as Transaction).isItemChecked) {
                            val items = adapter.items
                            val previous = position - 1
                            if (!(items[previous] as Transaction).isEnableAllow) {
                                (adapter.items[previous] as Transaction).isEnableAllow = true
                                adapter.notifyItemChanged(previous)
                                return@selection
                            }
                        }
                        // all earlier items become checked and locked
                        for (index in 0 until position) {
                            (adapter.items[index] as Transaction).isEnableAllow = false
                            (adapter.items[index] as Transaction).isItemChecked = true
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
                // The total is the sum of the balances of all checked rows, and the pay button is
                // enabled only above zero. For example, checked balances of 40.0 and 60.0 give
                // 100.0. The tapped row is refreshed last.
                val checked = adapter.items.filter { (it as Transaction).isItemChecked }
                var total = 0.0
                for (item in checked) {
                    val balance = (item as Transaction).balance
                    total += balance!!
                }
                (fragment.requireBinding() as FragmentBatchListBinding).payButton.setEnabled(total > 0.0)
                (fragment.requireBinding() as FragmentBatchListBinding).totalAmount.setText(total.formattedPrice())
                adapter.notifyItemChanged(position)
                return Unit
            }
            26 -> {
                val holder = first as DelegateHolder
                val dateUtil = second as DateUtil
                val text = p1 as String
                val moveDate = p2 as String?
                (holder.viewModel() as MoveDateViewModel).moveDateText.postValue(DateUtil.format(text, dateUtil))
                (holder.viewModel() as MoveDateViewModel).moveDate = moveDate
                return Unit
            }
            27 -> {
                val loadType = first as ma.o0
                val hint = second as ma.h4_2?
                val prependHint = p1 as ma.e0
                val appendHint = p2 as ma.e0
                // The hint goes to the prepend holder only for PREPEND, and to the append holder
                // for every other load type. A null hint is stored but is not passed to b.a.
                if (loadType == ma.o0.PREPEND) {
                    prependHint.a = hint
                    if (hint != null) {
                        prependHint.b.a(hint)
                    }
                } else {
                    appendHint.a = hint
                    if (hint != null) {
                        appendHint.b.a(hint)
                    }
                }
                return Unit
            }
            28 -> {
                val measurePolicy = first as f4.w0_2
                val content = second as fe0.n
                val scope = p1 as f4.y1_2
                val constraints = p2 as g5.a_2
                // The slot content is a new instance with id 29, which reaches the else branch. It
                // captures content and a box scope built from scope and the constraints, and the
                // branch returns what measurePolicy measures.
                val boxScope = n1.w_2(scope, constraints.a)
                val slotId = Unit
                val slotContent = DateWatcherPending(29, content, boxScope)
                return measurePolicy.measure_3p2s80s(scope, scope.i(slotId, a3.k_2(slotContent, -431986394, true)), constraints.a)
            }
            else -> {
                // Reached by id 29 from branch 28 and by any id not listed above. It runs content
                // with the captured box scope, under the same flag test as branch 2.
                val content = first as fe0.n
                val boxScope = second as n1.w_2
                val composer = p1 as s2.s_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    content.invoke(boxScope, composer, 0)
                } else {
                    composer.S()
                }
                return Unit
            }
        }
    }
}
