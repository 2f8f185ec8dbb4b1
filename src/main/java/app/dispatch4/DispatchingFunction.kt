package app.dispatch4

import app.dialog.actions.DialogType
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
     * The middle argument is dropped. Only target and kind are stored.
     */
    constructor(target: Any?, ignored: Int, kind: Int) : this(target, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            16 -> {
                // Forwards the index and optional callback to another DispatchingFunction, which
                // selects its own branch by its kind.
                val receiver = target as DispatchingFunction
                val index = p1 as Int
                receiver.invoke(index, p2 as Function0<*>?)
                return Unit
            }
            else -> {
                val receiver = target as ListMaintenanceRequestsFragment
                val request = p1 as MaintenanceRequest
                val isCancelable = p2 as Boolean
                // Cancelable requests get cancel wording, and all others get delete wording. The
                // same flag is passed on to the positive action.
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
