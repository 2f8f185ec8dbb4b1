/*
 * Holds the maintenance request state: LiveData for units and for categories, plus a draft, on top
 * of the media upload base view model. loadUnits and loadCategories each launch a coroutine in
 * viewModelScope that runs the matching loader class. Observers receive a Res once the call
 * finishes, and the work is cancelled when the view model is cleared.
 */
package app.maintenance.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import attachment.AddAttachmentUseCase
import com.mobile.whitelabel.base.files.media.BaseMediaUploadViewModel
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.mr.MaintenanceRequestData
import app.datetime.DateUtil
import attachment.download.DownloadViewModel
import api.errors.ErrorMapper
import attachments.copy.FileCopyUseCase
import maintenance.usecases.ListOfUnitsUseCase
import maintenance.usecases.MaintenanceCategoriesUseCase
import messages2.RemoveUploadedFileUseCase

/**
 * The two use cases and apiErrorMapper are public because the loader classes read them from this
 * view model. apiErrorMapper is also passed to the base class.
 */
class MaintenanceRequestViewModel(
    val listOfUnitsUseCase: ListOfUnitsUseCase,
    val apiErrorMapper: ErrorMapper,
    val mrCategoriesUseCase: MaintenanceCategoriesUseCase,
    downloadAttachmentsViewModel: DownloadViewModel,
    copyFileToDownloadsUseCase: FileCopyUseCase,
    removeUploadedFileUseCase: RemoveUploadedFileUseCase,
    addAttachmentUseCase: AddAttachmentUseCase,
    dateUtil: DateUtil
) : BaseMediaUploadViewModel(
    downloadAttachmentsViewModel,
    copyFileToDownloadsUseCase,
    removeUploadedFileUseCase,
    addAttachmentUseCase,
    apiErrorMapper,
    dateUtil
) {
    /**
     * Typed Res<*> so that success and error share one LiveData. It holds no value until the first
     * load finishes.
     */
    val unitsLiveData = MutableLiveData<Res<*>>()
    val categoriesLiveData = MutableLiveData<Res<*>>()
    /**
     * Created once with the view model and never reassigned here.
     */
    val draft = MaintenanceRequestData()

    /** Loads the tenant's units into unitsLiveData. */
    fun loadUnits() {
        // Each call starts an independent coroutine, so with repeated calls the one that finishes
        // last sets the value.
        viewModelScope.launch { LoadUnitsCoroutine(this@MaintenanceRequestViewModel)() }
    }

    /** Loads the maintenance categories into categoriesLiveData. */
    fun loadCategories() {
        viewModelScope.launch { LoadCategoriesCoroutine(this@MaintenanceRequestViewModel)() }
    }
}
