package utility.attachments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.leases.UtilityViewModel
import attachment.download.DownloadViewModel
import attachments.copy.FileCopyUseCase
import api.errors.ErrorMapper
import app.datetime.DateUtil
import com.mobile.whitelabel.base.files.BaseFileViewModel
import com.mobile.whitelabel.models.utility.UtilityItem
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.squareup.moshi.Moshi
import kotlinx.coroutines.launch
import messages2.RemoveUploadedFileUseCase

class UtilityProviderViewModel(
    copyFileToDownloadsUseCase: FileCopyUseCase,
    removeUploadedFileUseCase: RemoveUploadedFileUseCase,
    val zenvoLinObservable: UtilityViewModel,
    val moshi: Moshi,
    downloadAttachmentsViewModel: DownloadViewModel,
    idlApiErrorMapper: ErrorMapper,
    dateUtil: DateUtil
) : BaseFileViewModel(
    downloadAttachmentsViewModel,
    copyFileToDownloadsUseCase,
    removeUploadedFileUseCase,
    idlApiErrorMapper,
    dateUtil
) {

    val selectedProviderId = MutableLiveData<String>()

    init {
        // Runs in viewModelScope, so the coroutine is cancelled when this view model is cleared.
        viewModelScope.launch {
            // Each download's progress or outcome updates the file list.
            downloadAttachmentsViewModel.downloadStatusFlow.collect { updateDownload(it) }
        }
    }

    fun findUtilityItem(id: String): UtilityItem? = zenvoLinObservable.findUtilityItem(id)

    fun selectProvider(itemId: String, provider: UtilityItemProvider) {
        // The "add item" entry is not a real provider and is never made active
        if (provider.id != "add_item") {
            findUtilityItem(itemId)?.changeActiveProvider(provider)
        }
        // Published even for "add_item" or when no item matches itemId, so observers always get
        // the tapped provider. LiveData values must be set on the main thread.
        selectedProviderId.value = provider.id
    }

    /**
     * Remembers the item's active provider and its own (custom) provider as they are now, so that
     * leaving the set-up without saving puts them back (UtilityViewModel.applyPendingProviders);
     * a save clears the snapshot.
     */
    fun initPendingProviders(itemId: String) {
        val item = findUtilityItem(itemId) ?: return
        val adapter = moshi.adapter(UtilityItemProvider::class.java)
        val active = item.resolvedActiveProvider?.let { adapter.toJson(it) }
        val custom = item.resolvedProviders
            ?.firstOrNull { it.id == UtilityItemProvider.CUSTOM_PROVIDER_ID }
            ?.let { adapter.toJson(it) }
        zenvoLinObservable.pendingProviders = active to custom
    }

    /** Puts [provider] in place of the item's provider with the same id and selects it. */
    fun applyProvider(provider: UtilityItemProvider, itemId: String) {
        findUtilityItem(itemId)?.replaceProvider(provider.id, provider)
        selectProvider(itemId, provider)
    }
}
