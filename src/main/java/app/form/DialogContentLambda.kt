/*
 * Fills in the content view of a bottom-sheet dialog, choosing by caseIndex among three setups: a
 * checkout payment-method list, a caller's list with close and confirm buttons, or one text field
 * with a submit button. Three values captured at construction carry each setup's data and
 * callback. invoke receives the dialog and its inflated view and casts every value to the type its
 * case expects. Each handled case wires its views, installs click handlers that dismiss the
 * dialog, and returns Unit; any other caseIndex throws.
 */
package app.form

import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.tenantcloud.tenant.R
import app.dialog.actions.ButtonEnablingWatcher
import android.widget.TextView
import app.adapter.MultiTypeAdapter
import app.charset.DeferredAction
import app.dialog.actions.DismissAndRunClickListener
import com.google.android.material.button.MaterialButton
import com.mobile.whitelabel.models.dialog.DialogDescription
import androidx.recyclerview.widget.RecyclerView
import app.events.isPaymentExpiredOrUnverified
import checkout.items.MultiItemBinder
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.databinding.ItemPaymentAddCheckoutBinding
import com.mobile.whitelabel.databinding.ItemPaymentCheckoutBinding
import com.mobile.whitelabel.databinding.ItemPaymentCheckoutWarningBinding
import com.mobile.whitelabel.databinding.ItemPaymentHeaderBinding
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.payments.checkout.PaymentCheckoutData
import icons.paymentIconRes

/**
 * Shared two-argument callback; [caseIndex] selects which dialog setup or composable body runs
 * with the captured [arg0], [arg1] and [arg2].
 */
