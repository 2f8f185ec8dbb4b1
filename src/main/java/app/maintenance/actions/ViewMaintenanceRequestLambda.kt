/*
 * Serves as the set of callbacks for the maintenance-request detail screen, where one class stands
 * in for many lambdas and a single integer picks the branch run on each call. The fragment creates
 * instances with an index and hands them out as LiveData observers, error handlers, adapter click
 * targets and dialog options. Branch 4 fills the screen from a loaded request and itself creates
 * instances for the contact list, the load error and the cancel and delete results. The view
 * model's actionResult list is the shared state: branch 4 seeds it, branch 6 rewrites it and
 * branch 8 reads it.
 */
package app.maintenance.actions

import android.text.method.LinkMovementMethod
import android.view.View
import com.mobile.whitelabel.base.extension.addViewObserver
import com.mobile.whitelabel.base.extension.toNATypeHtml
import com.mobile.whitelabel.base.extension.toYesOrNo
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.enums.MaintenanceRequestStatuses
import com.mobile.whitelabel.enums.PropertyTypes
import com.mobile.whitelabel.enums.VideoJobStates
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.SocketVideoJob
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.models.jsonapi.user.User
import com.mobile.whitelabel.models.media.GalleryItem
import com.mobile.whitelabel.models.media.GalleryItems
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import com.mobile.whitelabel.presentation.main.more.mr.view.ViewMaintenanceRequestFragment
import com.tenantcloud.tenant.R
import app.adapter.MultiTypeAdapter
import app.datetime.DatePattern
import app.listeners.ClickListener
import navigation.NavigationHelper
import screening.report.adapter.ReportItemAdapter
import app.events.dialPhoneWithFallback

