package app.dialog.actions

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import android.widget.TextView
import android.view.ViewGroup
import com.mobile.whitelabel.base.extension.show
import com.mobile.whitelabel.enums.TellaRioType
import androidx.core.view.isVisible
import android.view.View
import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.extension.DeferredExtensionAction
import com.mobile.whitelabel.base.extension.showDialog
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.mobile.whitelabel.models.dialog.SpannableDialogDescription
import com.mobile.whitelabel.models.notifications.NotificationActions
import com.mobile.whitelabel.models.notifications.NotificationItem
import com.tenantcloud.tenant.R

/**
 * Implements DialogManager on one DialogHolder: plain dialogs go through holder.dialog and sheets
 * through holder.bottomSheet.
 */
class DialogPresenter(
    val holder: DialogHolder,
    private val context: Context,
) : DialogHolder2 {

    /** The holder, under the name the sheet actions read it by. */
    val host: DialogHolder
        get() = holder

    override fun showTitledSheet(title: String, description: SpannableString) {
        showBottomSheet(IndexedAction(this, title, description, 12))
    }

    override fun showAdapterSheet(adapter: BaseAdapter<*, *>) {
        showBottomSheet(BottomSheetContentAction(1, this, adapter))
    }
    override fun showColorPicker(onColorSelected: (Int) -> Unit) {
        showBottomSheet(BottomSheetContentAction(0, this, onColorSelected))
    }

    override fun showEditOptions(
        onClickOutSideGap: () -> Any?,
        onClickSliders: () -> Any?,
        onClickBackground: () -> Any?,
        onClickTime: () -> Any?,
    ) = showBottomSheet {
        // One plain row per target, built in code; the rows keep the order of the arguments.
        val rows = android.widget.LinearLayout(context).apply { orientation = android.widget.LinearLayout.VERTICAL }
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        // The labels are looked up by name (strings video_edit_*), so this sheet does not tie the
        // start path to a regenerated R.
        listOf<Pair<String, () -> Any?>>(
            "video_edit_outside_gap" to onClickOutSideGap,
            "video_edit_sliders" to onClickSliders,
            "video_edit_background" to onClickBackground,
            "video_edit_time" to onClickTime,
        ).forEach { (label, onClick) ->
            rows.addView(TextView(context).apply {
                setText(context.resources.getIdentifier(label, "string", context.packageName))
                setPadding(padding, padding, padding, padding)
                setOnClickListener { onClick() }
            })
        }
        holder.bottomSheet.setContentView(rows)
        holder.bottomSheet.show()
    }

    override fun showNotificationEditor(
        item: NotificationItem,
        onSave: (NotificationItem, NotificationActions) -> Unit,
    ) {
        showBottomSheet(IndexedAction(this, item, onSave, 13))
    }

    override fun dismissDialogs(onCloseCallback: () -> Unit) {
        // The callback is run once, from the dismiss listener of the sheet if it is showing, else
        // of the dialog, so it fires only after dismissal; when neither is showing it runs at once.
        if (holder.dialog.isShowing || holder.bottomSheet.isShowing) {
            if (holder.bottomSheet.isShowing) holder.bottomSheet.setOnDismissListener { onCloseCallback() }
            else holder.dialog.setOnDismissListener { onCloseCallback() }
            holder.dialog.dismiss()
            holder.bottomSheet.dismiss()
        } else {
            onCloseCallback.invoke()
        }
    }

    override fun showProgress() {
        // A call while holder.dialog is showing is dropped, not queued, so at most one plain
        // dialog is visible.
        if (!holder.dialog.isShowing) {
            showDialog(holder.dialog, R.layout.dialog_progress, horizontalMargin = 16f)
        }
    }

    override fun hideProgress() {
        if (holder.dialog.isShowing) holder.dialog.dismiss()
    }

    override fun showConfirmDialog(
        dialogDescription: DialogDescription,
        positiveFunction: () -> Unit,
        negativeFunction: () -> Unit,
    ) {
        // Null fields fall back to a generic error title, a something-went-wrong message and OK
        // and Cancel labels.
        if (!holder.dialog.isShowing) {
            holder.showTwoButtonDialog(
                DialogDescription(
                    dialogDescription.dialogTitle ?: context.getString(R.string.error),
                    dialogDescription.dialogMessage ?: context.getString(R.string.something_went_wrong),
                    positiveButtonTitle = dialogDescription.positiveButtonTitle ?: context.getString(R.string.ok),
                    negativeButtonTitle = dialogDescription.negativeButtonTitle ?: context.getString(R.string.cancel),
                    isCancelable = dialogDescription.isCancelable,
                    dialogType = dialogDescription.dialogType
                ),
                positiveFunction, negativeFunction
            )
        }
    }

    override fun showDescribedDialog(dialogDescription: DialogDescription, optionFunction: (() -> Unit)) {
        if (!holder.dialog.isShowing) {
            // Same fallbacks as the confirm dialog, but with no negative button title.
            val description = DialogDescription(
                dialogDescription.dialogTitle ?: context.getString(R.string.error),
                dialogDescription.dialogMessage ?: context.getString(R.string.something_went_wrong),
                positiveButtonTitle = dialogDescription.positiveButtonTitle ?: context.getString(R.string.ok),
                isCancelable = dialogDescription.isCancelable,
                dialogType = dialogDescription.dialogType
            )
            // A dialog of its own, as the spannable and two-button dialogs have: the held one may
            // have just shown the progress.
            holder.dialog = Dialog(context)
            showDialog(
                holder.dialog,
                R.layout.dialog_base,
                isCancelable = description.isCancelable,
                onDialogReady = DescriptionDialogBinder(description, holder, optionFunction)
            )
        }
    }

    // Replaces the held bottom sheet with a fresh one, then lets the caller fill it.
    fun showBottomSheet(function: () -> Any?) {
        // A sheet request while one is showing is ignored. The new sheet is stored in the holder
        // before function() runs, so anything reading holder.bottomSheet during it gets this
        // sheet.
        if (holder.bottomSheet.isShowing) return

        val bottomSheet = EdgeToEdgeBottomSheetDialog(context, holder.theme)
        holder.bottomSheet = bottomSheet
        function()
    }

    override fun showFilterSheet(
        selectedValues: Any?,
        updateListing: Any?,
        getString: Any?,
        closWithoutUpdating: () -> Any?,
    ) = showBottomSheet(
        DeferredExtensionAction(this, selectedValues, updateListing, getString, closWithoutUpdating, 9)
    )


    override fun showMinMaxFilter(
        noMinString: String,
        noMaxString: String,
        selectedValues: Any?,
        updateListing: Any?,
        closWithoutUpdating: () -> Any?,
    ) = showBottomSheet(
        MinMaxFilterAction(this, noMinString, noMaxString, selectedValues, updateListing, closWithoutUpdating)
    )
    override fun showListSheet(
        list: Any?,
        title: Any?,
        onClick: Any?,
        closWithoutUpdating: () -> Any?,
    ) = showBottomSheet(
        DeferredExtensionAction(this, list, title, onClick, closWithoutUpdating, 7)
    )

    override fun showTellaRioTypes(onClickType: (Any?) -> Any?, selected: TellaRioType, hasBackRent: Boolean) {
        showBottomSheet {
            holder.bottomSheet.show(
                R.layout.dialog_rent_reporting_type,
                ApplicationDetailsBinder(hasBackRent, selected, onClickType),
            )
        }
    }

    override fun showTellaRioInfoTip(type: TellaRioType) {
        showBottomSheet {
            holder.bottomSheet.show(R.layout.dialog_rent_reporting_info_tip) { view ->
                // Only the explanation of the given type is shown.
                view.findViewById<View>(R.id.ongoing_holder)?.isVisible = type == TellaRioType.Ongoing
                view.findViewById<View>(R.id.past_ongoing_holder)?.isVisible = type == TellaRioType.PastOngoing
                view.findViewById<View>(R.id.button_got_it)?.setOnClickListener { dismiss() }
            }
        }
    }

    /**
     * The sheet of dates to choose from (dialog_bottom_dates): each row shows the date's text (the
     * first of a (text, date) pair), [selected] is marked; a tap closes the sheet and hands the
     * tapped entry to [onPick].
     */
    fun showDatesSheet(dates: List<*>, selected: Any?, onPick: (Nothing) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val pick = onPick as (Any?) -> Unit
        showBottomSheet {
            holder.bottomSheet.show(R.layout.dialog_bottom_dates) { view ->
                view.findViewById<RecyclerView>(R.id.recycler)?.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = DatesAdapter(dates, selected) { picked ->
                        dismiss()
                        pick(picked)
                    }
                }
            }
        }
    }

    /**
     * The payment methods a rent report can go on with (dialog_bottom_dates), as the checkout's
     * payment chooser shows them (DialogContentLambda kind 4): [checkoutData], the current one, is
     * marked; a tap closes the sheet and hands the tapped method to [onPick].
     */
    fun showRentReportDatesSheet(checkoutData: Any?, dates: List<*>, onPick: (Nothing) -> Unit) {
        showBottomSheet {
            holder.bottomSheet.show(R.layout.dialog_bottom_dates, app.form.DialogContentLambda(checkoutData, ArrayList(dates), onPick, 4))
        }
    }

    /** Rows of date texts; the [selected] one carries a check mark. */
    private class DatesAdapter(
        private val dates: List<*>,
        private val selected: Any?,
        private val onClick: (Any?) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = dates.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = TextView(parent.context).apply {
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                textSize = 16f
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val date = dates[position]
            (holder.itemView as TextView).apply {
                text = ((date as? Pair<*, *>)?.first ?: date).toString()
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (date == selected) R.drawable.ic_checkmark else 0, 0)
                setOnClickListener { onClick(date) }
            }
        }
    }

    override fun showMessageActions(
        onEdit: (() -> Unit)?,
        onDelete: (() -> Unit)?,
        onCopy: (() -> Unit)?,
        onReply: (() -> Unit)?,
        onCancel: (() -> Unit)?,
        onTryAgain: (() -> Unit)?,
    ) {
        showBottomSheet {
            holder.bottomSheet.show(
                R.layout.dialog_message_actions,
                ActionSheetBinder(onEdit, onDelete, onCopy, onReply, onTryAgain, onCancel),
            )
        }
    }

    override fun showDeleteMessageDialog(onDeleteOnServer: () -> Unit, onDeleteLocally: () -> Unit) {
        showBottomSheet {
            holder.bottomSheet.show(R.layout.dialog_message_delete) { view ->
                view.findViewById<View>(R.id.delete_for_everyone)?.setOnClickListener {
                    dismiss()
                    onDeleteOnServer()
                }
                view.findViewById<View>(R.id.delete_for_myself)?.setOnClickListener {
                    dismiss()
                    onDeleteLocally()
                }
            }
        }
    }

    override fun showSpannableDialog(spannableDialogDescription: SpannableDialogDescription) {
        if (!holder.dialog.isShowing) {
            // As the described and two-button dialogs, this builds a new Dialog each time and
            // replaces the held one.
            holder.dialog = Dialog(context)
            showDialog(
                holder.dialog,
                R.layout.dialog_base,
                isCancelable = spannableDialogDescription.isCancelable,
                horizontalMargin = 16f,
                onDialogReady = SpannableDescriptionBinder(spannableDialogDescription, holder)
            )
        }
    }
}
