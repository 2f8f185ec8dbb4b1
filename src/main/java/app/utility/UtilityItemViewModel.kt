package app.utility

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.leases.StatusViewModel
import app.leases.UtilityViewModel
import app.validation.RequiredValidator
import api.errors.ErrorMapper
import attachment.AddAttachmentUseCase
import attachment.download.DownloadViewModel
import attachments.copy.FileCopyUseCase
import analytics.Analytics
import com.mobile.whitelabel.base.files.BaseFileUploadViewModel
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.UtilityStatus
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.utility.UtilityItem
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.squareup.moshi.Moshi
import app.datetime.DateUtil
import validation.DisposableContainer
import validation.FieldValidator
import validation.NotEmptyRule
import androidx.lifecycle.MediatorLiveData
import app.datetime.DatePattern
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.attachments.RemoteFiles
import com.mobile.whitelabel.models.jsonapi.FileTC
import kotlinx.coroutines.launch
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import messages2.RemoveUploadedFileUseCase
import moe.banana.jsonapi2.HasOne
import utility.UtilityItemUseCase
import utility.UtilityProviderSaveUseCase
import utility.UtilityProviderUseCase

class UtilityItemViewModel internal constructor(
    val analytics: Analytics,
    val dateUtil: DateUtil,
    val moshi: Moshi,
    private val updateUtilityItemUseCase: UtilityItemUseCase,
    private val updateUtilityProviderUseCase: UtilityProviderSaveUseCase,
    private val createUtilityItemProviderUseCase: UtilityProviderUseCase,
    private val idlApiErrorMapper: ErrorMapper,
    val zenvoLinObservable: UtilityViewModel,
    val leaseObservable: StatusViewModel,
    downloadAttachmentsViewModel: DownloadViewModel,
    copyFileToDownloadsUseCase: FileCopyUseCase,
    removeUploadedFileUseCase: RemoveUploadedFileUseCase,
    addAttachmentUseCase: AddAttachmentUseCase,
) : BaseFileUploadViewModel(
    addAttachmentUseCase,
    removeUploadedFileUseCase,
    downloadAttachmentsViewModel,
    copyFileToDownloadsUseCase,
    idlApiErrorMapper,
    dateUtil

) {
    override val includeUploadInfoHeader: Boolean
        get() = false

    private var analyticsSent = false

    @JvmField
    val fileList = MutableStateFlow(baseFileList)

    @JvmField
    val pendingUploads: MutableList<File> = mutableListOf()

    @JvmField
    val resultLiveData = MutableLiveData<Res<UtilityItemProvider>>()

    @JvmField
    val mediator = DisposableContainer()

    @JvmField
    var itemsResult = FieldValidator(MutableLiveData<Res<List<UtilityItem>>>())

    @JvmField
    var providersResult: FieldValidator = FieldValidator(MutableLiveData<List<File>>())

    @JvmField
    var leasesResult = FieldValidator(MutableLiveData<Res<List<Lease>>>())

    @JvmField
    val statusLiveData = MutableLiveData<Res<List<UtilityStatus>>>()

    /** The account id typed on the provider step (the provider is saved with it). */
    var accountId: String? = null
        set(value) {
            field = value
            accountIdText.value = value
        }

    /** True while the provider step edits a provider already set (the screen's args). */
    var fragmentType: Boolean = false

    private val accountIdText = MutableLiveData<String?>()

    /** The account id's check; it counts only after setupAccountIdValidator. */
    val accountIdObservable = FieldValidator(accountIdText)
    private var isAccountIdRequired = false

    private val activationDateText = MutableLiveData<String?>()
    private val activationDateValidator = FieldValidator(activationDateText)

    /** The activation date as picked (SCREENING_PATTERN). */
    var activationDate: String?
        get() = activationDateText.value
        set(value) {
            activationDateText.value = value
        }

    /** True while the step may be completed (the checks set up pass). */
    val infoObservable = MediatorLiveData<Boolean>().apply {
        addSource(accountIdObservable) { value = isStepValid() }
        addSource(activationDateValidator) { value = isStepValid() }
    }

    /** Files the user removed from the step (the evidence is not sent with the provider). */
    val filesToDelete = mutableListOf<AttachmentData>()

    // Checks without publishing: publishing a validator's result here would run this again from
    // infoObservable's sources, without end.
    private fun isStepValid(): Boolean =
        (!isAccountIdRequired || accountIdObservable.check(accountIdText.value).isValid) &&
            activationDateValidator.check(activationDateText.value).isValid

    fun setupAccountIdValidator(error: String) {
        isAccountIdRequired = true
        accountIdObservable.addRule(NotEmptyRule(error))
    }

    fun removeAccountIdValidation() {
        isAccountIdRequired = false
        infoObservable.value = isStepValid()
    }

    fun setupActivationDateValidator(error: String) {
        activationDateValidator.addRule(NotEmptyRule(error))
        // counts at once: the step can't be completed before a date is set
        infoObservable.value = isStepValid()
    }

    /** The provider's evidence file as the step's list shows it. */
    fun setRemoteFiles(files: List<FileTC>) {
        baseFileList = files.map {
            it.fileUrl = it.getFileUrl(moshi)
            AttachmentData.RemoteFileToDownload(it)
        }
        updateFileList()
    }

    fun addFileToDelete(file: AttachmentData) {
        filesToDelete.add(file)
    }

    /**
     * Saves the active provider of the item with what the step holds: the account id when one is
     * typed, else no account id and the last listed file as evidence; the activation date is sent
     * as an ISO-8601 date-time; then the set-up's calls are made (callSetupUtilityWorkflow: the item
     * is pointed at a provider other than [originalProviderId], the one it had when the set-up
     * began). The result reaches resultLiveData.
     */
    fun saveUtility(utilityItemId: String, originalProviderId: String) {
        val provider = getUtilityItem(utilityItemId)?.resolvedActiveProvider ?: return
        if (!accountId.isNullOrBlank()) {
            provider.detachEvidenceFile()
            provider.accountId = accountId
            provider.noAccountId = false
        } else {
            provider.accountId = null
            provider.noAccountId = true
            (fileList.value.lastOrNull() as? RemoteFiles)?.fileTC?.let { provider.attachEvidenceFile(it) }
        }
        activationDate?.let {
            provider.activationDate = dateUtil.convertDateToFormat(it, DatePattern.SCREENING_PATTERN, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS)
        }
        callSetupUtilityWorkflow(originalProviderId, provider.id, utilityItemId)
    }

    /**
     * Saves the active provider of utility item [utilityItemId] (the second set-up step): the
     * user's own provider (id "other", not on the server yet) is created and the item pointed at
     * it; a provider other than the one the step opened with ([originalProviderId]) becomes the
     * item's active provider and gets its fields; the same provider only gets its fields. The
     * result reaches resultLiveData.
     */
    fun callSetupUtilityWorkflow(originalProviderId: String, providerId: String?, utilityItemId: String) {
        val provider = getUtilityItem(utilityItemId)?.resolvedActiveProvider ?: return
        viewModelScope.launch {
            when (providerId) {
                "other" -> updateProvider(utilityItemId, provider)
                originalProviderId -> updateUtilityProvider(utilityItemId, provider)
                else -> createUtilityItem(utilityItemId, providerId ?: return@launch, provider)
            }
        }
    }

    fun getUtilityItem(itemId: String): UtilityItem? {
        return this.zenvoLinObservable.findUtilityItem(itemId)
    }

    fun loadFileList() {
        // Each call builds a new LiveData and validator and adds it to mediator; providersResult
        // points at the latest one.
        val fileListLiveData = fileList.asLiveData(viewModelScope.coroutineContext)
        this.providersResult = FieldValidator(fileListLiveData).apply {
            addRule(RequiredValidator())
        }.also {
            mediator.add(it)
        }
    }


    fun finishUtilityItem(item: UtilityItem?) {
        item?.let {
            val utId = it.id
            // get utility type id from utility item id
            val utilityType = zenvoLinObservable.utilityItemsState.value.orEmpty()
                .entries.find { entry ->
                    entry.value.orEmpty().any { d -> d.id == utId }
                }

            if (utilityType?.key != null) {
                // check if all utility item loaded
                val isUtilityTypeListUpdated =
                    zenvoLinObservable.getUtilityLiveData(utilityType.key)?.value?.let {
                        // Counts as done only when no item in the type's list is still incomplete;
                        // a null list compares unequal to true and leaves the leases untouched.
                        it.none { item -> item.isInCompleted() } // all utility items loaded
                    } == true
                // mark the utility as finished on its leases
                if (isUtilityTypeListUpdated) {
                    UtilityStatus.FINISHED.let {
                        val leaseUtilityList = zenvoLinObservable.leasesState.value
                        // With no lease state yet, an empty list is written back, still flagged
                        // true.
                        val leases = leaseUtilityList?.second ?: emptyList()
                        // The same lease objects are returned, and a fresh Pair is assigned so
                        // leasesState observers are notified even though the list identity of each
                        // lease is unchanged.
                        leases.map { lease ->
                            if (lease.utility()?.id == utilityType.key) {
                                lease.updatedUtilityStatus(it)
                            }
                            lease
                        }.let { data ->
                            zenvoLinObservable.leasesState.value = Pair(true, data)
                        }
                    }
                }
            }
        }
        // Runs even when the item's utility type was not found above.
        item?.removeTempProvider()
        val utilityType = item?.itemType?.name

        if (!analyticsSent) {
            analytics.track(AnalyticsEventNames.TENANT_SETUP_UTILITY, mapOf("type" to utilityType.orEmpty()))
            analyticsSent = true
        }

        // Cleared on every call, including a null item.
        zenvoLinObservable.pendingProviders = null
    }

    /**
     * Two calls in sequence: create the provider, then point the utility item at it. A failure in
     * either step ends in ERROR on resultLiveData.
     */
    suspend fun updateProvider(utilityId: String, itemProvider: UtilityItemProvider) {
        createUtilityItemProviderUseCase.execute(Pair(utilityId, itemProvider)).onSuccess {
            getUtilityItem(utilityId)?.updateProviderFields(itemProvider.id, it)
            // Passing null takes the else branch below, so no second provider update is sent after
            // creation.
            createUtilityItem(utilityId, it.id, null)
        }.onFailure { e ->
            resultLiveData.value = Res.ERROR(idlApiErrorMapper.toErrorResponse(e))
        }
    }

    suspend fun updateUtilityProvider(utilityId: String, itemProvider: UtilityItemProvider) {
        // A fresh object carries only these fields, so nothing else on itemProvider is sent.
        val payload = UtilityItemProvider().apply {
            id = itemProvider.id
            company = itemProvider.company
            website = itemProvider.website
            phone = itemProvider.phone
            accountId = itemProvider.accountId
            noAccountId = itemProvider.noAccountId
            activationDate = itemProvider.activationDate
            evidenceFile = itemProvider.evidenceFile
        }
        updateUtilityProviderUseCase.execute(payload).onSuccess {
            // postValue is used for enabled, while resultLiveData is set through value, which
            // LiveData only allows on the main thread.
            leaseObservable.enabled.postValue(true)
            resultLiveData.value = Res.SUCCESS(it)
            val utilityItem = getUtilityItem(utilityId)
            utilityItem?.updateProviderFields(itemProvider.id, it)
            finishUtilityItem(utilityItem)
        }.onFailure { e ->
            resultLiveData.value = Res.ERROR(idlApiErrorMapper.toErrorResponse(e))
        }
    }

    suspend fun createUtilityItem(
        utilityId: String,
        providerId: String,
        itemProvider: UtilityItemProvider?
    ) {
        // Only the id and the provider relationship are sent; the provider is referenced by id
        // alone.
        val payload = UtilityItem().apply {
            id = utilityId
            activeProvider = HasOne<UtilityItemProvider>(
                UtilityItemProvider().apply {
                    id = providerId
                }
            )
        }

        updateUtilityItemUseCase.execute(payload).onSuccess {
            // Copies the server's status onto the cached item so the incomplete check in
            // finishUtilityItem sees the new state.
            getUtilityItem(it.id)?.status = it.status
            when {
                itemProvider != null -> updateUtilityProvider(utilityId, itemProvider)
                else -> {
                    leaseObservable.enabled.postValue(true)
                    resultLiveData.value = Res.SUCCESS(UtilityItemProvider().apply { id = providerId })
                    finishUtilityItem(it)
                }
            }
        }

        .onFailure {
            resultLiveData.value = Res.ERROR(idlApiErrorMapper.toErrorResponse(it))
        }
    }

    override fun updateFileList() {
        fileList.update {
            baseFileList
        }
    }
}
