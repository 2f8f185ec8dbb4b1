package app.lanvozo

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import api.errors.ErrorMapper
import app.application.download.ApplicationLoadUseCase
import app.application.download.LanvoZoSubmitUseCase
import app.datetime.DateUtil
import app.leases.EvictionReportViewModel
import app.leases.LeaseActionViewModel
import app.leases.ScreeningStateViewModel
import application.completion.ApplicationSectionsViewModel
import attachment.AddAttachmentUseCase
import attachment.download.DownloadViewModel
import attachments.copy.FileCopyUseCase
import com.mobile.whitelabel.base.files.BaseFileUploadViewModel
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.incomeverifications.ApplicationLanvoZo
import com.squareup.moshi.Moshi
import com.mobile.whitelabel.enums.snappt.LanvoZoStatus
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.tenantcloud.tenant.R
import kotlinx.coroutines.flow.StateFlow
import com.mobile.whitelabel.enums.ScreeningRequestTypes
import com.mobile.whitelabel.models.screening.Screening
import com.mobile.whitelabel.models.screening.verify.info.ProvideInformation
import messages2.RemoveUploadedFileUseCase

/**
 * The income verification form: its documents (uploads through the base class), the verification
 * loaded for the application ([resultLiveData]) and the updated one once submitted ([uploadResult]).
 * The parameters follow the order the first commit's module registered this view model with.
 */
class LanvoZoFormViewModel(
    val applicationsViewModel: LeaseActionViewModel,
    val submitUseCase: LanvoZoSubmitUseCase,
    val loadUseCase: ApplicationLoadUseCase,
    val errorMapper: ErrorMapper,
    val analytics: Analytics,
    val screeningStateViewModel: ScreeningStateViewModel,
    val screeningData: EvictionReportViewModel,
    val applicationSectionsViewModel: ApplicationSectionsViewModel,
    val moshi: Moshi,
    downloadViewModel: DownloadViewModel,
    fileCopyUseCase: FileCopyUseCase,
    addAttachmentUseCase: AddAttachmentUseCase,
    removeUploadedFileUseCase: RemoveUploadedFileUseCase,
    dateUtil: DateUtil,
) : BaseFileUploadViewModel(addAttachmentUseCase, removeUploadedFileUseCase, downloadViewModel, fileCopyUseCase, errorMapper, dateUtil) {

    /** The form's state: submit is enabled once the verification is loaded. */
    class FormState {
        val submitEnabled = MutableLiveData<Boolean>()
    }

    val formState = FormState()
    val resultLiveData = MutableLiveData<Res<*>>()
    val uploadResult = MutableLiveData<Res<*>>()

    /** The application whose income is verified (its sections' view model). */
    val properties: ApplicationSectionsViewModel
        get() = applicationSectionsViewModel

    /** The application's id (0 when none is loaded). */
    val applicationId: Int
        get() = applicationSectionsViewModel.application?.id?.toIntOrNull() ?: 0

    fun applicationId(): Int = applicationId

    /**
     * The answer of the screening's provide-information step, when the combined flow went through
     * it in this session (it tells whether identity verification is awaited); null otherwise.
     */
    var providerInfo: ProvideInformation? = null

    /** The screening of the combined flow (the one the screening screens hold), if any. */
    val screening: Screening?
        get() = screeningData.screening.value

    /** The screening report is the tenant's to pay and not paid yet. */
    fun isPaymentAvailable(): Boolean {
        val current = screening ?: return false
        return current.paymentResponsible == ScreeningRequestTypes.SCREENING_REQUEST_TENANT.value &&
            !current.getIsPaidScreening(moshi)
    }

    /** Whether the landlord asked for the documents again ([reAsk]). */
    class ReAskQuestion(val reAsk: Boolean)

    val reAskQuestion: ReAskQuestion
        get() = ReAskQuestion(
            applicationSectionsViewModel.findActiveLanvoZo()?.status == LanvoZoStatus.REQUESTED_ADDITIONAL_DOCUMENTS
        )

    /** The rows of the form's file list. */
    val itemListStateFlow: StateFlow<List<AttachmentData>>
        get() = getFileList

    /** The files uploaded on this form so far. */
    val uploadedFiles: List<FileTC>
        get() = baseFileList.filterIsInstance<AttachmentData.LocalFileUploaded>().map { it.fileTC }

    /** True while the documents are being sent. */
    val sendingLiveData = MutableLiveData<Boolean?>()

    /** The message (string resource) of a failed send. */
    val sendErrorLiveData = MutableLiveData<Int?>()

    /** Takes [file] off the form's list and hands it to [deleteRemote] (which ends its upload). */
    fun removeBaseFile(file: AttachmentData, deleteRemote: (AttachmentData) -> Unit) {
        baseFileList = baseFileList.filter { it != file }
        updateFileList()
        deleteRemote(file)
    }

    /**
     * Sends [files] as the documents of the active income verification (UploadLanvoZoFilesCoroutine);
     * true when saved. While sending, [sendingLiveData] is true; no active verification posts
     * income_verification_error to [sendErrorLiveData] (a failed send reaches resultLiveData).
     */
    suspend fun submitDocuments(files: List<FileTC>): Boolean {
        val active = applicationSectionsViewModel.findActiveLanvoZo()
        if (active == null) {
            sendErrorLiveData.value = R.string.income_verification_error
            return false
        }
        sendingLiveData.value = true
        try {
            active.setUpFiles(files, active.document)
            uploadResult.value = null
            UploadLanvoZoFilesCoroutine(this, active.id, active, ArrayList<Any>(files)).run()
        } finally {
            sendingLiveData.value = false
        }
        return uploadResult.value is Res.SUCCESS<*>
    }

    /** Sends the verification [verification] of income verification [lanvoZoId]. */
    suspend fun updateLanvoZo(lanvoZoId: String, verification: ApplicationLanvoZo): Result<ApplicationLanvoZo> =
        submitUseCase.execute(lanvoZoId to verification)
}
