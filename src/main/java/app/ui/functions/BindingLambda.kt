/*
 * Binds a bottom-sheet dialog's view for picking a single value from a list. This only happens
 * when kind is 1; any other kind does nothing and returns Unit. It fills a SelectedValueAdapter
 * with the options, preselects the current value and sets up the apply, reset and dismiss actions.
 * The current value is held in a Ref.ObjectRef, and the same holder is given to the adapter's
 * RequestDelegateAction and to the apply button's listener.
 */
package app.ui.functions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.actions.DismissCallbackListener
import app.dialog.actions.MediaProviderClickListener
import app.form.DispatchClickListener
import app.home.requests.RequestDelegateAction
import app.rent.selection.SelectedValueAdapter
import com.google.android.material.button.MaterialButton
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.tenantcloud.tenant.R
import kotlin.jvm.internal.Ref

/**
 * Holds up to five captured values whose meaning depends on kind. invoke casts them separately in
 * each branch, so a value of the wrong type for the kind throws ClassCastException when invoked,
 * not when constructed.
 */
class BindingLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kind 0 was library code (a Compose row of the payment sheet) merged into this class;
            // it is kept in BindingLambdaLibraryCopies, outside the build.
            1 -> {
                val resString = first
                val selectedIndex = second as (Int) -> CharSequence
                val options = third as ArrayList<*>
                @Suppress("UNCHECKED_CAST")
                val onValueSelected = fourth as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onMinusDaysBtn = fifth as () -> Unit
                // The caller must pass the dialog as p1 and its content view as p2.
                val cardBrandAcceptance = p1 as EdgeToEdgeBottomSheetDialog
                val customerSheetState = p2 as View
                // Wraps the starting value in a mutable holder so that the adapter callback and
                // the apply listener share one reference.
                val dialogExpirationDate = Ref.ObjectRef<Any?>().also { it.element = resString }
                // Each lookup is asserted non-null with !!, so a layout missing any of these four
                // ids throws NullPointerException here.
                val currencyList: TextView = customerSheetState.findViewById(R.id.reset)!!
                val currentDate: MaterialButton = customerSheetState.findViewById(R.id.show_results)!!
                val onPlusDaysBtn: RecyclerView = customerSheetState.findViewById(R.id.recycler_view)!!
                val currentPosition: View = customerSheetState.findViewById(R.id.separator_view)!!
                currentPosition.setVisibility(View.GONE)
                // The button label comes from the supplied function applied to a string resource
                // id, not from the resources directly.
                currentDate.setText(selectedIndex.invoke(R.string.apply_filter) as CharSequence)
                // indexOf returns -1 when resString is null or not among the options. For options
                // [a, b, c] with resString b, the preselected index is 1.
                val allItems = SelectedValueAdapter(
                    options.indexOf(resString), RequestDelegateAction(2, currencyList, dialogExpirationDate)
                )

                allItems.addItems(options)
                onPlusDaysBtn.setItemAnimator(null)
                onPlusDaysBtn.setAdapter(allItems)
                // The reset view is shown only when a starting value exists. INVISIBLE rather than
                // GONE keeps its space in the layout.
                if (resString != null) {
                    currencyList.setVisibility(View.VISIBLE)
                } else {
                    currencyList.setVisibility(View.INVISIBLE)
                }
                // The apply listener gets the callback, the shared holder, the dialog and the
                // fixed tag 3.
                currentDate.setOnClickListener(DispatchClickListener(onValueSelected, dialogExpirationDate, cardBrandAcceptance, 3))
                currencyList.setOnClickListener(MediaProviderClickListener(0, cardBrandAcceptance, onValueSelected))
                cardBrandAcceptance.setOnDismissListener(DismissCallbackListener(onMinusDaysBtn, 0))
                return Unit
            }
        }
        // The pet form's kind is kept in BindingLambdaScreens, apart from it.
        return Unit
    }

}
