package app.maintenance.request

import app.dialog.actions.DialogType
import navigation.NavigationHelper
import com.mobile.whitelabel.base.extension.setClickableEmailSpan
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.dialog.SpannableDialogDescription
import com.mobile.whitelabel.presentation.main.more.mr.create.CreateFirstMaintenanceRequestFragment
import com.tenantcloud.tenant.R
import mediachooser.MediaChooserDialog

/**
 * No-argument actions of [CreateFirstMaintenanceRequestFragment], chosen by [index].
 */
class MaintenanceActionFunction(
    val fragment: CreateFirstMaintenanceRequestFragment,
    val index: Int,
) : () -> Any {
    /**
     * Every index runs for its side effect and returns Unit (index 0, which returned the adapter,
     * is in MaintenanceActionFunctionPending).
     */
    override fun invoke(): Any {
        when (index) {
            // Kind 0 (the original attachment list: add tile, uploaded, uploading and failed rows)
            // needs classes the tree does not have (app.attachments.AttachmentsAdapter,
            // AttachmentTypeCheck, LayoutInflaterProvider, app.bindings.BindingInflater and the
            // delegate builder wp.c_2), and no caller builds it; it is kept in
            // MaintenanceActionFunctionPending, outside the build. The screen shows its media with
            // x30.MediaAdapter.
            0 -> throw IllegalArgumentException("Kind 0 is in MaintenanceActionFunctionPending")

            // Positive button of the upload-error warning from index 6. It submits even though
            // some uploads failed, and the category check is skipped.
            1 -> {
                fragment.onSubmitClick()
            }

            // Negative button of that warning. It only closes the dialog, so the form and the
            // failed items stay as they are.
            2 -> {
                fragment.dialog.dismissDialogs()
            }

            3 -> {
                // When the screen was opened externally, the whole activity is finished. Otherwise
                // it goes back one step in the navigation graph.
                if (fragment.args.isExternally) {
                    fragment.requireActivity().finish()
                } else {
                    NavigationHelper.navController(fragment).navigateUp()
                }
            }

            4 -> {
                fragment.dialog.dismissDialogs()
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
                        message = fragment.getString(R.string.ignore_upload_errors_description),
                        dialogType = DialogType.WARNING,
                        positiveFunction = { MaintenanceActionFunction(fragment, 1)() },
                        negativeFunction = { MaintenanceActionFunction(fragment, 2)() }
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
                        fragment.dialog
                            .showSpannableDialog(
                                SpannableDialogDescription(
                                    fragment.getString(R.string.error),
                                    message.setClickableEmailSpan(
                                        fragment.requireContext(),
                                        "support@helpdesk.example",
                                        "mailto:support@helpdesk.example?subject=",
                                        fragment.dialog,
                                        { MaintenanceActionFunction(fragment, 4)() }
                                    ),
                                )
                            )
                    } else {
                        fragment.onSubmitClick()
                    }
                }
            }

            7 -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            8 -> {
                // Photo and video options are enabled only while their limits are not reached.
                // Callback 2 passes the chosen provider to handleProvider.
                // The chosen source goes to callback 2 (handleProvider).
                MediaChooserDialog.show(fragment.dialog, { MaintenanceCallback(fragment, 2)(it) }, null)
            }

            else -> {
                // Reached by every index not listed above, including 9 from the add button. It
                // differs from index 8 only in using callback 3.
                MediaChooserDialog.show(fragment.dialog, { MaintenanceCallback(fragment, 3)(it) }, null)
            }
        }
        return Unit
    }
}
