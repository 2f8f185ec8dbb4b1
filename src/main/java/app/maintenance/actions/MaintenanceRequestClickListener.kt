/*
 * Handles clicks on the maintenance request view screen, with kind choosing the behaviour. Kind 0
 * shows a warning dialog whose positive button runs MaintenanceRequestCallback with kind 0. That
 * callback starts progress and asks the view model to cancel or remove the request. Any other kind
 * navigates to the chat screen through ActionToChat, using thread id 0 when the request has no
 * thread.
 */
package app.maintenance.actions

import android.view.View
import androidx.navigation.fragment.findNavController
import app.dialog.actions.DialogType
import com.mobile.whitelabel.enums.ChatChannels
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import com.mobile.whitelabel.presentation.main.more.mr.view.ViewMaintenanceRequestFragment
import com.tenantcloud.tenant.R

/**
 * Kind 0 asks to confirm cancelling or deleting the request; any other kind opens the request's chat.
 */
class MaintenanceRequestClickListener(

    val fragment: ViewMaintenanceRequestFragment,

    val request: MaintenanceRequest,

    val kind: Int,

) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (kind) {

            0 -> {

                // Cancel versus delete is read from the button's current label. Only a label equal
                // to the cancel_request string counts as cancel, and any other label leads to
                // delete.
                val isCancelAction = fragment.requireBinding().actionCancel.text == fragment.getString(R.string.cancel_request)

                val title = fragment.getString(if (isCancelAction) R.string.cancel_request else R.string.delete_request)

                val description = fragment.getString(if (isCancelAction) R.string.cancel_request_description else R.string.delete_request_description)

                fragment.showDialog(
                    title = title,
                    message = description,
                    dialogType = DialogType.WARNING,
                    positiveFunction = { MaintenanceRequestCallback(fragment, isCancelAction, request, 0)() },
                )

            }

            else ->

                fragment.findNavController().navigate(ActionToChat(ChatDataSetup(request.thread()?.id?.toInt() ?: 0, ChatChannels.MAINTENANCE_REQUESTS, request.getCategory().name.orEmpty(), null)))

        }

    }

}
