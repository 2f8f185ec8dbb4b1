package app.dialog.actions

import android.text.SpannableString
import com.mobile.whitelabel.enums.TellaRioType
import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.mobile.whitelabel.models.dialog.SpannableDialogDescription
import com.mobile.whitelabel.models.notifications.NotificationActions
import com.mobile.whitelabel.models.notifications.NotificationItem

/**
 * Shows the app's dialogs and bottom sheets for one screen. DialogPresenter implements it.
 */
interface DialogManager {
    fun showTitledSheet(title: String, description: SpannableString)

    fun showAdapterSheet(adapter: BaseAdapter<*, *>)

    fun showColorPicker(onColorSelected: (Int) -> Unit)

    fun showNotificationEditor(item: NotificationItem, onSave: (NotificationItem, NotificationActions) -> Unit)

    fun dismissDialogs(onCloseCallback: () -> Unit = {})

    fun showProgress()

    fun hideProgress()

    fun stopProgress() = hideProgress()

    fun showConfirmDialog(
        dialogDescription: DialogDescription,
        positiveFunction: () -> Unit,
        negativeFunction: () -> Unit = {},
    )

    fun showDescribedDialog(dialogDescription: DialogDescription, optionFunction: () -> Unit = {})

    fun showFilterSheet(
        selectedValues: Any?,
        updateListing: Any?,
        getString: Any?,
        closWithoutUpdating: () -> Any?,
    )

    fun showMinMaxFilter(
        noMinString: String,
        noMaxString: String,
        selectedValues: Any?,
        updateListing: Any?,
        closWithoutUpdating: () -> Any?,
    )

    fun showListSheet(
        list: Any?,
        title: Any?,
        onClick: Any?,
        closWithoutUpdating: () -> Any?,
    )

    fun showSpannableDialog(spannableDialogDescription: SpannableDialogDescription)

    /**
     * The video editor's sheet of colour targets (outside gap, sliders, background, time); a tap
     * runs that row's callback, which closes the sheet itself.
     */
    fun showEditOptions(
        onClickOutSideGap: () -> Any?,
        onClickSliders: () -> Any?,
        onClickBackground: () -> Any?,
        onClickTime: () -> Any?,
    )

    /**
     * The sheet of rent reporting types: [selected] is marked, the past-and-ongoing option shows
     * only when [hasBackRent]; the chosen type goes to [onClickType] once the sheet closes.
     */
    fun showTellaRioTypes(onClickType: (Any?) -> Any?, selected: TellaRioType, hasBackRent: Boolean)

    /** The sheet that explains the rent reporting [type]. */
    fun showTellaRioInfoTip(type: TellaRioType)

    /**
     * The actions of a long-pressed chat message; a null action is not offered. The picked one
     * closes the sheet and runs.
     */
    fun showMessageActions(
        onEdit: (() -> Unit)?,
        onDelete: (() -> Unit)?,
        onCopy: (() -> Unit)?,
        onReply: (() -> Unit)?,
        onCancel: (() -> Unit)?,
        onTryAgain: (() -> Unit)?,
    )

    /** Delete a message (or its file) for everyone or only here; the picked one closes and runs. */
    fun showDeleteMessageDialog(onDeleteOnServer: () -> Unit, onDeleteLocally: () -> Unit)

    /** [showDeleteMessageDialog] under the name the message actions call. */
    fun show(onDeleteForEveryone: () -> Unit, onDeleteForMe: () -> Unit) =
        showDeleteMessageDialog(onDeleteForEveryone, onDeleteForMe)
}

/** The dialog manager as screens and base classes inject it. */
interface DialogHolder2 : DialogManager