// Callbacks used by ViewMaintenanceRequestFragment, selected by caseIndex:
//  0 – delete result observer
//  1 – cancel error handler
//  2 – assignee phone click
//  3 – delete error handler
//  4 – request data observer
//  5 – media items observer
//  6 – video job observer
//  7 – back press callback
//  8 – media item click (opens gallery)
//  9 – request load error handler
// 10 – cancel result observer
class ViewMaintenanceRequestLambda(
    @JvmField val fragment: ViewMaintenanceRequestFragment,
    @JvmField val caseIndex: Int
) : (Any?) -> Any {

    /**
     * Each branch casts p0 to the type its caller delivers without checking it, so an instance
     * wired to the wrong source fails with a ClassCastException. The result is not used by
     * callers, so Unit is returned to satisfy the (Any?) -> Any type.
     */
    override fun invoke(p0: Any?): Any {
        when (caseIndex) {
            // The delete result is wrapped in a one-shot Res, so getContentIfNotHandled lets only
            // the first delivery act and a redelivered value does not navigate or stop progress
            // twice.
            0 -> (p0 as Res<Unit>).let { result ->
                if (result.getContentIfNotHandled()) with(fragment) {
                    stopProgress()
                    if (result is Res.SUCCESS) {
                        navigateBack()
                    } else if (result is Res.ERROR) {
                        // The fallback handed to handleErrors is branch 3, which shows the error
                        // in a dialog.
                        handleErrors(result.error) { ViewMaintenanceRequestLambda(fragment, 3)(it) }
                    }
                }
            }

            // Cancel and delete failures are both shown with the same error dialog.
            1, 3 -> fragment.showDialog(p0 as ErrorResponse)

            2 -> (p0 as String).apply {
                // The clicked contact's phone string is dialled, and the fragment's dialog is
                // passed to the helper along with it.
                dialPhoneWithFallback(fragment.requireActivity(), this, fragment.dialog)
            }

            4 -> (p0 as Res<MaintenanceRequest>).let { res ->
                if (res.getContentIfNotHandled()) with(fragment) {
                    // The progress holder is hidden before the success check, so it disappears on
                    // both a loaded request and a load error.
                    requireBinding().progressHolder.root.visibility = View.GONE

                    if (res is Res.SUCCESS) {
                        requireBinding().content.visibility = View.VISIBLE
                        val request = res.data
                        val status = MaintenanceRequestStatuses.fromId(request.status)
                        with(requireBinding().actionCancel) {
                            // The action button reads cancel or delete depending on isCancel() of
                            // the current status; branch 10 later switches it to delete once a
                            // cancel succeeds.
                            text = if (status.isCancel()) getString(R.string.cancel_request) else getString(R.string.delete_request)
                            setOnClickListener(MaintenanceRequestClickListener(fragment, request, 0))
                        }

                        requireBinding().requestIdValue.text = "#${request.originalId}"
                        requireBinding().categoryValue.text = request.getCategory().name
                        // Missing dates fall back to the not-available string instead of leaving
                        // the field empty.
                        requireBinding().createdOnValue.text = requireViewModel().dateUtil.formatDate(
                            request.createdAt,
                            DatePattern.FULL_DATE_PATTERN,
                            getString(R.string.na)
                        )

                        requireBinding().dueDateValue.text = requireViewModel().dateUtil.formatOrDefault(
                            request.due,
                            DatePattern.FULL_DATE_PATTERN,
                            getString(R.string.na),
                            true
                        )

                        // A null entryAllowed counts as not allowed when picking which block to
                        // show below, while the yes/no text is derived from the nullable value
                        // itself.
                        val allowedLandLord: Boolean = request.entryAllowed ?: false
                        requireBinding().allowLandlordValue.text = getString(request.entryAllowed.toYesOrNo())
                        // The list of available times appears only when availableOn is non-null
                        // and non-empty; the adapter is built with the date utility and a fixed
                        // argument of 3.
                        if (request.availableOn?.isEmpty() == false) {
                            requireBinding().availableOnHolder.visibility = View.VISIBLE
                            requireBinding().availableOnValues.visibility = View.VISIBLE
                            requireBinding().availableOnValues.adapter = ReportItemAdapter(requireViewModel().dateUtil, 3).apply {
                                addItems(request.availableOn)
                            }
                        }
                        // When entry is allowed the alarm code is shown, using the not-available
                        // string if none is set. When entry is not allowed and there are no
                        // available times, a single not-available line is shown instead. When
                        // entry is allowed and there are no times, the available-on holder stays
                        // hidden.
                        if (allowedLandLord) {
                            requireBinding().alarmCodeHolder.visibility = View.VISIBLE
                            requireBinding().alarmCodeValue.text = request.residenceAlarmCode ?: getString(R.string.na)
                        } else if (request.availableOn.isNullOrEmpty()) {
                            requireBinding().availableOnHolder.visibility = View.VISIBLE
                            requireBinding().availableOnValue.visibility = View.VISIBLE
                            requireBinding().availableOnValue.text = getString(R.string.na)
                        }

                        // Single-unit properties show the full address. Multi-unit properties add
                        // the unit, so unit 4B gives "<unit label> #4B, <full address>", or just
                        // the address when there is no unit. Any other or unknown type hides the
                        // address view and sets its text to null.
                        requireBinding().addressValue.text = when (PropertyTypes.find(request.getProperty()?.propertyType)) {
                            PropertyTypes.SINGLE -> request.getProperty()?.fullAddress
                            PropertyTypes.MULTI ->
                                request.getUnit()?.let { unit ->
                                    "${getString(R.string.unit)} #${unit.name}, ${request.getProperty()?.fullAddress}"
                                } ?: request.getProperty()?.fullAddress
                            else -> {
                                requireBinding().addressValue.visibility = View.GONE
                                null
                            }
                        }

                        requireBinding().status.setTextColor(requireActivity().getColor(status.textColor))
                        requireBinding().status.setBackgroundColor(requireActivity().getColor(status.boxColor))
                        // IN_REVIEW is labelled with the IN_PROGRESS title but keeps its own text
                        // and box colours set just above.
                        requireBinding().status.text = getString(if (status === MaintenanceRequestStatuses.IN_REVIEW) MaintenanceRequestStatuses.IN_PROGRESS.resTitle else status.resTitle)

                        val list: MutableList<Any> = ArrayList<Any>()
                        // The landlord object is changed in place, with its role text and landlord
                        // flag set, before it goes first in the contact list.
                        request.getLandlord()?.apply {
                            this.role = getString(R.string.landlord)
                            this.isLandLord = true
                            list.add(this)
                        }
                        request.getAssignee()?.let {
                            it.assigneeItem?.apply item@{
                                // The assignee's title is service pro when assigneeType is exactly
                                // "UserClient" and team member for anything else, including null.
                                val title = if (request.getAssignee()?.assigneeType == "UserClient")
                                    getString(R.string.service_pro)
                                else
                                    getString(R.string.team_member)
                                // The landlord is already listed, so an assignee with the same id is skipped
                                if (!id.equals(request.getLandlord()?.id.orEmpty(), false)) {
                                    // The assignee is shown as a new User built from its name,
                                    // phone, title and avatar with the flag false, and it carries
                                    // over the item's document.
                                    list.add(User(name, this.phone, title, false, avatar).apply {
                                        document = this@item.document
                                    })
                                }
                            }
                        }
                        // With no landlord and no listed assignee, the contacts title and list are
                        // hidden, but the adapter is still attached below.
                        if (list.isEmpty()) {
                            requireBinding().assigneeTitle.visibility = View.GONE
                            requireBinding().recyclerView.visibility = View.GONE
                        }
                        // Phone taps in the contact adapter go to branch 2 of a new instance.
                        requireBinding().recyclerView.adapter = MultiTypeAdapter(ViewMaintenanceRequestLambda(fragment, 2)).apply { addItems(list) }

                        requireBinding().mediaRecyclerView.adapter = mediaAdapter
                        // actionResult is seeded with the attachments parsed from the request;
                        // branches 6 and 8 later read and replace this list.
                        requireViewModel().actionResult.value = request.getMediaList(requireViewModel().moshi)

                        // The chat button is offered only for threaded requests that are not
                        // archived.
                        if (status !== MaintenanceRequestStatuses.ARCHIVED) {
                            if (request.isThread()) {
                                requireBinding().chat.visibility = View.VISIBLE
                                requireBinding().chat.setOnClickListener(MaintenanceRequestClickListener(fragment, request, 1))
                            }
                        }

                        // The description is rendered as HTML with a not-available fallback, and
                        // its links are made clickable through LinkMovementMethod.
                        val description = request.description.toNATypeHtml(getString(R.string.na)).trim()
                        with(requireBinding().descriptionFirstPart) {
                            text = description
                            movementMethod = LinkMovementMethod.getInstance()
                            addViewObserver { DelegatingAction(0, fragment, description)() }
                        }

                        requireBinding().readAll.setOnClickListener(ClickListener(fragment, 1))

                        // The cancel and delete observers are registered only after a successful
                        // load, so those results are handled only once request data has arrived.
                        requireViewModel().cancelResult.observe(fragment) { ViewMaintenanceRequestLambda(fragment, 10)(it) }
                        requireViewModel().deleteResult.observe(fragment) { ViewMaintenanceRequestLambda(fragment, 0)(it) }
                    } else if (res is Res.ERROR) {
                        // Load failures go to branch 9, which treats a forbidden response as a
                        // deleted request.
                        handleErrors(res.error) { ViewMaintenanceRequestLambda(fragment, 9)(it) }
                    }
                }
            }

            5 -> {
                val list = p0 as List<AttachmentData>
                with(fragment) {
                    mediaAdapter.setItems(list)
                    // The media section is hidden when the attachment list is empty.
                    requireBinding().mediaHolder.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                }
            }

            // Only a successful socket update that carries a job changes anything; errors and null
            // jobs are ignored.
            6 -> (p0 as Res<SocketVideoJob?>).let { res ->
                if (res is Res.SUCCESS) {
                    val job = res.data
                    if (job != null) {
                        with(fragment) {
                            val viewModel = requireViewModel()
                            // Each attachment is checked against the job, and a match is made by
                            // comparing the attachment id as a string with job.fileId. If
                            // actionResult has no value yet, it is set to an empty list.
                            viewModel.actionResult.value = viewModel.actionResult.value?.map {
                                var file = it
                                // A job counts as ready only when its state equals the FINISHED
                                // value, and a null state counts as not ready.
                                val readyStatus = job.state?.equals(VideoJobStates.FINISHED.value) ?: false
                                if (file.id.toString() == job.fileId) {
                                    // A processing file whose job has finished becomes
                                    // downloadable, and a downloadable file whose job is not
                                    // finished goes back to processing. Any other pairing is left
                                    // as it is.
                                    if (file is AttachmentData.RemoteFileProcessing && readyStatus) {
                                        val preview = job.preview
                                        file = if (preview != null) {
                                            // Finished video shown through its preview, pointing at the original file
                                            val fileTC = preview.toJsonApi()
                                            // With a preview, the new attachment uses the
                                            // preview's data but keeps the original file's URL and
                                            // is typed as video.
                                            fileTC.fileUrl = file.fileTC.getFileUrl(viewModel.moshi)
                                            AttachmentData.RemoteFileToDownload(fileTC, fileType = FileTypes.VIDEO)
                                        } else {
                                            file.toFileToDownload()
                                        }
                                    } else if (file is AttachmentData.RemoteFileToDownload && !readyStatus)
                                        file = file.toFileProcessing()
                                }
                                file
                            } ?: emptyList()
                        }
                    }
                }
            }

            // Used as the dialog option in branch 9, so dismissing the deleted-request message
            // leaves the screen.
            7 -> fragment.navigateBack()

            8 -> {
                val item = p0 as AttachmentData.RemoteFileToDownload

                with(fragment) {
                    val images = GalleryItems()
                    // Only downloadable attachments go into the gallery. For [processing A,
                    // downloadable B, downloadable C], tapping C builds [B, C] and opens at index
                    // 1.
                    val remoteMedia = requireViewModel().actionResult.value?.mapNotNull {
                        when (it) {
                            is AttachmentData.RemoteFileToDownload ->
                                GalleryItem(
                                    it.fileTC.id,
                                    it.fileType,
                                    it.fileTC.fileUrl.orEmpty(),
                                    it.fileTC.sizes?.preview?.url.orEmpty(),
                                    it.fileTC.sizes?.tiny?.url,
                                )
                            else -> null
                        }
                    }?.toList() ?: emptyList()

                    images.addAll(remoteMedia)
                    NavigationHelper.getNavController(fragment).navigate(
                        ActionToMedia(
                            images,
                            images.indexOfFirst { it.id == item.fileTC.id }
                        )
                    )
                }
            }

            9 -> {
                val response = p0 as ErrorResponse
                with(fragment) {
                    // A forbidden response gets its message replaced with the deleted-request
                    // text, and closing that dialog navigates back through branch 7. Other errors
                    // show their own non-cancelable dialog.
                    if (response.errorStatus == ErrorStatus.FORBIDDEN) {
                        response.message = getString(R.string.maintenance_request_deleted)
                        showDialog(response, isCancelable = false, optionFunction = { ViewMaintenanceRequestLambda(fragment, 7)(null) })
                    } else {
                        showDialog(response, isCancelable = false)
                    }
                }
            }

            else -> (p0 as Res<Unit>).let { result ->
                if (result.getContentIfNotHandled()) with(fragment) {
                    // This else covers index 10 as well as any index not listed above. A
                    // successful cancel updates the screen locally to the CANCELED status and
                    // switches the button to delete without reloading the request.
                    stopProgress()
                    if (result is Res.SUCCESS) {
                        requireBinding().actionCancel.text = getString(R.string.delete_request)
                        val status = MaintenanceRequestStatuses.CANCELED
                        requireBinding().status.setTextColor(requireActivity().getColor(status.textColor))
                        requireBinding().status.setBackgroundColor(requireActivity().getColor(status.boxColor))
                        requireBinding().status.text = getString(status.resTitle)
                    } else if (result is Res.ERROR) {
                        // A failed cancel is shown through branch 1's error dialog.
                        handleErrors(result.error) { ViewMaintenanceRequestLambda(fragment, 1)(it) }
                    }
                }
            }
        }
        // The returned Unit is the only return value, so every branch's result is discarded.
        return Unit
    }
}
