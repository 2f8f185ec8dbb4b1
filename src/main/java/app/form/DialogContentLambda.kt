package app.form

import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.tenantcloud.tenant.R
import app.dialog.actions.ButtonEnablingWatcher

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
     * Every branch casts arg0, arg1, arg2, p1 and p2 to the types its case expects, so a caseIndex
     * paired with the wrong captured values fails with ClassCastException only when invoked, not
     * when constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            10 -> {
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
                // The default text is set before ButtonEnablingWatcher is added, so filling it in
                // does not pass through that watcher.
                if (defaultText != null) {
                    textHolder.setText(defaultText)
                }
                // Submit hands the typed text to the handler and closes the sheet.
                submit.setOnClickListener {
                    @Suppress("UNCHECKED_CAST")
                    (handler as (String) -> Any?)(textHolder.text.toString())
                    dialog.dismiss()
                }
                textHolder.addTextChangedListener(ButtonEnablingWatcher(submit, 1))
                Unit
            }

            // The kinds no caller builds are kept verbatim in DialogContentLambdaPending.kt, which stays out of the build.

            else -> throw UnsupportedOperationException("DialogContentLambda kind $caseIndex")
        }
    }
}
