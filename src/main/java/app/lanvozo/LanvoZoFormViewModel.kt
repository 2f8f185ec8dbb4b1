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
import messages2.ReadFileUseCase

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
    readFileUseCase: ReadFileUseCase,
    dateUtil: DateUtil,
) : BaseFileUploadViewModel(addAttachmentUseCase, readFileUseCase, downloadViewModel, fileCopyUseCase, errorMapper, dateUtil) {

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

    /** Sends the verification [verification] of income verification [lanvoZoId]. */
    suspend fun updateLanvoZo(lanvoZoId: String, verification: ApplicationLanvoZo): Result<ApplicationLanvoZo> =
        submitUseCase.execute(lanvoZoId to verification)
}
