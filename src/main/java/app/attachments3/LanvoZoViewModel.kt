/*
 * Holds the verification screen's state on top of BaseFileViewModel. That state covers the shared
 * application data, the fetch and download use cases, the error mapper, live data for the loaded
 * verification and for report download results, and the running download job. It also forwards
 * statuses from the shared download view model to updateDownload.
 */
package app.attachments3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import application.completion.ApplicationSectionsViewModel
import com.mobile.whitelabel.base.files.BaseFileViewModel
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.incomeverifications.ApplicationLanvoZo
import com.mobile.whitelabel.models.application.incomeverifications.snappt.SnapptReport
import attachments.copy.FileCopyUseCase
import app.datetime.DateUtil
import attachment.download.DownloadViewModel
import api.errors.ErrorMapper
import messages2.RemoveUploadedFileUseCase
import app.application.download.ApplicationDetailsFetchUseCase
import app.application.download.DocumentBodyDownloadUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LanvoZoViewModel(
    val applicationDataViewModel: ApplicationSectionsViewModel,
    val getLanvoZoItemUseCase: ApplicationDetailsFetchUseCase,
    val downloadSnapptReportUseCase: DocumentBodyDownloadUseCase,
    val idlApiErrorMapper: ErrorMapper,
    dateUtil: DateUtil,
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
     * Set by the download click listener. Nothing here cancels it.
     */
    var reloadJob: Job? = null
    /**
     * The name is the type of a report created with null, plus ".pdf", fixed once per instance.
     */
    val fileName = "${SnapptReport(null).type}.pdf"
    val verificationLiveData: MutableLiveData<Res<ApplicationLanvoZo?>> = MutableLiveData()
    /**
     * Despite its name, this carries both successful and failed report download results.
     */
    val errorLiveData: MutableLiveData<Res<Any>> = MutableLiveData()

    init {
        // Download states of the shared download view model update this screen's file list for as
        // long as this view model's scope lives.
        viewModelScope.launch {
            downloadAttachmentsViewModel.downloadStatusFlow.collect { updateDownload(it) }
        }
    }
}
