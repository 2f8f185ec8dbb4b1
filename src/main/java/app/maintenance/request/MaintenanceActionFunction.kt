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
import lease.ui.ItemPredicate
import wp.c_2

/**
 * No-argument actions of [CreateFirstMaintenanceRequestFragment], chosen by [index].
 */
class MaintenanceActionFunction(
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

            // Positive button of the upload-error warning from index 6. It submits even though
            // some uploads failed, and the category check is skipped.
            1 -> {
                fragment.submit()
            }

            // Negative button of that warning. It only closes the dialog, so the form and the
            // failed items stay as they are.
            2 -> {
                fragment.getDialog().dismissDialog()
            }

            3 -> {
                // When the screen was opened externally, the whole activity is finished. Otherwise
                // it goes back one step in the navigation graph.
                if (fragment.navArgs.value.isExternally) {
                    fragment.requireActivity().finish()
                } else {
                    NavigationHelper.navController(fragment).navigateUp()
                }
            }

            4 -> {
                fragment.getDialog().dismissDialog()
            }

            5 -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            6 -> {
                // Failed uploads are checked before the category. A user with both problems sees
                // the upload warning first, and accepting it submits without the category check.
                val error = fragment.requireViewModel().baseFileList
                    .any { it is AttachmentData.LocalFileUploadingError }
                if (error) {
                    fragment.showDialog(
                        title = fragment.getString(R.string.ignore_upload_errors_title),
                        description = fragment.getString(R.string.ignore_upload_errors_description),
                        type = DialogType.WARNING,
                        positiveCallback = MaintenanceActionFunction(fragment, 1),
                        negativeCallback = MaintenanceActionFunction(fragment, 2)
                    )
                } else {
                    val category = fragment.requireViewModel().draft.category
                    // A missing category is treated the same as one without a second level. Submit
                    // happens only once a second-level category is chosen.
                    if (category?.secondLevelId == null) {
                        val message = fragment.getString(
                            R.string.category_error,
                            "support@helpdesk.example"
                        )
                        // The email address inside the message becomes a clickable span. Index 4
                        // is passed with the dialog and only dismisses it.
                        fragment.getDialog()
                            .showSimpleDialog(
                                SpannableDialogDescription(
                                    fragment.getString(R.string.error),
                                    message.setClickableEmailSpan(
                                        fragment.requireContext(),
                                        "support@helpdesk.example",
                                        "mailto:support@helpdesk.example?subject=",
                                        fragment.getDialog(),
                                        MaintenanceActionFunction(fragment, 4)
                                    ),
                                )
                            )
                    } else {
                        fragment.submit()
                    }
                }
            }

            7 -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            8 -> {
                // Photo and video options are enabled only while their limits are not reached.
                // Callback 2 passes the chosen provider to handleProvider.
                fragment.getDialog()
                    .showAddEditMediaDialog(
                    MaintenanceCallback(fragment, 2),
                    !fragment.requireViewModel().videoLimitIsReached(),
                    !fragment.requireViewModel().photoLimitIsReached()
                )
            }

            else -> {
                // Reached by every index not listed above, including 9 from the add button. It
                // differs from index 8 only in using callback 3.
                fragment.getDialog()
                    .showAddEditMediaDialog(
                    MaintenanceCallback(fragment, 3),
                    !fragment.requireViewModel().videoLimitIsReached(),
                    !fragment.requireViewModel().photoLimitIsReached()
                )
            }
        }
        return Unit
    }
}
