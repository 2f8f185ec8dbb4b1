/*
 * Runs one of six coroutine bodies chosen by branch, each casting target to its own type; any
 * other branch value does nothing, and every path returns Unit. Branch 5 clears an applications
 * list's scroll and refresh flags. Branches 7 and 9 cancel and drop held jobs, 8 starts a token
 * fetch on the IO dispatcher, and 10 releases a chat holder. Branch 11 rebuilds the lease
 * documents screen for the current document: the toolbar, a web or pdf viewer with the tenant's
 * field overlays, and the action button.
 */
package app.utility

import android.view.View
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import applications2.ApplicationsViewModel
import callbacks.PdfCallback
import chat.ChatHolder
import com.mobile.whitelabel.databinding.FragmentApplicationsBinding
import com.mobile.whitelabel.databinding.FragmentLeaseAgreementsNoticesBinding
import com.mobile.whitelabel.enums.DocumentElements
import com.mobile.whitelabel.enums.LeaseAssigneeType
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.presentation.StartActivity
import com.mobile.whitelabel.presentation.main.applications.ApplicationsFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.DocumentsFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.wizard.DocumentSource
import com.tenantcloud.tenant.R
import diskcache.ZipHelper
import fields.DocumentField
import jobs.JobRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import leasedocuments.CollectionState
import app.lease.signing2.DocumentsClickListener
import app.lease.signing2.LeaseSigningViewModel
import okio.blackholeSink
import okio.buffer
import pdflisteners.PdfClickListener
import requests.DetailsViewModel
import start.StartViewModel
import startup.StartupHandler
import tasks.JobRegistry
import textclassification.ApplicationDataHolder
import unnamed.ElementOverlays
import unnamed.PageTouchHandler
import java.io.File
import java.io.IOException

