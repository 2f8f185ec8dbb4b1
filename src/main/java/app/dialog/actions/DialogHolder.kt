package app.dialog.actions

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.extension.showDialog
import com.mobile.whitelabel.enums.TellaRioType
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.tenantcloud.tenant.R

/**
 * The one plain dialog and the one bottom sheet a screen shows at a time. [theme] is the
 * lifecycle owner whose end dismisses the sheet.
 */
class DialogHolder(
    val context: Context,
    val theme: LifecycleOwner? = null,
) {
    var dialog: Dialog = Dialog(context)

    var bottomSheet: EdgeToEdgeBottomSheetDialog = EdgeToEdgeBottomSheetDialog(context, theme)

    /** The bottom sheet, under the name the sheet actions read it by. */
    val parent: EdgeToEdgeBottomSheetDialog
        get() = bottomSheet

    /**
     * Shows [description] with a positive and a negative button; each button closes the dialog,
     * then runs its function.
     */
    fun showTwoButtonDialog(
        description: DialogDescription,
        positiveFunction: () -> Unit,
        negativeFunction: () -> Unit,
    ) {
        dialog = Dialog(context)
        showDialog(dialog, R.layout.dialog_base_two_options, isCancelable = description.isCancelable) { shown ->
            shown.findViewById<TextView>(R.id.title)?.text = description.dialogTitle
            shown.findViewById<TextView>(R.id.message)?.text = description.dialogMessage
            shown.findViewById<TextView>(R.id.button_yes)?.apply {
                text = description.positiveButtonTitle
                setOnClickListener {
                    shown.dismiss()
                    positiveFunction()
                }
            }
            shown.findViewById<TextView>(R.id.button_no)?.apply {
                text = description.negativeButtonTitle
                setOnClickListener {
                    shown.dismiss()
                    negativeFunction()
                }
            }
        }
    }

    companion object {
        /**
         * Marks the chosen reporting type in the type sheet: the chosen option is selected and
         * shows a check mark at its end, the other is cleared.
         */
        @JvmStatic
        fun selectTellaRioType(pastOngoing: TextView, ongoing: TextView, type: TellaRioType) {
            listOf(pastOngoing to TellaRioType.PastOngoing, ongoing to TellaRioType.Ongoing).forEach { (view, option) ->
                val chosen = option == type
                view.isSelected = chosen
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (chosen) R.drawable.ic_checkmark else 0, 0)
            }
        }

        /** [selectTellaRioType] under the name the type sheet's binder calls. */
        @JvmStatic
        fun applyTellaRioSelection(pastOngoing: TextView, ongoing: TextView, type: TellaRioType) =
            selectTellaRioType(pastOngoing, ongoing, type)
    }
}
