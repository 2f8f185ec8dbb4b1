/*
 * Holds the state of a multi-document lease signing wizard and applies page actions to it. The
 * lease is read once from the shared status holder when the ViewModel is built, and the lease id
 * and two client ids are derived from it. Every page edit goes through onAction, which rewrites
 * only the document at currentIndex inside state and bumps a version counter, so observers can
 * tell content edits apart from navigation. attachSignatures caches server signature images
 * locally so PDF pages can show them by file path. A ShowMessageAction then either sends notices
 * or signs the built documents in viewModelScope.
 */
package app.lease.signing2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import api.errors.ErrorMapper
import app.leases.LeaseActionViewModel
import app.leases.StatusViewModel
import app.pdf2.DownloadedFile
import app.rent.FetchLeaseDetails
import app.signature.document.ActionIncrementStep
import app.signature.document.PdfInputChanged
import app.signature.document.PdfSignatureChanged
import app.signature.document.ShowMessageAction
import app.signature.document.ToggleFlagAction
import app.signature.document.WebInputChanged
import app.signature.document.WebSignatureChanged
import app.signature.document.WizardState
import app.tenant.usecase.SubmitSignatureUseCase
import attachments.copy.DownloadFileUseCase
import app.signature.document.PageAction
import com.mobile.whitelabel.enums.DocumentElements
import com.mobile.whitelabel.models.jsonapi.PrefilledValue
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.user.tenant.signature.SignatureResponse
import datastore.DataStore
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.rent.SendNoticesUseCase
import usecase.rent.SignLeaseDocumentsUseCase
import unnamed.DocumentElementRenderer
import com.mobile.whitelabel.models.user.tenant.signature.SignatureRequest
import com.mobile.whitelabel.models.documents.noticesrequest.NoticesAttributes
import com.mobile.whitelabel.models.documents.noticesrequest.NoticesData
import com.mobile.whitelabel.models.documents.noticesrequest.NoticesRequest
import com.mobile.whitelabel.models.leases.signature.temppatched.toPatched

/**
 * Collaborators are constructor-injected; dataStore is not kept as a property and is only used
 * during initialisation to resolve the two client ids.
 */
