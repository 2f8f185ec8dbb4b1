/*
 * Works out whether the current lease is still waiting for signatures and keeps downloaded
 * attachment files up to date. The lease is read from the shared status holder, and both the
 * roommate and notice-recipient entries are checked against what the data store and the signing
 * data report. The four flags are set once, when the view model is built, so later status changes
 * do not alter them.
 */
package app.lease.signing

import androidx.lifecycle.viewModelScope
import attachment.download.DownloadViewModel
import attachments.copy.FileCopyUseCase
import app.leases.StatusViewModel
import messages2.RemoveUploadedFileUseCase
import api.errors.ErrorMapper
import app.datetime.DateUtil
import com.mobile.whitelabel.base.files.BaseFileViewModel
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.squareup.moshi.Moshi
import datastore.DataStore
import kotlinx.coroutines.launch

class LeaseSignatureViewModel(
    idlApiErrorMapper: ErrorMapper,
    val leaseObservable: StatusViewModel,
    dataStore: DataStore,
    dateUtil: DateUtil,
    val moshi: Moshi,
    removeUploadedFileUseCase: RemoveUploadedFileUseCase,
    downloadAttachmentsViewModel: DownloadViewModel,
    copyFileToDownloadsUseCase: FileCopyUseCase,
) : BaseFileViewModel(
    downloadAttachmentsViewModel,
    copyFileToDownloadsUseCase,
    removeUploadedFileUseCase,
    idlApiErrorMapper,
    dateUtil
) {
    /**
     * Reads the status value again on every access; the cast yields null only when the status
     * itself is null.
     */
    private val lease: Lease? get() = leaseObservable.status.value as Lease?
    val roommateNeedsSignature: Boolean =
        (lease?.roommateById(dataStore)?.isSignatureRequired ?: false).run {
            // True only when the roommate is found, requires a signature and wasSigned returns
            // false; a missing roommate gives false.
            this && lease?.roommateById(dataStore)?.wasSigned(moshi) == false
        }
    val recipientNeedsSignature: Boolean =
        (lease?.recipientById(dataStore)?.isSignatureRequired ?: false).run {
            this && lease?.recipientById(dataStore)?.wasSigned(moshi) == false
        }

    val hasUnsignedRoommate: Boolean =
        (lease?.roommates()?.any { it.isSignatureRequired == true } ?: false).run {
            // The two checks run on their own: roommate A (required, signed) and roommate B (not
            // required, unsigned) still give true.
            this && lease?.roommates()?.any { !it.wasSigned(moshi) } ?: false
        }
    val hasUnsignedRecipient: Boolean =
        (lease?.noticeRecipients()?.any { it.isSignatureRequired == true } ?: false).run {
            this && lease?.noticeRecipients()?.any { !it.wasSigned(moshi) } ?: false
        }

    init {
        // The collection runs until viewModelScope is cancelled when the view model is cleared.
        viewModelScope.launch {
            // Each download's progress or outcome updates the file list.
            downloadAttachmentsViewModel.downloadStatusFlow.collect { updateDownload(it) }
        }
    }
}
