/*
 * Implements a two-argument function whose behaviour is fixed by an integer chosen at
 * construction. Kind 0 forwards the captured values and both call arguments to a media fragment
 * and returns its result. Every other kind treats the call arguments as a bottom-sheet dialog and
 * its root view, then wires listeners built from the captured values and returns Unit. Casts are
 * unchecked, so each id must come with values of matching types.
 */
package com.mobile.whitelabel.base.files.media

import android.content.ContentResolver
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.clicklisteners.MaintenanceRequestClickListener
import com.google.android.material.button.MaterialButton
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.files.FileViewInvoker
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.utils.ui.rangeView.custom.BedsRangeView
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogOptionClickListener
import app.dialog.actions.DismissCallbackListener
import app.dialog.actions.MultiActionClickListener
import app.listeners.ClickListener

/**
 * Two-argument callback that dispatches on [lambdaId] and works on the four captured values.
 */
class SwitchingCallback(
    @JvmField val lambdaId: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only 0 and 4 have their own branches, so any other id, including 1 to 3, takes the else
        // branch.
        when (lambdaId) {
            // Both call arguments must be Strings, or the cast throws before the fragment is
            // reached.
            0 -> return (firstArg as BaseMediaUploadFragment<*, *>).onMediaDataResolved(secondArg as ContentResolver, thirdArg as Uri, fourthArg as FileTypes, p1 as String, p2 as String)
            // Kinds 1 to 3 were library code (zip extra-field parsing, a Compose overlay box) merged
            // into this class; they are kept in SwitchingCallbackLibraryCopies, outside the build.
            4 -> {
                val range = firstArg as Pair<Int, Int>
                val selectListener = secondArg as Function2<*, *, *>
                // Only this captured value may be null; the other three casts are non-null and
                // throw on null.
                val function1 = thirdArg as Function1<*, *>?
                val onDismiss = fourthArg as Function0<*>
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val root = p2 as View
                // These lookups fail if the inflated layout lacks an id or holds a different view
                // type.
                val bedsRangeView = root.findViewById<View>(R.id.range) as BedsRangeView
                val resetView = root.findViewById<View>(R.id.reset) as TextView
                val showResultsButton = root.findViewById<View>(R.id.show_results) as MaterialButton
                // Reset shows only while a range is picked.
                bedsRangeView.setOnRangeChangeListener { range ->
                    resetView.visibility = if (range.first == null && range.second == null) View.INVISIBLE else View.VISIBLE
                }
                // The range listener is registered first, so any change notification from setData
                // already updates the reset view.
                bedsRangeView.setData(range)
                // The select callback, the optional function and the dialog go to the show-results
                // listener together.
                showResultsButton.setOnClickListener(MaintenanceRequestClickListener(4, bedsRangeView, selectListener, function1, dialog))
                resetView.setOnClickListener(ClickListener(bedsRangeView, 17))
                // onDismiss runs through the dialog's dismiss listener, however the sheet is
                // closed.
                dialog.setOnDismissListener(DismissCallbackListener(onDismiss, 1))
                return Unit
            }
            else -> {
                // Reply and delete are nullable; a null value hides that row instead of wiring it.
                val onReply = firstArg as Function0<*>?
                val onDelete = secondArg as Function0<*>?
                val shareAction = thirdArg as FileViewInvoker
                val saveAction = fourthArg as FileViewInvoker
                // The call arguments follow the same dialog and root-view contract as kind 4.
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val root = p2 as View
                val shareView = root.findViewById<View>(R.id.share) as TextView
                val saveView = root.findViewById<View>(R.id.save) as TextView
                val replyView = root.findViewById<View>(R.id.reply) as TextView
                val replyHolder = root.findViewById<View>(R.id.reply_holder) as LinearLayout
                val deleteView = root.findViewById<View>(R.id.delete) as TextView
                val deleteHolder = root.findViewById<View>(R.id.delete_holder) as LinearLayout
                // Share and save rows are wired in every case, and each listener receives the
                // dialog.
                shareView.setOnClickListener(MultiActionClickListener(dialog, shareAction, 6))
                saveView.setOnClickListener(MultiActionClickListener(dialog, saveAction, 7))
                // Optional actions hide their row when no handler is given
                if (onReply != null) {
                    replyView.setOnClickListener(DialogOptionClickListener(dialog, onReply, 7))
                } else {
                    // GONE removes the whole row from the layout instead of leaving an empty
                    // gap.
                    replyHolder.setVisibility(View.GONE)
                }
                // Delete follows the same rule as reply: it is wired only when a callback exists,
                // and its row is hidden otherwise.
                if (onDelete != null) {
                    deleteView.setOnClickListener(DialogOptionClickListener(dialog, onDelete, 8))
                } else {
                    deleteHolder.setVisibility(View.GONE)
                }
                // Returns Unit because Function2 must yield a value.
                return Unit
            }
        }
    }
}