class LeaseSigningViewModel(
    val signAgreementsUseCase: SignLeaseDocumentsUseCase,
    val signNoticesUseCase: SendNoticesUseCase,
    val tenantSignatureUseCase: SubmitSignatureUseCase,
    val leaseByIdUseCase: FetchLeaseDetails,
    val leaseObservable: StatusViewModel,
    val homeObservable: LeaseActionViewModel,
    val apiErrorMapper: ErrorMapper,
    dataStore: DataStore,
    val downloadFileUseCase: DownloadFileUseCase,
    val appCacheDir: File,
    val analytics: Analytics
) : ViewModel() {

    /**
     * Read once at construction, so later changes to leaseObservable.status are not seen here. A
     * null status gives a null lease, and a non-null value that is not a Lease makes the cast
     * throw.
     */
    val lease: Lease? = leaseObservable.status.value as Lease?
    val leaseId: Int = lease?.id?.toInt() ?: 0
    /**
     * Both ids are null when the lease is null or when the lookup through dataStore finds no
     * match.
     */
    val userClientId: Int? = lease?.roommateById(dataStore)?.userClientId
    val recipientClientId: Int? = lease?.recipientById(dataStore)?.userClientId

    var signatureResponse: SignatureResponse? = null

    // ViewModel-level events
    val successEvent = MutableLiveData<Res<*>>()
    val errorEvent = MutableLiveData<Res<*>>()
    val loadingEvent = MutableLiveData<Boolean>()
    /** The result of reloading the lease (fetchLease). */
    val leaseEvent = MutableLiveData<Res<Lease>>()

    /**
     * Starts with empty lists, zero counters and the lease captured above. While the document list
     * is empty, every edit in onAction leaves the state as it is.
     */
    internal val state: MutableStateFlow<WizardState> = MutableStateFlow(
        WizardState(emptyList(), emptyList(), 0, 0L, 0L, lease)
    )
    @JvmField
    internal val uiState: MutableStateFlow<WizardState> = state

    /**
     * Arguments are passed on in a different order from this method's own parameters: the image
     * first, then the initials, then the token.
     */
    fun submitSignatures(token: String, initials: String, signatureBase64: String) {
        viewModelScope.launch {
            // The response is stored only after both images are cached, then handed to the field
            // [token] through successEvent (SignatureRequestSuspend). The job is cancelled if the
            // ViewModel is cleared first.
            submitSignatureRequest(signatureBase64, initials, token)
        }
    }

    /**
     * Returns the response with pathToFile filled for both images by matching each cached entry
     * back to its image by token. If no entry carries a given token, that path stays null. If both
     * tokens are equal, both images get the first matching path.
     */
    suspend fun attachSignatures(signatureResponse: SignatureResponse): SignatureResponse {
        val cacheable = listOf(
            DownloadedFile(
                DocumentElements.SIGNATURE,
                imageUrl = signatureResponse.signature.fileUrl,
                pathToFile = null,
                token = signatureResponse.signature.token
            ),
            DownloadedFile(
                DocumentElements.INITIALS,
                imageUrl = signatureResponse.initials.fileUrl,
                pathToFile = null,
                token = signatureResponse.initials.token
            )
        )
        // Caches the signature images locally and collects their file paths
        val files = flow {
            // Each file gets its own builder and is handled in turn, signature before initials.
            // toList collects every emission, and flatten then joins the emitted lists into one
            // list of files.
            cacheable.forEach { file ->
                SignatureCacheBuilder(listOf(file), this@LeaseSigningViewModel).emitDownloadedFiles(this)
            }
        }.toList().flatten()

        return signatureResponse.copy(
            signature = signatureResponse.signature.copy(
                pathToFile = files.firstOrNull { it.token == signatureResponse.signature.token }?.pathToFile
            ),
            initials = signatureResponse.initials.copy(
                pathToFile = files.firstOrNull { it.token == signatureResponse.initials.token }?.pathToFile
            )
        )
    }

    /**
     * Each state.update may rerun its lambda if another update wins the race, so these lambdas
     * only compute a new state and never cause side effects. A null action token returns before
     * any state is touched.
     */
    fun onAction(action: PageAction) {
        when (action) {
            is WebInputChanged -> {
                val token = action.token ?: return
                val value = action.value
                state.update { s ->
                    val doc = s.documents.getOrNull(s.currentIndex) ?: return@update s
                    val newDoc = doc.copy(
                        elements = DocumentElementRenderer.applyPrefilledValue(
                            token = token,
                            path = value,
                            elements = doc.elements
                        )
                    )
                    // Only the current document is replaced. patchingVersion grows by one per
                    // accepted edit, so re-entering the same value still counts as a change.
                    val patched = s.documents.toMutableList().also { it[s.currentIndex] = newDoc }
                    s.copy(documents = patched, patchingVersion = s.patchingVersion + 1)
                }
            }

            is WebSignatureChanged -> {
                val token = action.token ?: return
                val response = action.value
                state.update { s ->
                    val doc = s.documents.getOrNull(s.currentIndex) ?: return@update s
                    // This expects an element with this token on the current page; first throws
                    // when none matches.
                    val element = doc.elements.first {it.token == token}

                    // Any field kind other than SIGNATURE, initials included, receives the
                    // initials image URL.
                    val newHTML = if (element.fieldKey == DocumentElements.SIGNATURE) {
                        response.signature.fileUrl
                    } else {
                        response.initials.fileUrl
                    }
                    val newDoc = doc.copy(
                        elements = DocumentElementRenderer.applyPrefilledValue(
                            token = token,
                            path = newHTML,
                            elements = doc.elements
                        )
                    )
                    val patched = s.documents.toMutableList().also { it[s.currentIndex] = newDoc }
                    s.copy(documents = patched, patchingVersion = s.patchingVersion + 1)
                }
            }

            is PdfInputChanged -> {
                val token = action.token ?: return
                val value = action.value
                state.update { s ->
                    val doc = s.documents.getOrNull(s.currentIndex) ?: return@update s
                    val newDoc = doc.copy(
                        elements = doc.elements.map {
                            // Every element that shares the token is updated, not just the first
                            // one.
                            if (it.token == token) {
                                it.copy(prefilledValue = PrefilledValue.Text(value))
                            } else it
                        }
                    )
                    val patched = s.documents.toMutableList().also { it[s.currentIndex] = newDoc }
                    s.copy(documents = patched, patchingVersion = s.patchingVersion + 1)
                }
            }

            is PdfSignatureChanged -> {
                    val token = action.token ?: return
                    val response = action.value
                    state.update { s ->
                        val doc = s.documents.getOrNull(s.currentIndex) ?: return@update s
                        val newDoc = doc.copy(
                            elements = doc.elements.map {
                                if (it.token == token) {
                                    // Sets both the remote URL as text and the local cached path
                                    // as image. The path is null if the response never went
                                    // through attachSignatures or its caching found no file.
                                    val isSignature = it.fieldKey == DocumentElements.SIGNATURE
                                    it.copy(
                                        prefilledValue = PrefilledValue.Text(
                                            if (isSignature) response.signature.fileUrl
                                            else response.initials.fileUrl
                                        ),
                                        image = if (isSignature) response.signature.pathToFile
                                        else response.initials.pathToFile
                                    )
                                } else it
                            }
                        )
                        val patched = s.documents.toMutableList().also { it[s.currentIndex] = newDoc }
                        s.copy(documents = patched, patchingVersion = s.patchingVersion + 1)
                    }
                }

            is ToggleFlagAction -> action.token?.let { token ->
                state.update { s ->
                    val doc = s.documents.getOrNull(s.currentIndex) ?: return@update s
                    val newDoc = doc.copy(
                        elements = doc.elements.map {
                            if (it.token == token) {
                                // Flag(true) becomes false, Flag(false) becomes true, and a
                                // missing or non-flag value becomes true.
                                val newFlag = (it.prefilledValue as? PrefilledValue.Flag)?.value != true
                                it.copy(prefilledValue = PrefilledValue.Flag(newFlag))
                            } else it
                        }
                    )
                    val patched = s.documents.toMutableList().also { it[s.currentIndex] = newDoc }
                    s.copy(documents = patched, patchingVersion = s.patchingVersion + 1)
                }
            }

            is ShowMessageAction -> {
                val message = action.notice
                viewModelScope.launch {
                    // state.value is read when the coroutine runs, so the documents sent are the
                    // ones present at that moment. When notice is true, the patched documents and
                    // the lease id as a string are sent as notices; otherwise the documents are
                    // signed.
                    if (message) sendNotices(NoticesRequest(NoticesData(leaseId.toString(), attributes = NoticesAttributes(state.value.buildLeaseDocuments().toPatched())))) else signLeaseDocuments(state.value.buildLeaseDocuments())
                }
            }

            // The step is clamped to the last document: with 3 documents, index 2 stays at 2. With
            // an empty list, lastIndex is -1, so the index becomes -1. navigationVersion rises
            // even when the index does not move.
            ActionIncrementStep -> state.update { s ->
                s.copy(
                    currentIndex = minOf(s.currentIndex + 1, s.documents.lastIndex),
                    navigationVersion = s.navigationVersion + 1
                )
            }
        }
    }
}
