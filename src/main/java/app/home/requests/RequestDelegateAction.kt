package app.home.requests

import android.view.View
import android.widget.TextView
import ui.filter.FilterOptionsAdapter
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import kotlin.Pair
import kotlin.jvm.internal.Ref

// Several callbacks share this class; caseIndex selects the one that runs. The cases no app code
// builds (library internals) stand in RequestLibraryAction.kt; the home screen's request rows
// (13 to 20) in HomeRequestDelegateAction.kt, the checkout row (0) in PaymentRowDelegateAction.kt.
class RequestDelegateAction(
    @JvmField val caseIndex: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
) : Function1<Any?, Any?> {

        /**
         * Each case casts the captures, and sometimes the element, to the types it needs. A
         * caseIndex paired with captures of other types throws ClassCastException. Any caseIndex
         * above 28 falls to the else branch.
         */
        override operator fun invoke(element: Any?): Any {
            when (caseIndex) {
        2 -> {
            val textView = firstCapture as TextView
            val statusRef = secondCapture as Ref.ObjectRef<Any?>
            textView.visibility = View.VISIBLE
            // The element goes into the shared ref, so the code that captured statusRef reads the
            // latest value.
            statusRef.element = element
            return Unit
    }

        3 -> {
            val callback = firstCapture as (Any) -> Unit
            val dialog = secondCapture as EdgeToEdgeBottomSheetDialog
            val pair = element as Pair<*, *>
            // The callback runs before dismiss(), so if it throws, the dialog stays open.
            callback.invoke(pair)
            dialog.dismiss()
            return Unit
        }
        4 -> {
            val adapter = firstCapture as FilterOptionsAdapter
            val filterCounter = secondCapture as TextView
            if (adapter.getSelectedKeys().isNotEmpty()) {
                filterCounter.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the counter's space in the layout, so nearby
                // views don't shift as filters change.
                filterCounter.visibility = View.INVISIBLE
            }
            return Unit
        }

        else -> throw IllegalArgumentException("Unknown case " + caseIndex)
        }
    }

}
