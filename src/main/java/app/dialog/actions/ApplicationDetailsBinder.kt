/*
 * Fills the rent reporting type sheet: when invoked with the sheet and its inflated view, it shows
 * or hides the past_ongoing option, wires a TellaRioClickListener to each of the two option rows,
 * and marks the current type through DialogHolder.applyTellaRioSelection. The fields are stored as
 * Any?, and invoke casts them back to the types the public constructor takes.
 */
package app.dialog.actions

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.enums.TellaRioType
import com.tenantcloud.tenant.R

// mode 0 binds the rent reporting options sheet; mode 1 (an income verification state update) is
// kept in ApplicationDetailsBinderScreens, outside the build.
class ApplicationDetailsBinder private constructor(
    private val mode: Int,
    private val target: Any?,
    private val extra: Any?,
    private val visible: Boolean
) : (Any?, Any?) -> Any? {

    /**
     * Always selects mode 0, so the casts in invoke match the values stored here.
     */
    constructor(
        visible: Boolean,
        target: TellaRioType,
        extra: (Any?) -> Any?
    ) : this(0, target, extra, visible)


    /**
     * The meaning of p1 and p2 depends on mode. Mode 0 takes (EdgeToEdgeBottomSheetDialog, View).
     * Other types throw ClassCastException. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any mode other than 0 binds nothing and returns Unit.
        return when(mode) {
            0 -> {
                val target = target as TellaRioType
                val extra = extra as (Any?) -> Any?
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val it = p2 as View

                it
                .findViewById<TextView>(R.id.past_ongoing).apply {
                    // When visible is false, the past_ongoing row and the divider below are hidden
                    // together.
                    isVisible = visible
                }

                it
                .findViewById<View>(R.id.divider).apply {
                    isVisible = visible
                }

                // Both listeners get the dialog, both rows and the callback, and differ only in
                // their index: 0 here for past_ongoing, 1 for ongoing.
                it
                .findViewById<TextView>(R.id.past_ongoing)
                .setOnClickListener(
                    TellaRioClickListener(
                        dialog,
                        it.findViewById<TextView>(R.id.past_ongoing),
                        it.findViewById<TextView>(R.id.ongoing),
                        extra,
                        0
                    )
                )

                it
                .findViewById<TextView>(R.id.ongoing)
                .setOnClickListener(
                    TellaRioClickListener(
                        dialog,
                        it.findViewById<TextView>(R.id.past_ongoing),
                        it.findViewById<TextView>(R.id.ongoing),
                        extra,
                        1
                    ))

                // Runs after the listeners are set. Inside apply, this is the past_ongoing row,
                // while it is still the sheet's root view.
                it
                .findViewById<TextView>(R.id.past_ongoing).apply {
                    DialogHolder.applyTellaRioSelection(this, it.findViewById(R.id.ongoing), target)
                }
                Unit
            }
            else -> Unit
        }
    }
}
