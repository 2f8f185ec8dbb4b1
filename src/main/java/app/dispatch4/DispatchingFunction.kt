/*
 * Runs one of three actions, chosen by the integer kind fixed at construction, on the object held
 * in target. Kind 16 forwards its arguments to another instance of this class. Kind 17 opens a
 * time-slot picker bottom sheet on a maintenance-request creation fragment. Every other kind shows
 * a warning dialog on a maintenance-request list fragment. Each branch casts target and both
 * arguments, so a wrong type throws ClassCastException, and each branch returns Unit.
 */
package app.dispatch4

import app.adapter.MultiTypeAdapter
import app.charset.DeferredAction
import app.dialog.actions.DialogPresenter
import app.dialog.actions.DialogType
import app.form.DialogContentLambda
import app.tenant.callbacks.ActionCallback
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.extension.show
import com.mobile.whitelabel.enums.AvailableOnTypes
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.mobile.whitelabel.models.mr.AvailableOnLocal
import com.mobile.whitelabel.models.mr.TimeItem
import com.mobile.whitelabel.presentation.main.more.mr.create.CreateSecondMaintenanceRequestFragment
import kotlin.jvm.internal.Ref
import app.maintenance.actions.MaintenanceRequestCallback
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import com.mobile.whitelabel.presentation.main.more.mr.list.ListMaintenanceRequestsFragment
import com.tenantcloud.tenant.R

// Each kind selects one of the bundled two-argument callbacks.
class DispatchingFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The middle argument is dropped; only target and kind are stored.
     */
    constructor(target: Any?, ignored: Int, kind: Int) : this(target, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The value of kind is not checked, so any kind other than 16 or 17, for example 0, takes
        // the list-fragment branch.
        when (kind) {
            16 -> {
                // The effect depends on the kind of the receiving instance, and p2 must be a
                // no-argument function or null.
                val receiver = target as DispatchingFunction
                val index = p1 as Int
                receiver.invoke(index, p2 as Function0<*>?)
                return Unit
            }
            17 -> {
                val receiver = target as CreateSecondMaintenanceRequestFragment
                val position = p1 as Int
                val item = p2 as AvailableOnLocal
                // All three slots start unselected each time the picker opens.
                val times = listOf(
                    TimeItem(AvailableOnTypes.AVAILABLE_8_12, false),
                    TimeItem(AvailableOnTypes.AVAILABLE_12_16, false),
                    TimeItem(AvailableOnTypes.AVAILABLE_16_20, false)
                )
                // The adapter's click callback and the save action share this reference, so the
                // save action sees selections made in the list; it starts as an empty list.
                val selection = Ref.ObjectRef<List<TimeItem>>()
                selection.element = emptyList()
                val timeAdapter = MultiTypeAdapter()
                timeAdapter.addItems(times)
                timeAdapter.onClick = ActionCallback(12, selection, timeAdapter)
                val dialog = receiver.dialog
                val saveText = receiver.getString(R.string.save)
                val cancelText = receiver.getString(R.string.cancel)
                val description = DialogDescription(positiveButtonTitle = saveText, negativeButtonTitle = cancelText)
                val onSave = DeferredAction(item, selection, receiver, position)
                val manager = dialog as DialogPresenter
                val holder = manager.holder
                // A new sheet is built and shown only when the held one is not visible, so calls
                // made while it is open do nothing.
                if (!holder.bottomSheet.isShowing) {
                    holder.bottomSheet = EdgeToEdgeBottomSheetDialog(holder.context, holder.theme)
                    holder.bottomSheet.show(R.layout.dialog_transaction_filter, DialogContentLambda(timeAdapter, description, onSave, 9))
                }
                return Unit
            }
            else -> {
                val receiver = target as ListMaintenanceRequestsFragment
                val request = p1 as MaintenanceRequest
                val isCancelable = p2 as Boolean
                // True selects the cancel title and description, and false selects the delete
                // ones.
                val title = receiver.getString(if (isCancelable) R.string.cancel_request else R.string.delete_request)
                val message = receiver.getString(
                    if (isCancelable) R.string.cancel_request_description else R.string.delete_request_description
                )
                receiver.showDialog(
                    title = title,
                    message = message,
                    dialogType = DialogType.WARNING,
                    positiveFunction = MaintenanceRequestCallback(receiver, isCancelable, request, 5) as () -> Unit
                )
                return Unit
            }
        }
    }
}
