package com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements

import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs

import bridge.JsInterface
import app.bridge2.ValueHolder
import app.pdf.StampedPdfBuilder
import document.AttachmentValueChanged
import document.Document
import document.DocumentDone
import document.DocumentSource
import document.DocumentType
import document.HydratedDocument
import app.signature.document.PdfSignatureChanged
import document.ProcessContent
import app.lease.signing2.DocumentsFragmentArgs
import app.lease.signing2.LeaseSigningViewModel

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.base64ToBitmap
import com.mobile.whitelabel.databinding.FragmentLeaseAgreementsNoticesBinding
import com.mobile.whitelabel.enums.DocumentElements
import com.mobile.whitelabel.enums.LeaseAssigneeType
import com.mobile.whitelabel.models.leases.signature.LeaseDocument
import com.mobile.whitelabel.models.leases.signature.LeaseDocumentElement

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Shows a lease's agreements or notices. It builds LeaseDocument models from the view model's
 * lease, then either sends them to ProcessContent or stores them in state as HTML documents.
 */
class DocumentsFragment : BaseFragment<FragmentLeaseAgreementsNoticesBinding, LeaseSigningViewModel>(
    LeaseSigningViewModel::class
) {

    /**
     * Assigned in onViewReady. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var jsBridge: ValueHolder
    lateinit var pdfLoader: StampedPdfBuilder

    val args by navArgs<DocumentsFragmentArgs>()

    override fun onViewReady(savedInstanceState: Bundle?) {
        jsBridge = ValueHolder(
            requireBinding().webView,
            this
        ).apply {
            // JavaScript has to be enabled, or the page cannot call the interface added below.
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

            // Page scripts reach this object under the name "Android". Its callbacks go to
            // sendWithCallBack and sendReady on the holder.
            requireBinding().webView.addJavascriptInterface(
                JsInterface(this::sendWithCallBack, onReady = this::sendReady),
                "Android"
            )

            // Must be assigned before the uploadState collector below runs, because that collector
            // calls pdfLoader.
            pdfLoader = StampedPdfBuilder(
                requireActivity(),
                requireBinding().pdfView,
                this@DocumentsFragment
            )
        }

        // The progress indicator only toggles when the loading flag actually changes, not on every
        // state emission.
        viewLifecycleOwner.lifecycleScope.launch {
            requireViewModel()
                .state
                .map { it.loading }
                .distinctUntilChanged()
                .collectLatest { loading ->
                    if (loading) startProgress() else stopProgress()
                }
        }

        // Only changes to uploadState reach the PDF builder. Other state updates are filtered out
        // here.
        viewLifecycleOwner.lifecycleScope.launch {
            requireViewModel()
                .state
                .distinctUntilChangedBy { it.uploadState }
                .collectLatest { pdfLoader.onUploadStateChanged(it.uploadState) }
        }

        requireBinding().button.setOnClickListener {
            requireViewModel().onAction(DocumentDone)
        }

        // Progress is shown before the documents are built. It is cleared by successEvent,
        // errorEvent or the loading flag.
        startProgress()

        val viewModel = requireViewModel()
        val isNotices = args.isNotices

        // With no lease, the list is empty. Nothing is uploaded, and no HTML documents are
        // created.
        val sourceDocuments = viewModel.lease?.let { lease ->
            if (isNotices) {
                // A lease with no notices gives an empty list.
                lease.notices()?.map { notice ->
                    val landlordSignature = lease.landlordSignature()?.fileUrl
                    val landlordInitials = lease.landlordInitials()?.fileUrl

                    LeaseDocument(
                        id = notice.id,
                        userId = notice.userId,
                        leaseId = notice.leaseId,
                        status = notice.status,
                        sourceType = notice.sourceType,
                        defaultSignatureEnabled = notice.isDefaultSignatureEnabled,
                        system = notice.isSystem,
                        includeInitials = notice.includeInitials,
                        name = notice.name,
                        content = notice.content,
                        uploadedFileUrl = notice.uploadedFile()?.fileUrl,
                        elements = notice.elements()
                            .map { element ->
                                val imageUrl = when (element.assigneeType) {
                                    // Landlord signature and initials fields take the lease-level
                                    // landlord files rather than the element's own image. Other
                                    // landlord fields keep the element image.
                                    LeaseAssigneeType.LANDLORD -> {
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

                                // Notice elements carry recipientClientId, while agreement
                                // elements carry userClientId.
                                LeaseDocumentElement(
                                    id = element.id,
                                    token = element.token,
                                    type = element.type,
                                    fieldKey = element.fieldKey,
                                    locked = element.isLocked,
                                    pageNumber = element.pageNumber,
                                    groupNumber = element.groupNumber,
                                    xPosition = element.xPosition,
                                    yPosition = element.yPosition,
                                    height = element.height,
                                    width = element.width,
                                    fontSize = element.fontSize,
                                    getPrefilledValue = element.getPrefilledValue,
                                    placeholder = element.placeholder,
                                    assigneeType = element.assigneeType,
                                    createdAt = element.createdAt,
                                    updatedAt = element.updatedAt,
                                    limit = element.limit,
                                    assigneeId = element.assigneeId,
                                    clientId = viewModel.recipientClientId?.toLong(),
                                    imageUrl = imageUrl,
                                )
                            }
                    )
                }.orEmpty()
            } else {
                val agreements = lease.agreements()

                // Null agreements are treated as an empty list.
                agreements.orEmpty().map { agreement ->
                    val landlordSignature = lease.landlordSignature()?.fileUrl
                    val landlordInitial = lease.landlordInitials()?.fileUrl

                    LeaseDocument(
                        id = agreement.id,
                        userId = agreement.userId,
                        leaseId = agreement.leaseId,
                        status = agreement.status,
                        sourceType = agreement.sourceType,
                        defaultSignatureEnabled = agreement.isDefaultSignatureEnabled,
                        system = agreement.isSystem,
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

                                // Notice recipients are matched the same way as roommates. An
                                // element assigned to the current user never matches either one.
                                val notice = lease.noticeRecipients()?.find { recipient ->
                                    recipient.userClientId?.toLong() == element.assigneeId &&
                                            element.assigneeId != viewModel.userClientId?.toLong()
                                }

                                // When no participant matched, these are null, so that tenant
                                // field gets no image.
                                val roommateSignature = roommate?.signature()?.fileUrl
                                val roommateInitial = roommate?.initials()?.fileUrl
                                val tenantSignature = notice?.signature()?.fileUrl
                                val tenantInitial = notice?.initials()?.fileUrl

                                val imageUrl = when (element.assigneeType) {
                                    LeaseAssigneeType.LANDLORD -> {
                                        when (element.fieldKey) {
                                            DocumentElements.SIGNATURE -> landlordSignature
                                            DocumentElements.INITIALS -> landlordInitial
                                            else -> element.image?.fileUrl
                                        }
                                    }

                                    // This branch only runs for agreements, so isNotices is false
                                    // here. Tenant signature and initials therefore come from the
                                    // matched roommate.
                                    LeaseAssigneeType.TENANT -> {
                                        when (element.fieldKey) {
                                            DocumentElements.SIGNATURE -> if (isNotices) tenantSignature else roommateSignature
                                            DocumentElements.INITIALS -> if (isNotices) tenantInitial else roommateInitial
                                            else -> element.image?.fileUrl
                                        }
                                    }

                                    else -> {
                                        element.image?.fileUrl
                                    }
                                }

                                // Agreement elements carry the current user's client id.
                                LeaseDocumentElement(
                                    id = element.id,
                                    token = element.token,
                                    type = element.type,
                                    fieldKey = element.fieldKey,
                                    locked = element.isLocked,
                                    pageNumber = element.pageNumber,
                                    groupNumber = element.groupNumber,
                                    xPosition = element.xPosition,
                                    yPosition = element.yPosition,
                                    height = element.height,
                                    width = element.width,
                                    fontSize = element.fontSize,
                                    getPrefilledValue = element.getPrefilledValue,
                                    placeholder = element.placeholder,
                                    assigneeType = element.assigneeType,
                                    createdAt = element.createdAt,
                                    updatedAt = element.updatedAt,
                                    limit = element.limit,
                                    assigneeId = element.assigneeId,
                                    clientId = viewModel.userClientId?.toLong(),
                                    imageUrl = imageUrl,
                                )
                            }
                    )
                }
            }
        } ?: emptyList()

        // If even one document is an uploaded file, the whole list goes through ProcessContent,
        // not only that document.
        val hasUploadedFile = sourceDocuments
            .any { it.sourceType == "uploaded_file" }

        if (hasUploadedFile) {
            // Runs in the view model's scope, so processing is not tied to this fragment's view
            // lifecycle.
            viewModel.viewModelScope.launch {
                viewModel.onAction(ProcessContent(sourceDocuments))
            }
        } else {
            // Precondition: every document has non-null content. A null content throws
            // NullPointerException at the !! below. navigationVersion is incremented once per
            // load.
            viewModel.updateState { state ->
                state.copy(
                    sourceDocuments = sourceDocuments,
                    documents = sourceDocuments.map { document ->
                        Document(
                            id = document.id,
                            type = DocumentType.HTML,
                            name = document.name.orEmpty(),
                            elements = document.elements.orEmpty(),
                            source = DocumentSource(
                                source = document.content!!,
                            ),
                            hydrated = HydratedDocument(
                                content = document.content!!,
                            )
                        )
                    },
                    navigationVersion = state.navigationVersion + 1
                )
            }
        }

        // Success and error both end the progress started above.
        viewModel.successEvent
            .observe(viewLifecycleOwner) {
                stopProgress()
            }

        viewModel.errorEvent
            .observe(viewLifecycleOwner) {
                stopProgress()
            }

        viewModel.loadingEvent
            .observe(viewLifecycleOwner) {
                startProgress()
            }
    }

    /**
     * If the view model already holds a signature response, it is reused for this token and no
     * dialog is shown.
     */
    fun showSignDialog(token: String) {
        val functional = requireViewModel().signatureResponse

        if (functional != null) {
            requireViewModel().onAction(
                PdfSignatureChanged(
                    token = token,
                    response = functional
                )
            )

            return
        }

        // A null or empty dialog result sends a null bitmap for the token. Otherwise the base64
        // text is decoded to a bitmap.
        dialog.showInitialsDialog {
            requireViewModel().onAction(
                AttachmentValueChanged(
                    token = token,
                    bitmap = if (it.isNullOrEmpty()) null else base64ToBitmap(it),
                    response = null
                )
            )
        }
    }
}
