/*
 * Builds one of two bottom sheets from three captured arguments, picked by [opcode]. 12 shows
 * dialog_information with a title and a styled description. 13 shows the notification actions
 * sheet for an item, together with a save callback. Both take the bottom-sheet dialog from the
 * DialogManagerImpl's holder and pass a layout and a setup lambda to UIExtensionKt.show. Any other
 * opcode throws IllegalArgumentException.
 */
package app.async

import android.content.Context
import android.text.SpannableString
import android.widget.TextView
import androidx.fragment.app.p0_2
import com.google.android.material.chip.Chip
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.extension.UIExtensionKt
import com.mobile.whitelabel.base.files.BaseFileViewFragment
import com.mobile.whitelabel.enums.MicrodepositTypes
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.mobile.whitelabel.models.notifications.NotificationActions
import com.mobile.whitelabel.models.notifications.NotificationItem
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.presentation.main.more.settings.payments.main.PaymentsMainFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionsFragment
import dialogs.DialogManager
import dialogs.DialogManagerImpl
import app.dialog.actions.DialogType
import filters.FiltersStore
import foundation.SimpleCallback
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import lambdas.PairLambda
import lambdas.TripleLambda
import payments.DeleteAction
import permission.PermissionRequest
import permissionflow.RequestPermissionAction
import transactions.LeaseResetAction
import transactions.LeaseSelectedAction
import app.transaction.TransactionsViewModel

// Deferred action selected by [opcode] and run on the three captured arguments.
// Moved out of DispatchTask.kt unchanged (the class renamed): opcodes 12 and 13, whose sheets
// app.dialog.actions.DialogPresenter builds itself (showTitledSheet, showNotificationEditor, through
// IndexedAction kinds 12 and 13). No code builds these opcodes; this file stays out of the build
// (duplicate of that code).
class DispatchTaskDuplicates(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val opcode: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (opcode) {
            12 -> {
                // The casts set what a caller must pass for opcode 12: the manager, a String and a
                // SpannableString. A wrong type fails with ClassCastException when the action
                // runs, not when it is built.
                val dialogManager = firstArg as DialogManagerImpl
                val title = secondArg as String
                val description = thirdArg as SpannableString
                val holder = dialogManager.holder
                UIExtensionKt.show(
                    holder.bottomSheetDialog,
                    com.tenantcloud.tenant.R.layout.dialog_information,
                    PairLambda(7, title, description)
                )
                Unit
            }

            13 -> {
                val dialogManager = firstArg as DialogManagerImpl
                val item = secondArg as NotificationItem
                // The callback is only cast to a two-argument function type, and its parameter
                // types are not checked here.
                val onSave = thirdArg as Function2<*, *, *>
                val holder = dialogManager.holder
                UIExtensionKt.show(
                    holder.bottomSheetDialog,
                    com.tenantcloud.tenant.R.layout.fragment_notification_actions_bottom_sheet,
                    TripleLambda(item, holder, onSave, 6)
                )
                Unit
            }

            else -> throw IllegalArgumentException()
        }
    }
}
