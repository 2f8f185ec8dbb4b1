package app.dialog.actions

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.files.FileViewInvoker
import com.mobile.whitelabel.models.HomeRequests.FeeRequest
import com.mobile.whitelabel.models.HomeRequests.LanvoZoRequest
import com.mobile.whitelabel.models.HomeRequests.InsuranceRequest
import com.mobile.whitelabel.models.HomeRequests.ScreeningRequest
import com.mobile.whitelabel.models.HomeRequests.SignRequest
import com.mobile.whitelabel.models.HomeRequests.UtilityRequest
import com.mobile.whitelabel.models.dialog.SpannableDialogDescription
import com.shawnlin.numberpicker.NumberPicker
import app.lambda.SwitchLambda
import delegates.DelegateHolder

/**
 * One click listener shared by many screens. kind picks the branch, and firstArg and secondArg
 * must have the types that branch casts to, or the click throws ClassCastException. Kinds no
 * caller builds are kept in MultiActionClickListenerScreens, outside the build; any other kind
 * does nothing.
 */
@Suppress("UNCHECKED_CAST")
class MultiActionClickListener(
    val kind: Int,
    val firstArg: Any,
    val secondArg: Any,
) : View.OnClickListener {

    /**
     * Puts the function first and the dialog second, the order kinds 6 and 7 read them in.
     */
    constructor(dialog: EdgeToEdgeBottomSheetDialog, function: Function0<*>, kind: Int) : this(kind, function, dialog)

    override fun onClick(v: View?) {
        when (kind) {
            5 -> {
                val picker = firstArg as NumberPicker
                val label = secondArg as TextView
                // Resets the picker to 1 and hides the label but keeps its space in the layout.
                picker.value = 1
                label.visibility = View.INVISIBLE
            }

            6 -> {
                val invoker = firstArg as FileViewInvoker
                val dialog = secondArg as EdgeToEdgeBottomSheetDialog
                // The action is registered to run once the sheet is dismissed (SwitchLambda kind 10).
                dialog.runAfterDismiss(
                    SwitchLambda(
                        invoker,
                        10
                    ),
                )
                dialog.dismiss()
            }

            7 -> {
                val invoker = firstArg as FileViewInvoker
                val dialog = secondArg as EdgeToEdgeBottomSheetDialog
                dialog.runAfterDismiss(
                    SwitchLambda(invoker, 15),
                )
                dialog.dismiss()
            }

            8 -> {
                val dialog = firstArg as Dialog
                val dialogDescription = secondArg as SpannableDialogDescription
                // The dialog is closed before the chosen option runs.
                dialog.dismiss()
                dialogDescription.optionFunction.invoke()
            }

            12 -> {
                val callback = firstArg as (Any?) -> Unit
                val holder = secondArg as DelegateHolder
                callback.invoke((holder.item as FeeRequest).id)
            }

            13 -> {
                val callback = firstArg as (Any?) -> Unit
                val holder = secondArg as DelegateHolder
                callback.invoke((holder.item as LanvoZoRequest).applicationId)
            }

            14 -> {
                val callback = firstArg as (Any?) -> Unit
                val holder = secondArg as DelegateHolder
                callback.invoke((holder.item as InsuranceRequest).id)
            }

            17 -> {
                val callback = firstArg as (Int, Any?) -> Unit
                val holder = secondArg as DelegateHolder
                callback.invoke(
                    (holder.item as ScreeningRequest).applicationId,
                    (holder.item as ScreeningRequest).id
                )
            }

            18 -> {
                val callback = firstArg as (Any?) -> Unit
                val holder = secondArg as DelegateHolder
                // The id is passed as a String.
                callback.invoke((holder.item as SignRequest).id.toString())
            }

            19 -> {
                val callback = firstArg as (Any?) -> Unit
                val holder = secondArg as DelegateHolder
                callback.invoke((holder.item as UtilityRequest).id)
            }
        }
    }
}
