package app.paging

import androidx.lifecycle.viewModelScope
import app.leases.UtilityViewModel
import attachment.download.DownloadViewModel
import attachments.copy.FileCopyUseCase
import api.errors.ErrorMapper
import app.datetime.DateUtil
import com.mobile.whitelabel.base.files.BaseFileViewModel
import com.mobile.whitelabel.enums.UploadFileTypes
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.attachments.RemoteFiles
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.utility.UtilityItem
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import messages2.RemoveUploadedFileUseCase

/** A set-up utility's view: the item, its lease and its files (ZenvoLinViewFragment). */
class ZenvoLinViewModel(
    copyFileToDownloadsUseCase: FileCopyUseCase,
    removeUploadedFileUseCase: RemoveUploadedFileUseCase,
    val zenvoLinObservable: UtilityViewModel,
    val moshi: Moshi,
    downloadAttachmentsViewModel: DownloadViewModel,
    idlApiErrorMapper: ErrorMapper,
    val dateUtil: DateUtil
) : BaseFileViewModel(
    downloadAttachmentsViewModel,
    copyFileToDownloadsUseCase,
    removeUploadedFileUseCase,
    idlApiErrorMapper,
    dateUtil
) {

    init {
        viewModelScope.launch {
            downloadAttachmentsViewModel.downloadStatusFlow.collect { updateDownload(it) }
        }
    }

    fun findUtilityItem(id: String): UtilityItem? = zenvoLinObservable.findUtilityItem(id)

    fun findLeaseById(id: String): Lease? = zenvoLinObservable.findLeaseById(id)

    /** The item's files and its active provider's evidence file, each ready to download. */
    fun parseFileList(utilityItemId: String): List<AttachmentData> {
        val item = findUtilityItem(utilityItemId) ?: return emptyList()
        val files = item.resolvedFiles.orEmpty() + listOfNotNull(item.resolvedActiveProvider?.evidenceFileResource)
        return files.map {
            it.fileUrl = it.getFileUrl(moshi)
            AttachmentData.RemoteFileToDownload(it)
        }
    }

    /**
     * The proof docs (ZenvoLinLaunchCoroutine): every file but the provider's evidence files;
     * attachment kinds without a type are kept, as in the fragment's own lists.
     */
    val proofDocsFlow: Flow<MutableList<AttachmentData>>
        get() = getFileList.map { files -> files.filter { fileType(it).let { type -> type == null || type != EVIDENCE_TYPE } }.toMutableList() }

    /** The proof of purchase: the provider's evidence files (and attachment kinds without a type). */
    val proofPurchaseFlow: Flow<MutableList<AttachmentData>>
        get() = getFileList.map { files -> files.filter { fileType(it).let { type -> type == null || type == EVIDENCE_TYPE } }.toMutableList() }

    private fun fileType(file: AttachmentData): Int? = when (file) {
        is AttachmentData.LocalFileUploaded -> file.categoryType
        is AttachmentData.RemoteFileToDownload -> file.fileTC.type
        is RemoteFiles -> file.fileTC.type
        else -> null
    }

    private companion object {
        val EVIDENCE_TYPE = UploadFileTypes.UTILITY_PROVIDER_EVIDENCE_FILE.value
    }
}
