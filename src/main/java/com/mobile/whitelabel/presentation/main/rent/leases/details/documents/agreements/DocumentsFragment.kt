/*
 * Shows a lease's agreements, or its notices when the navigation argument asks for them, one at a
 * time for signing in either a web view or a PDF view. On view setup the lease's documents become
 * LeaseDocument records whose signature and initials fields carry the matching participant's image
 * URL. These records go to a background multi-step job when any of them is an uploaded file;
 * otherwise they are turned straight into HTML Documents in the view model's state. Two collectors
 * on that state drive the screen: one toggles the progress indicator, the other calls showDocument
 * whenever navigationVersion changes. The view model's success, error, lease and loading events go
 * to result handlers, and showSignDialog either reuses a stored signature or opens input for one
 * field token.
 */
package com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements

import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs

import bridge.JsInterface
import app.bridge2.ValueHolder
import app.pdf.StampedPdfBuilder
import android.net.Uri
import android.view.View
import app.lease.signing2.DocumentsClickListener
import app.lease.signing2.DocumentsResultHandler
import app.lease.signing2.SignatureInputHandler
import app.session.MultiStepCoroutine
import app.signature.document.Document
import app.signature.document.DocumentFormatType
import app.signature.document.Html
import app.signature.document.PatchedHtml
import app.signature.document.PdfSignatureChanged
import app.signature.document.StampedPdf
import app.signature.document.WizardState
import kotlinx.coroutines.flow.update
import java.io.File
import app.lease.signing2.DocumentsFragmentArgs
import app.lease.signing2.LeaseSigningViewModel

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentLeaseAgreementsNoticesBinding
import com.mobile.whitelabel.enums.DocumentElements
import com.mobile.whitelabel.enums.LeaseAssigneeType
import com.mobile.whitelabel.models.leases.signature.LeaseDocument
import com.mobile.whitelabel.models.leases.signature.LeaseDocumentElement
import com.mobile.whitelabel.models.leases.signature.DocumentElement

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Fragment for the signing screen, backed by LeaseSigningViewModel, whose shared state holds the
 * document list, the current index and the navigation counter that this fragment reads and bumps.
 */
