/*
 * Reacts to three kinds of results on the verification screen: a loaded verification, a back press
 * and a finished report download. For a loaded verification, it stores the item and shows either a
 * reduced in-process view or the report's status, income rows and actions. It then builds the
 * attachment list, with an optional landlord request at its head, and starts collecting the file
 * list. Report download results come back through errorLiveData to a kind 2 handler registered
 * here, which opens the file or shows a dialog. Kinds 0 and 2 act only when the result's
 * contentIfNotHandled is true.
 */
package app.attachments3

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.enums.snappt.LanvoZoStatus
import com.mobile.whitelabel.enums.snappt.SnapptReportResult
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.RowValue
import com.mobile.whitelabel.models.application.incomeverifications.ApplicationLanvoZo
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.presentation.main.applications.lanvozo.view.LanvoZoViewFragment
import com.tenantcloud.tenant.R
import kotlinx.coroutines.launch
import ui.rows.RowData

// kind 0: verification result, 1: back press, 2: report download result
class LanvoZoResultHandler(
    val fragment: LanvoZoViewFragment,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * For kinds 0 and 2, arg must be a Res, or the cast throws. Kind 1 ignores arg.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val res = arg as Res<*>
                // When the flag is false, nothing happens: progress and the views stay as they
                // are.
                if (res.contentIfNotHandled) {
                    fragment.stopProgress()
                    // On error, the dialog's option finishes the activity, leaving the screen.
                    when (res) {
                        is Res.SUCCESS<*> -> {
                            fragment.requireViewModel().let { viewModel ->
                                viewModel.applicationDataViewModel.incomeVerifications =
                                    listOf(res.data as ApplicationLanvoZo)
                                fragment.requireBinding().let { binding ->
                                    binding.content.visibility = View.VISIBLE
                                    // The in-process state hides details, status, download button
                                    // and documents title. The warning and the toolbar option are
                                    // not touched in that branch.
                                    if (viewModel.applicationDataViewModel.findActiveLanvoZo()?.status == LanvoZoStatus.IN_PROCESS) {
                                        binding.details.visibility = View.GONE
                                        binding.status.visibility = View.GONE
                                        binding.downloadReport.visibility = View.GONE
                                        binding.documentsTitle.visibility = View.GONE
                                    } else {
                                        // Each step is null-safe. A missing report leaves result
                                        // and details null, and the rows below are built from null
                                        // values.
                                        val report = viewModel.applicationDataViewModel.findActiveLanvoZo()?.getReport()?.report
                                        val result = report?.result
                                        val details = report?.lanvoZoDetails
                                        with(binding.status) {
                                            // The status view is styled only when a result exists.
                                            // Otherwise it keeps its previous text, color and
                                            // background.
                                            result?.let {
                                                text = fragment.getString(it.titleResId)
                                                setTextColor(fragment.requireContext().getColor(it.textColorResId))
                                                background = fragment.requireContext().getDrawable(it.bgColorResId)
                                            }
                                        }
                                        // Warning and details are mutually exclusive. For example,
                                        // FAILED shows the warning and hides the details, while a
                                        // null result hides the warning and shows the details.
                                        val hasIssues =
                                            result == SnapptReportResult.EDITED || result == SnapptReportResult.FAILED
                                        binding.warning.visibility = if (hasIssues) View.VISIBLE else View.GONE
                                        binding.details.visibility = if (!hasIssues) View.VISIBLE else View.GONE
                                        // Rows are filled even when the details view is hidden.
                                        binding.details.setRows(
                                            listOf(
                                                RowData(
                                                    keyRes = R.string.consecutive_days,
                                                    value = RowValue.String(details?.consecutiveDays.toDashType()),
                                                ),
                                                RowData(
                                                    keyRes = R.string.gross_daily_income,
                                                    value = RowValue.String(details?.grossDailyIncome.formattedPrice().toDashType()),
                                                ),
                                                RowData(
                                                    keyRes = R.string.gross_monthly_income,
                                                    value = RowValue.String(details?.grossMonthlyIncome.formattedPrice().toDashType()),
                                                ),
                                                RowData(
                                                    keyRes = R.string.gross_yearly_income,
                                                    value = RowValue.String(details?.grossYearlyIncome.formattedPrice().toDashType()),
                                                ),
                                            )
                                        )
                                        // Report download outcomes, both success and failure,
                                        // arrive on errorLiveData and are handled by kind 2. The
                                        // observer is tied to the view's lifecycle.
                                        viewModel.errorLiveData.observe(
                                            fragment.viewLifecycleOwner,
                                            Observer<Res<Any>>(LanvoZoResultHandler(fragment, 2)),
                                        )
                                        // Download clicks go to the kind 1 listener, which posts
                                        // its outcome to the errorLiveData observer registered
                                        // just above.
                                        binding.downloadReport.setOnClickListener(
                                            LanvoZoClickListener(
                                                kind = 1,
                                                fragment = fragment
                                            )
                                        )
                                        // The edit option is shown only for an UNDETERMINED
                                        // result. For other results, its visibility is left
                                        // unchanged here.
                                        if (viewModel.applicationDataViewModel.findActiveLanvoZo()?.getReport()?.report?.result == SnapptReportResult.UNDETERMINED) {
                                            with(binding.toolbar.option) {
                                                visibility = View.VISIBLE
                                                text = fragment.getString(R.string.edit)
                                                setOnClickListener(
                                                    LanvoZoClickListener(
                                                        kind = 2,
                                                        fragment = fragment
                                                    )
                                                )
                                            }
                                        }
                                    }
                                    // The landlord request depends only on status and is computed
                                    // for both branches above. Other statuses add no request.
                                    val request = when (viewModel.applicationDataViewModel.findActiveLanvoZo()?.status) {
                                        LanvoZoStatus.IN_PROCESS -> AttachmentData.LandlordRequest(
                                            title = fragment.getString(R.string.iv_in_progress),
                                            message = fragment.getString(R.string.iv_in_progress_message)
                                        )

                                        // The message text is built by the item itself, using a
                                        // callback that formats a string resource with one
                                        // argument.
                                        LanvoZoStatus.REQUESTED_ADDITIONAL_DOCUMENTS -> AttachmentData.LandlordRequest(
                                            title = fragment.getString(R.string.ll_requested_to_re_upload_the_documents),
                                            message = viewModel.applicationDataViewModel.findActiveLanvoZo()
                                                ?.getLLRequestMessage { resId, arg -> fragment.getString(resId, arg) }
                                        )

                                        else -> null
                                    }
                                    // Attachments are read in view mode with the shared moshi
                                    // instance. With no active item, an empty mutable list is
                                    // used, so the insert below still works.
                                    val attachments = viewModel.applicationDataViewModel
                                        .findActiveLanvoZo()
                                        ?.getAttachments(viewModel.applicationDataViewModel.moshi, isView = true)
                                        ?: mutableListOf()
                                    // The request goes to index 0, so it appears first in the
                                    // list.
                                    if (request != null) attachments.add(0, request)
                                    // The new base list is stored before updateFileList is called.
                                    viewModel.baseFileList = attachments
                                    viewModel.updateFileList()
                                    with(binding.documentsList) {
                                        // With no item animator, list changes redraw without
                                        // animation.
                                        itemAnimator = null
                                        adapter = fragment.adapter.value
                                    }
                                }
                                // The collection is tied to the view's lifecycle scope. Kind 1
                                // restarts it on each STARTED and ends it when the view is
                                // destroyed.
                                fragment.viewLifecycleOwner.lifecycleScope.launch {
                                    LanvoZoLifecycleCoroutine(
                                        fragment = fragment,
                                        kind = 1
                                    ).run()
                                }
                            }
                        }

                        is Res.ERROR<*> -> fragment.showDialog(
                            error = res.error,
                            optionFunction = { fragment.requireActivity().finish() },
                        )
                    }
                }
            }

            // A back press finishes the activity, and arg is not used.
            1 -> {
                fragment.requireActivity().finish()
            }

            else -> {
                // This branch serves kind 2 and any other unlisted kind.
                val res = arg as Res<*>
                if (res.contentIfNotHandled) {
                    fragment.stopProgress()
                    // On success, the downloaded file from data is opened through processFile. On
                    // error, a default dialog is shown.
                    when (res) {
                        is Res.SUCCESS<*> -> fragment.processFile { fragment.openFile(res.data) }
                        is Res.ERROR<*> -> fragment.showDialog()
                    }
                }
            }
        }
    }
}