class DialogContentLambda(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {



    /**
     * p1 must be the dialog and p2 its content view; a wrong type there or in a captured value
     * fails with ClassCastException before any view is changed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only 4, 9 and 10 are handled; an index such as 0 reaches the else branch.
        return when (caseIndex) {
            4 -> {
                // The checkout's payment chooser: the payment rows of the checkout list, the
                // selected one marked; a tap hands the row to onClick and closes the sheet.
                val selected = arg0 as PaymentCheckoutData?
                val items = arg1 as ArrayList<*>
                val onClick = arg2 as (Any?) -> Any?
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val view = p2 as View
                val recyclerView: RecyclerView = view.findViewById(R.id.recycler)
                // Both clickable row kinds share this, so onClick runs first and the sheet is
                // dismissed only afterwards.
                val choose = { item: PaymentCheckoutData ->
                    onClick(item)
                    dialog.dismiss()
                }
                // The adapter tries the delegates in the order listed and uses the first that
                // accepts an item. The last one accepts any PaymentCheckoutData, so it only gets
                // rows the three before it refused. For example, a NEW_BANK row whose payment is
                // neither expired nor unverified passes the first two and takes the add layout.
                val adapter = ListDelegationAdapter<List<Any>>(
                    adapterDelegateViewBinding<PaymentCheckoutData, Any, ItemPaymentHeaderBinding>(
                        { inflater, parent -> ItemPaymentHeaderBinding.inflate(inflater, parent, false) },
                        { item, _, _ -> item is PaymentCheckoutData && item.type == PaymentTypes.HEADER },
                    ) { bind(MultiItemBinder(this, 2)) },
                    adapterDelegateViewBinding<PaymentCheckoutData, Any, ItemPaymentCheckoutWarningBinding>(
                        { inflater, parent -> ItemPaymentCheckoutWarningBinding.inflate(inflater, parent, false) },
                        { item, _, _ -> item is PaymentCheckoutData && item.type != PaymentTypes.HEADER && isPaymentExpiredOrUnverified(item.payment) },
                    ) { bind(MultiItemBinder(this, 3)) },
                    adapterDelegateViewBinding<PaymentCheckoutData, Any, ItemPaymentAddCheckoutBinding>(
                        { inflater, parent -> ItemPaymentAddCheckoutBinding.inflate(inflater, parent, false) },
                        { item, _, _ -> item is PaymentCheckoutData && (item.type == PaymentTypes.NEW_CARD || item.type == PaymentTypes.NEW_BANK) },
                    ) {
                        bind {
                            // Add rows show no number and pass null as the card type, so their
                            // icon depends on the payment type alone.
                            binding.name.text = item.name
                            binding.image.setImageResource(paymentIconRes(item.type, null))
                            binding.root.setOnClickListener { choose(item) }
                        }
                    },
                    adapterDelegateViewBinding<PaymentCheckoutData, Any, ItemPaymentCheckoutBinding>(
                        { inflater, parent -> ItemPaymentCheckoutBinding.inflate(inflater, parent, false) },
                        { item, _, _ -> item is PaymentCheckoutData },
                    ) {
                        bind {
                            binding.name.text = item.name
                            // When payment is null, the number text is set to null, which a
                            // TextView shows as empty.
                            binding.number.text = item.payment?.lastFour
                            binding.image.setImageResource(paymentIconRes(item.type, item.getPaymentCardType()))
                            // This compares with equals, so a null selected marks no row.
                            // INVISIBLE, unlike GONE, keeps the tick's space in the layout.
                            binding.checked.visibility = if (item == selected) View.VISIBLE else View.INVISIBLE
                            binding.root.setOnClickListener { choose(item) }
                        }
                    },
                )
                // Entries of other types are dropped, and an empty result leaves the list blank.
                adapter.items = items.filterIsInstance<PaymentCheckoutData>()
                recyclerView.adapter = adapter
                Unit
            }

            9 -> {
                // The adapter is built by the caller, and the button labels come from the
                // description.
                val adapter = arg0 as MultiTypeAdapter
                val description = arg1 as DialogDescription
                val confirmedListener = arg2 as DeferredAction
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val view = p2 as View
                val listView: RecyclerView = view.findViewById(R.id.recycler_view)
                // The view with id reset serves as the close button and carries the negative
                // title.
                val closeBtn: TextView = view.findViewById(R.id.reset)
                val applyBtn: MaterialButton = view.findViewById(R.id.show_results)
                listView.adapter = adapter
                closeBtn.text = description.negativeButtonTitle
                applyBtn.text = description.positiveButtonTitle
                // This forces the close button visible, whatever its state in the layout.
                closeBtn.visibility = View.VISIBLE
                // Closing only dismisses, so the confirmed action does not run.
                closeBtn.setOnClickListener { dialog.dismiss() }
                applyBtn.setOnClickListener(DismissAndRunClickListener(dialog, confirmedListener, 0))
                Unit
            }

            10 -> {
                // maxLength and defaultText are optional; null leaves the field's limit or text
                // unchanged.
                val maxLength = arg0 as Int?
                val defaultText = arg1 as String?
                val handler = arg2 as Function1<*, *>
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val view = p2 as View
                // setup content
                val textHolder: EditText = view.findViewById(R.id.input)
                val submit: Button = view.findViewById(R.id.button)
                if (maxLength != null) {
                    // replace any existing length limit with the requested one
                    val newFilters = textHolder.filters.filterNot { it is InputFilter.LengthFilter }.toMutableList()
                    newFilters.add(InputFilter.LengthFilter(maxLength))
                    textHolder.filters = newFilters.toTypedArray()
                }
                if (defaultText != null) {
                    // This runs after the filters are installed, so they apply to it: with
                    // maxLength 5, a default of "abcdefgh" is shown as "abcde".
                    textHolder.setText(defaultText)
                }
                // Submit hands the typed text to the handler and closes the sheet.
                submit.setOnClickListener {
                    @Suppress("UNCHECKED_CAST")
                    (handler as (String) -> Any?)(textHolder.text.toString())
                    // The handler has already returned by this point, so it received the text
                    // while the sheet was still open.
                    dialog.dismiss()
                }
                // The watcher is registered after the default text is set, so that setText does
                // not reach it; only later edits do.
                textHolder.addTextChangedListener(ButtonEnablingWatcher(submit, 1))
                Unit
            }

            // The kinds no caller builds are kept verbatim in DialogContentLambdaPending.kt, which stays out of the build.

            else -> throw UnsupportedOperationException("DialogContentLambda kind $caseIndex")
        }
    }
}