// Kinds 5 and 7-11 of DocumentsSuspendLambda, moved here verbatim (P0809, session 3): no compiled
// file builds DocumentsSuspendLambda, and each failed on other parts' members that do not exist
// (ApplicationsViewModel.listState, StartViewModel.handler, JobRepository, JobRegistry, ChatHolder,
// the lease documents' pdf page-touch handler). To restore: paste the branches back into
// DocumentsSuspendLambda.invoke's when. This file stays out of the build.
// Each branch is a separate coroutine body selected by [branch].
class DocumentsSuspendLambdaUncalled(
    val target: Any?,
    val branch: Int,
) {
    /**
     * A target that does not match the branch's type fails with ClassCastException; each branch
     * reads state only from target and its view model or binding.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        when (branch) {
            5 -> {
                val fragment = target as ApplicationsFragment
                val viewModel = fragment.requireViewModel() as ApplicationsViewModel
                // Either flag being true triggers the reset. Both are cleared with postValue, so
                // the new false values reach observers on a later main-thread pass, and then
                // recyclerView.h0(0) is called.
                if (viewModel.listState.scrollRequested.value == true || viewModel.listState.refreshRequested.value == true) {
                    viewModel.listState.scrollRequested.postValue(false)
                    viewModel.listState.refreshRequested.postValue(false)
                    (fragment.requireBinding() as FragmentApplicationsBinding).recyclerView.h0(0)
                }
            }
            7 -> {
                val repository = target as JobRepository
                // A null job skips the cancel; the field is set to null in both cases.
                repository.job?.cancel()
                repository.job = null
            }
            8 -> {
                val activity = target as StartActivity
                val handler = (activity.requireViewModel() as StartViewModel).handler as StartupHandler
                // The fetch runs in a new scope that is not tied to this coroutine's Job, so
                // cancelling this coroutine does not cancel it; the launched Job is not kept
                // anywhere.
                CoroutineScope(Dispatchers.IO).launch {
                    handler.fetchToken()
                }
            }
            9 -> {
                val handler = target as JobRegistry
                // Pending entries are cleared first. The jobs are then copied into a list and
                // cancelled from that copy, which keeps the loop independent of any change to map
                // during cancellation. Only after that is map emptied.
                handler.pending.clear()
                val map = handler.jobs
                ArrayList<Job>(map.size).apply {
                    for (entry in map.entries) {
                        add(entry.value)
                    }
                }.forEach { job ->
                    job.cancel()
                }
                map.clear()
            }
            10 -> (target as ChatHolder).release()
            11 -> {
                val fragment = target as DocumentsFragment
                // Requires uiState to hold a CollectionState at this moment; any other state fails
                // the cast.
                val state = (fragment.requireViewModel() as LeaseSigningViewModel).uiState.value as CollectionState
                val documents = state.documents
                val filtered = state.documents
                val currentIndex = state.currentIndex
                (fragment.requireBinding() as FragmentLeaseAgreementsNoticesBinding).toolbar.backButton.setOnClickListener(
                    DocumentsClickListener(
                        fragment,
                        0
                    )
                )
                // A single document shows only the document label. Otherwise a 1-based counter is
                // shown: currentIndex 1 of 3 documents gives the label, then 2, the text_of string
                // and 3.
                val title = if (documents.size == 1) {
                    fragment.getString(R.string.document)
                } else {
                    fragment.getString(R.string.document) + " " + (currentIndex + 1) + fragment.getString(R.string.text_of) + documents.size
                }
                (fragment.requireBinding() as FragmentLeaseAgreementsNoticesBinding).toolbar.title.text = title
                fragment.stopProgress()
                val collectionItem = state.currentDocument()
                // Ordinal 1 shows the pdf viewer and 0 the web view. Any other ordinal throws
                // before the action button is updated.
                when (collectionItem.type.ordinal) {
                    1 -> {
                        val binding = fragment.requireBinding() as FragmentLeaseAgreementsNoticesBinding
                        binding.webView.visibility = View.GONE
                        binding.pdfView.visibility = View.VISIBLE
                        val controller = fragment.pdfController
                        // Page, offsets and zoom are reset before rendering, so a new document
                        // opens at its start rather than at the previous document's position.
                        controller.currentPage = 0
                        controller.offsetX = 0f
                        controller.offsetY = 0f
                        controller.zoom = 0f
                        val elements = collectionItem.elements
                        val documentId = collectionItem.id
                        // Of the returned pair, the second value must be a File, which is assigned
                        // to fileSource.a; the first value holds the pages passed to the touch
                        // handler. The overlays are built from all elements, not only the filtered
                        // ones.
                        val pair = controller.renderPages(
                            documentId,
                            File((collectionItem.source as DocumentSource.Pdf).path),
                            ElementOverlays.build(controller.context, elements)
                        )
                        val pdfView = controller.pdfView
                        val fileSource = ti.i_2()
                        fileSource.a = pair.second as File
                        ah.f_2(
                            pdfView,
                            fileSource
                        ).apply {
                            c = PdfCallback(1)
                            a()
                        }
                        // Only fields the current tenant has to fill in
                        val filteredElements = elements.filter { element ->
                            if (element.assigneeType == LeaseAssigneeType.RECEIVER) {
                                // Receiver fields are kept only when assigned to the current
                                // tenant, and all other fields pass this step. Sender fields and
                                // the DATE_SIGNED, IMAGE and UNKNOWN keys are then dropped. Every
                                // remaining element needs all seven mapped properties non-null, or
                                // the !! throws NullPointerException.
                                element.assigneeId == element.assigneeIdCurrentTenant
                            } else {
                                true
                            }
                        }.filter { element ->
                            element.assigneeType != LeaseAssigneeType.SENDER
                        }.filter { element ->
                            (element.fieldKey != DocumentElements.DATE_SIGNED) && (element.fieldKey != DocumentElements.IMAGE) && (element.fieldKey != DocumentElements.UNKNOWN)
                        }.map { element ->
                            DocumentField(
                                element.fieldKey!!,
                                element.token!!,
                                element.pageNumber!!,
                                element.xPosition!!,
                                element.yPosition!!,
                                element.width!!,
                                element.height!!
                            )
                        }
                        // Only the filtered fields reach PdfClickListener, so elements excluded
                        // above are still drawn by the overlays but are not handed to the click
                        // listener.
                        val pages = pair.first
                        pdfView.setTouch(
                            PageTouchHandler(
                                pdfView,
                                pages,
                                PdfClickListener(2, controller, filteredElements),
                                0
                            )
                        )
                    }
                    0 -> {
                        val binding = fragment.requireBinding() as FragmentLeaseAgreementsNoticesBinding
                        binding.webView.visibility = View.VISIBLE
                        binding.pdfView.visibility = View.GONE
                        // The web path passes the whole collection item to showDocument and does
                        // no field filtering.
                        val webController = fragment.webController
                        webController.showDocument(collectionItem)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // With 3 documents, currentIndex 2 labels the button sign, and index 0 or 1 labels
                // it next_document.
                val isLastDocument = currentIndex == documents.lastIndex
                (fragment.requireBinding() as FragmentLeaseAgreementsNoticesBinding).actionButton.text =
                    fragment.getString(if (isLastDocument) R.string.sign else R.string.next_document)
                val binding = fragment.requireBinding() as FragmentLeaseAgreementsNoticesBinding
                // Both cases need a non-empty filtered list and state.isValid(). For example, with
                // 3 documents, index 2 and a valid state the button is enabled; the same index
                // with an invalid state disables it.
                binding.actionButton.isEnabled = if (isLastDocument) {
                    (filtered.isNotEmpty() && currentIndex == filtered.lastIndex) && state.isValid()
                } else {
                    (filtered.isNotEmpty() && (currentIndex < documents.lastIndex)) && state.isValid()
                }
                (fragment.requireBinding() as FragmentLeaseAgreementsNoticesBinding).bottomButtonsHolder.visibility = View.VISIBLE
            }
            else -> Unit
        }
        // Every branch, including unknown branch values, returns Unit.
        return Unit
    }
}
