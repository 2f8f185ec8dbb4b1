/*
 * Binds the rows of an action bottom sheet to optional callbacks. Each non-null callback gets a
 * click listener that closes the dialog and then runs it, and each null one hides its row. The
 * class is itself a function of dialog and view, so an instance can be passed wherever such a
 * binder lambda is expected. Retry and cancel share one error row, which stays visible only when a
 * retry callback exists.
 */
package app.dialog.actions

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.tenantcloud.tenant.R

class ActionSheetBinder(
    private val onEdit: (() -> Unit)?,
    private val onDelete: (() -> Unit)?,
    private val onCopy: (() -> Unit)?,
    private val onReply: (() -> Unit)?,
    private val onRetry: (() -> Unit)?,
    private val onCancel: (() -> Unit)?
) : (EdgeToEdgeBottomSheetDialog, View) -> Unit {
    override fun invoke(dialog: EdgeToEdgeBottomSheetDialog, it: View) {
        val edit = it.findViewById<TextView>(R.id.edit)
        val editHolder = it.findViewById<LinearLayout>(R.id.edit_holder)
        val delete = it.findViewById<TextView>(R.id.delete)
        val deleteHolder = it.findViewById<LinearLayout>(R.id.delete_holder)
        val reply = it.findViewById<TextView>(R.id.reply)
        val replyHolder = it.findViewById<LinearLayout>(R.id.reply_holder)
        val copy = it.findViewById<TextView>(R.id.copyText)
        val sendErrorHolder = it.findViewById<LinearLayout>(R.id.send_error_holder)
        val tryAgain = it.findViewById<TextView>(R.id.try_again)
        val cancelSending = it.findViewById<TextView>(R.id.cancel_sending)

        // The elvis branch runs only when the callback is null, and its let receiver is this
        // binder rather than the view.
        onEdit?.let {
            edit.setOnClickListener {
                dialog.close()
                onEdit.invoke()
            }
        } ?: let { editHolder.visibility = View.GONE }
        onDelete?.let {
            delete.setOnClickListener {
                dialog.close()
                onDelete.invoke()
            }
        } ?: let { deleteHolder.visibility = View.GONE }
        onCopy?.let {
            copy.setOnClickListener {
                dialog.close()
                onCopy.invoke()
            }
        } ?: let { copy.visibility = View.GONE }
        onReply?.let {
            reply.setOnClickListener {
                dialog.close()
                onReply.invoke()
            }
        } ?: let { replyHolder.visibility = View.GONE }
        onRetry?.let {
            tryAgain.setOnClickListener {
                dialog.close()
                onRetry.invoke()
            }
            // Cancel is wired only together with retry, and a null onCancel still closes the
            // dialog on tap.
            cancelSending.setOnClickListener {
                dialog.close()
                onCancel?.invoke()
            }
        } ?: let { sendErrorHolder.visibility = View.GONE }
    }
}