class DocumentsFragment : BaseFragment<FragmentLeaseAgreementsNoticesBinding, LeaseSigningViewModel>(
    LeaseSigningViewModel::class
) {

    /** The element's image file, read through its getter. */
    private val DocumentElement.image get() = getImage()

    /**
     * Assigned in onViewReady before anything reads it, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var jsBridge: ValueHolder
    /**
     * Built inside the jsBridge apply block, so it is ready once onViewReady has run; it gets the
     * activity, the PDF view and this fragment.
     */
    lateinit var pdfLoader: StampedPdfBuilder

    /**
     * isNotices chooses which lease list is converted: the notices, or the agreements.
     */
    val args by navArgs<DocumentsFragmentArgs>()

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The holder wraps the web view and this fragment; its sendWithCallBack and sendReady are
        // handed to the page's script interface below.
        jsBridge = ValueHolder(
            requireBinding().webView,
            this
        ).apply {
            // JavaScript and DOM storage are enabled so the page's scripts can run and talk back
            // through the interface; the wide viewport and overview mode fit the page to the
            // screen, and pinch zoom stays on with the on-screen buttons hidden.
            requireBinding().webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = true
                displayZoomControls = false
                setSupportZoom(true)
            }

            // Registered under the name Android, so scripts in the loaded page reach these
            // callbacks as window.Android.
            requireBinding().webView.addJavascriptInterface(
                JsInterface(this::sendWithCallBack, onReady = this::sendReady),
                "Android"
            )

            pdfLoader = StampedPdfBuilder(
                requireActivity(),
                requireBinding().pdfView,
                this@DocumentsFragment
            )
        }

        // The progress indicator only toggles when the loading flag actually changes, not on every
        // state emission; the documents are loading until the state holds some.
        viewLifecycleOwner.lifecycleScope.launch {
            // Emits true while the list is empty, so the indicator keeps showing until the state
            // first holds documents.
            requireViewModel()
                .state
                .map { it.documents.isEmpty() }
                .distinctUntilChanged()
                .collectLatest { loading ->
                    if (loading) startProgress() else stopProgress()
                }
        }

        // Only a move to another document shows the document again. Other state updates (typed
        // fields) are filtered out here; the page keeps them itself.
        viewLifecycleOwner.lifecycleScope.launch {
            // A bump of navigationVersion, for example from 0 to 1 when the documents are first
            // stored below, redraws the document at currentIndex.
            requireViewModel()
                .state
                .distinctUntilChangedBy { it.navigationVersion }
                .collectLatest { showDocument(it) }
        }

        // The next document, or on the last one the submit (DocumentsClickListener kind 1).
        requireBinding().button.setOnClickListener(DocumentsClickListener(this, 1))

        // Shown at once, before any documents have been built; the collector above turns it off
        // once the list is non-empty.
        startProgress()

        val viewModel = requireViewModel()
        val isNotices = args.isNotices

        // With no lease the list is empty, the state gets no documents, and the progress indicator
        // stays visible.
        val sourceDocuments = viewModel.lease?.let { lease ->
            if (isNotices) {
                // A missing notices list gives an empty list through orEmpty.
                lease.notices()?.map { notice ->
                    val landlordSignature = lease.landlordSignature()?.fileUrl
                    val landlordInitials = lease.landlordInitials()?.fileUrl

                    // Each notice's fields are copied into a LeaseDocument; only the element
                    // images are rewritten.
                    LeaseDocument(
                        id = notice.id,
                        userId = notice.userId,
                        leaseId = notice.leaseId,
                        status = notice.status,
                        sourceType = notice.sourceType,
                        isDefaultSignatureEnabled = notice.isDefaultSignatureEnabled,
                        isSystem = notice.isSystem,
                        includeInitials = notice.includeInitials,
                        name = notice.name,
                        content = notice.content,
                        uploadedFileUrl = notice.uploadedFile()?.fileUrl,
                        elements = notice.elements()
                            .map { element ->
                                val imageUrl = when (element.assigneeType) {
                                    // Fields the landlord fills take the landlord's stored
                                    // signature or initials image; any other field keeps the
                                    // element's own image, as do all fields with other assignee
                                    // types.
                                    LeaseAssigneeType.SENDER -> {
                                        when (element.fieldKey) {
                                            DocumentElements.SIGNATURE -> landlordSignature
                                            DocumentElements.INITIALS -> landlordInitials
                                            else -> element.image?.fileUrl
                                        }
                                    }

                                    else -> {
                                        element.image?.fileUrl
                                    }
                                }

                                // In the notice branch the current tenant id comes from
                                // recipientClientId, not from userClientId as with agreements.
                                LeaseDocumentElement(
                                    id = element.id,
                                    token = element.token,
                                    typeOfDocument = element.typeOfDocument,
                                    fieldKey = element.fieldKey,
                                    isLocked = element.isLocked,
                                    pageNumber = element.pageNumber,
                                    groupNumber = element.groupNumber,
                                    xPosition = element.xPosition,
                                    yPosition = element.yPosition,
                                    height = element.height,
                                    width = element.width,
                                    fontSize = element.fontSize,
                                    prefilledValue = element.getPrefilledValue,
                                    placeholder = element.placeholder,
                                    assigneeType = element.assigneeType,
                                    createdAt = element.createdAt,
                                    updatedAt = element.updatedAt,
                                    limit = element.limit,
                                    assigneeId = element.assigneeId,
                                    assigneeIdCurrentTenant = viewModel.recipientClientId?.toLong(),
                                    image = imageUrl,
                                )
                            }
                    )
                }.orEmpty()
            } else {
                // A missing agreements list maps to no documents.
                val agreements = lease.agreements()

                agreements.orEmpty().map { agreement ->
                    val landlordSignature = lease.landlordSignature()?.fileUrl
                    val landlordInitial = lease.landlordInitials()?.fileUrl

                    LeaseDocument(
                        id = agreement.id,
                        userId = agreement.userId,
                        leaseId = agreement.leaseId,
                        status = agreement.status,
                        sourceType = agreement.sourceType,
                        isDefaultSignatureEnabled = agreement.isDefaultSignatureEnabled,
                        isSystem = agreement.isSystem,
                        includeInitials = agreement.includeInitials,
                        name = agreement.name,
                        content = agreement.content,
                        uploadedFileUrl = agreement.uploadedFile()?.fileUrl,
                        elements = agreement.elements()
                            .map { element ->
                                // Another participant assigned to this element, never the current user
                                val roommate = lease.roommates()?.find { roommate ->
                                    roommate.userClientId?.toLong() == element.assigneeId &&
                                            element.assigneeId != viewModel.userClientId?.toLong()
                                }

                                // Looked up with the same rule as the roommate: the assignee id
                                // must match, and it must not be the current user.
                                val notice = lease.noticeRecipients()?.find { recipient ->
                                    recipient.userClientId?.toLong() == element.assigneeId &&
                                            element.assigneeId != viewModel.userClientId?.toLong()
                                }

                                // Each of these is null when no participant matched, and the field
                                // is then left without an image.
                                val roommateSignature = roommate?.signature()?.fileUrl
                                val roommateInitial = roommate?.initials()?.fileUrl
                                val tenantSignature = notice?.signature()?.fileUrl
                                val tenantInitial = notice?.initials()?.fileUrl

                                // The image chosen depends on who fills the field and which field
                                // it is.
                                val imageUrl = when (element.assigneeType) {
                                    // Same landlord rule as in the notice branch: signature and
                                    // initials come from the lease, other keys keep the element's
                                    // image.
                                    LeaseAssigneeType.SENDER -> {
                                        when (element.fieldKey) {
                                            DocumentElements.SIGNATURE -> landlordSignature
                                            DocumentElements.INITIALS -> landlordInitial
                                            else -> element.image?.fileUrl
                                        }
                                    }

                                    // In this branch isNotices is false, so receiver signatures
                                    // and initials take the matched roommate's files. For example,
                                    // with assigneeId 42, a roommate whose userClientId is 42 and
                                    // a current user of 7, the roommate's signature is used; if
                                    // the current user were 42, no roommate matches and the field
                                    // gets null.
                                    LeaseAssigneeType.RECEIVER -> {
                                        when (element.fieldKey) {
                                            DocumentElements.SIGNATURE -> if (isNotices) tenantSignature else roommateSignature
                                            DocumentElements.INITIALS -> if (isNotices) tenantInitial else roommateInitial
                                            else -> element.image?.fileUrl
                                        }
                                    }

                                    else -> {
                                        // Fields for any other assignee type keep the element's
                                        // own image.
                                        element.image?.fileUrl
                                    }
                                }

                                // Same copy as in the notice branch, but the current tenant id is
                                // userClientId.
                                LeaseDocumentElement(
                                    id = element.id,
                                    token = element.token,
                                    typeOfDocument = element.typeOfDocument,
                                    fieldKey = element.fieldKey,
                                    isLocked = element.isLocked,
                                    pageNumber = element.pageNumber,
                                    groupNumber = element.groupNumber,
                                    xPosition = element.xPosition,
                                    yPosition = element.yPosition,
                                    height = element.height,
                                    width = element.width,
                                    fontSize = element.fontSize,
                                    prefilledValue = element.getPrefilledValue,
                                    placeholder = element.placeholder,
                                    assigneeType = element.assigneeType,
                                    createdAt = element.createdAt,
                                    updatedAt = element.updatedAt,
                                    limit = element.limit,
                                    assigneeId = element.assigneeId,
                                    assigneeIdCurrentTenant = viewModel.userClientId?.toLong(),
                                    image = imageUrl,
                                )
                            }
                    )
                }
            }
        } ?: emptyList()

        // One uploaded file among the documents is enough to send the whole list through the
        // download-and-build path below.
        val hasUploadedFile = sourceDocuments
            .any { it.sourceType == "uploaded_file" }

        // In either case the state ends up with built documents, which stops the progress
        // indicator and moves navigation forward.
        if (hasUploadedFile) {
            // Runs in the view model's scope, so processing is not tied to this fragment's view
            // lifecycle. The uploaded PDFs and the stamp images are downloaded, then the documents
            // are built (MultiStepCoroutine tag 6).
            viewModel.viewModelScope.launch {
                // The job gets the view model and the converted documents and is started at its
                // first step.
                MultiStepCoroutine(6, viewModel, sourceDocuments).invokeSuspend(null)
            }
        } else {
            // With no uploaded files, each document is treated as HTML, with its content as both
            // the raw source and the starting patched output, so it is shown unchanged until its
            // fields are filled.
            viewModel.state.update { state ->
                state.copy(
                    sourceDocuments = sourceDocuments,
                    documents = sourceDocuments.map { document ->
                        Document(
                            id = document.id,
                            type = DocumentFormatType.HTML,
                            title = document.name.orEmpty(),
                            elements = document.elements.orEmpty(),
                            source = Html(
                                rawHtml = document.content!!,
                            ),
                            output = PatchedHtml(
                                html = document.content!!,
                            )
                        )
                    },
                    navigationVersion = state.navigationVersion + 1
                )
            }
        }

        // Success and error both end the progress started above. A saved signature fills its
        // field; the signed documents reload the lease, which ends the flow
        // (DocumentsResultHandler variants 0, 1 and 2).
        viewModel.successEvent
            .observe(viewLifecycleOwner) {
                // The handler gets this fragment and a variant number and is called with the
                // event's value.
                DocumentsResultHandler(this, 0)(it)
            }

        viewModel.errorEvent
            .observe(viewLifecycleOwner) {
                // Same handler type with variant 1, for the error event.
                DocumentsResultHandler(this, 1)(it)
            }

        viewModel.leaseEvent
            .observe(viewLifecycleOwner) {
                // Same handler type with variant 2, for the lease event.
                DocumentsResultHandler(this, 2)(it)
            }

        // The event's value is ignored: each emission only shows the progress indicator.
        viewModel.loadingEvent
            .observe(viewLifecycleOwner) {
                startProgress()
            }
    }

    /**
     * Fills the signature field for the given token, either from a stored response or through user
     * input.
     */
    fun showSignDialog(token: String) {
        // A signature the view model already holds is reused, so the tenant is not asked again for
        // later fields.
        val functional = requireViewModel().signatureResponse

        // With a stored value, the field is updated through the view model's action handler and no
        // input is shown.
        if (functional != null) {
            requireViewModel().onAction(
                PdfSignatureChanged(
                    token = token,
                    value = functional
                )
            )

            // Returning here skips the input flow below.
            return
        }

        // Otherwise the tenant types their initials (dialog_initials), then draws the signature;
        // both are submitted for this token (DispatchRunnable kind 10: SignatureInputHandler
        // variant 2).
        app.task.DispatchRunnable(10, this, token).run()
    }

    /**
     * Shows the current document: a PDF in the PDF view, the stamped copy once there is one, and
     * HTML in the web view, with its fields patched once they are.
     */
    internal fun showDocument(state: WizardState) {
        // An index outside the list, for example index 0 of an empty list, leaves both views as
        // they are.
        val document = state.documents.getOrNull(state.currentIndex) ?: return
        // Exactly one of the two views is shown: the PDF view for PDF documents and the web view
        // for every other type.
        val isPdf = document.type == DocumentFormatType.PDF
        requireBinding().pdfView.visibility = if (isPdf) View.VISIBLE else View.GONE
        requireBinding().webView.visibility = if (isPdf) View.GONE else View.VISIBLE
        if (isPdf) {
            // The stamped output is preferred over the source PDF; with neither, the PDF view is
            // shown but nothing is loaded.
            val uri = (document.output as? StampedPdf)?.uri ?: (document.source as? app.signature.document.Pdf)?.uri ?: return
            val file = File(Uri.parse(uri).path ?: uri)
            requireBinding().pdfView.fromFile(file).load()
        } else {
            // Patched HTML, which already holds the filled fields, is preferred over the raw
            // source.
            val html = (document.output as? PatchedHtml)?.html ?: (document.source as? Html)?.rawHtml ?: return
            // With a null base URL, relative links in the HTML do not resolve to any server, so
            // the page has to be self-contained.
            requireBinding().webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
    }
}
