/*
 * Runs one deferred UI step chosen by an opcode. The three arguments and the opcode are captured
 * when the object is built. `invoke()` casts each argument to the type that opcode expects and
 * then calls a helper or shows a dialog. Opcodes 1 and 2 return whatever their helper returns, and
 * the others return `Unit`. A wrong argument type fails at its cast before any UI work starts.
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
// Moved out of DispatchTask.kt unchanged (the class renamed): opcodes 1, 2, 11, 18, 19 and 28, which
// need helpers and merged lambdas the tree does not have yet (UIExtensionKt.onTextViewClick,
// BaseFileViewFragment.openFile, PairLambda, TripleLambda, RequestPermissionAction, SimpleCallback,
// LeaseSelectedAction, LeaseResetAction, FiltersStore). No code builds these opcodes now. Not
// compiling yet; outside the build.
class DispatchTaskPending(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val opcode: Int,
) : () -> Any? {

    /**
     * Only opcodes 1, 2, 11, 18, 19 and 28 have branches. Any other opcode throws
     * `IllegalArgumentException`, so a caller must pair the opcode with arguments in that branch's
     * order.
     */
    override fun invoke(): Any? {
        return when (opcode) {
            // The arguments must be a `TextView`, a `String` and a `DialogManager`, in that order,
            // and the helper's own result is returned unchanged.
            1 -> UIExtensionKt.onTextViewClick(
                firstArg as TextView,
                secondArg as String,
                thirdArg as DialogManager
            )

            2 -> BaseFileViewFragment.openFile(
                firstArg as BaseFileViewFragment,
                secondArg as String,
                thirdArg as String
            )

            // Shows the unverified-chooser layout on the holder's existing bottom sheet. Both
            // callbacks are bundled into a `PairLambda` of kind 10, which is handed to the layout.
            11 -> {
                val dialogManager = firstArg as DialogManagerImpl
                val onClickUnverified = secondArg as DispatchTask
                val onClickDelete = thirdArg as DeleteAction
                val holder = dialogManager.holder
                UIExtensionKt.show(
                    holder.bottomSheetDialog,
                    com.tenantcloud.tenant.R.layout.dialog_unverified_chooser,
                    PairLambda(10, onClickUnverified, onClickDelete)
                )
                Unit
            }

            // Builds a `WARNING` dialog whose title and yes/no button texts come from fixed string
            // resources. Only the message varies, taken from `request.messageRes`.
            18 -> {
                val dialogManager = firstArg as DialogManager
                val context: Context = secondArg as p0_2
                val request = thirdArg as PermissionRequest
                val type = DialogType.WARNING
                val title = context.getString(com.tenantcloud.tenant.R.string.missing_permissions)
                val message = context.getString(request.messageRes)
                val confirmText = context.getString(com.tenantcloud.tenant.R.string.yes)
                val cancelText = context.getString(com.tenantcloud.tenant.R.string.no)
                val description = DialogDescription(
                    title,
                    message,
                    positiveButton = confirmText,
                    negativeButton = cancelText,
                    type = type
                )
                // Confirming runs a `RequestPermissionAction` of kind 4 with the same request and
                // context. Cancelling runs a `SimpleCallback` of kind 15. `showDialog` is reached
                // through a cast to `DialogManagerImpl`, so any other `DialogManager` fails here.
                val onConfirm = RequestPermissionAction(4, request, context)
                val onCancel = SimpleCallback(15)
                (dialogManager as DialogManagerImpl).showDialog(description, onConfirm, onCancel)
                Unit
            }

            // Opens the lease picker over the passed list, with the lease of the transactions
            // filter's current state preselected.
            19 -> {
                val fragment = firstArg as TransactionsFragment
                val list = secondArg as ArrayList<*>
                val chip = thirdArg as Chip
                val data = ((fragment.requireViewModel() as TransactionsViewModel).filters as FiltersStore).current()
                // `onSelect` and `onReset` both receive this one `Ref`, so a lease that either
                // stores in `ref.element` is seen by the other. The picker's initial value is read
                // from it once, just below.
                val ref = Ref.ObjectRef<Any?>()
                ref.element = data.lease
                val dialog = fragment.dialog
                val element = ref.element
                val onSelect = LeaseSelectedAction(ref, data, fragment, chip, 3)
                val onReset = LeaseResetAction(ref, fragment, chip, 3)
                (dialog as DialogManagerImpl).showLeasePicker(list, element, onSelect, onReset)
                Unit
            }

            28 -> {
                val fragment: BaseFragment = firstArg as PaymentsMainFragment
                val payment = secondArg as Payment
                val types = thirdArg as MicrodepositTypes
                val dialog = fragment.dialog
                val lastFour = payment.lastFour
                // `onClickVerify` is a `TripleLambda` of kind 22 over fragment, payment and types.
                // It is nested inside the kind-3 `TripleLambda` that binds the sheet with the
                // payment's `lastFour` and the types.
                val onClickVerify = TripleLambda(fragment, payment, types, 22)
                val dialogManager = dialog as DialogManagerImpl
                val holder = dialogManager.holder
                // A new `EdgeToEdgeBottomSheetDialog` replaces the holder's sheet only when the
                // current one is hidden. If a sheet is already showing, nothing happens, so
                // repeated taps do not stack sheets.
                if (!holder.bottomSheetDialog.isShowing) {
                    holder.bottomSheetDialog = EdgeToEdgeBottomSheetDialog(dialogManager.context, holder.themeResId)
                    UIExtensionKt.show(
                        holder.bottomSheetDialog,
                        com.tenantcloud.tenant.R.layout.dialog_verify_bank_account,
                        TripleLambda(lastFour, types, onClickVerify, 3)
                    )
                }
                Unit
            }

            else -> throw IllegalArgumentException()
        }
    }
}
