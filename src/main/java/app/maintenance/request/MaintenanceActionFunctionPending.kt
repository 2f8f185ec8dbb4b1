package app.maintenance.request

import app.actions2.LambdaDispatcher
import app.attachments.AttachmentTypeCheck
import app.attachments.AttachmentsAdapter
import app.attachments.LayoutInflaterProvider
import app.bindings.BindingInflater
import app.dialog.actions.DialogType
import app.dispatch5.CallbackDispatcher
import navigation.NavigationHelper
import com.mobile.whitelabel.base.extension.setClickableEmailSpan
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.dialog.SpannableDialogDescription
import com.mobile.whitelabel.presentation.main.more.mr.create.CreateFirstMaintenanceRequestFragment
import com.tenantcloud.tenant.R
import mediachooser.MediaChooserDialog
import lease.ui.ItemPredicate
import wp.c_2

/**
 * Kind 0 of MaintenanceActionFunction (app code) that needs classes the tree does not have yet and
 * that no caller builds, moved here unchanged; this file stays out of the build until they exist.
 *
 * No-argument actions of [CreateFirstMaintenanceRequestFragment], chosen by [index].
 */
class MaintenanceActionFunctionPending(
    val fragment: CreateFirstMaintenanceRequestFragment,
    val index: Int,
) : () -> Any {
    /**
     * Only index 0 returns a value, the adapter. Every other index runs for its side effect and
     * falls through to return Unit.
     */
    override fun invoke(): Any {
        when (index) {
            0 -> {
                // Attachment list: add button, uploaded file, file being uploaded, failed upload
                return AttachmentsAdapter(
                    c_2(
                        BindingInflater(11),
                        ItemPredicate(19),
                        LambdaDispatcher(MaintenanceActionFunction(fragment, 9), 14),
                        LayoutInflaterProvider.ADD
                    ),
                    c_2(
                        BindingInflater(12),
                        AttachmentTypeCheck(3, 0),
                        CallbackDispatcher(16, MaintenanceCallback(fragment, 10), MaintenanceCallback(fragment, 9)),
                        LayoutInflaterProvider.UPLOADED
                    ),
                    c_2(
                        BindingInflater(13),
                        AttachmentTypeCheck(3, 1),
                        LambdaDispatcher(MaintenanceCallback(fragment, 11), 15),
                        LayoutInflaterProvider.UPLOADING
                    ),
                    c_2(
                        BindingInflater(14),
                        AttachmentTypeCheck(3, 2),
                        CallbackDispatcher(18, MaintenanceCallback(fragment, 12), MaintenanceCallback(fragment, 0)),
                        LayoutInflaterProvider.FAILED
                    ),
                )
            }

            else -> return Unit
        }
        return Unit
    }
}
