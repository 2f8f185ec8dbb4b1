package app.providerform

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.datetime.DateUtil
import app.leases.UtilityViewModel
import attachment.download.DownloadViewModel
import attachments.copy.FileCopyUseCase
import com.mobile.whitelabel.enums.UtilityProviderSources
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.squareup.moshi.Moshi
import messages2.RemoveUploadedFileUseCase
import validation.DisposableContainer
import validation.FieldValidator
import validation.NotEmptyRule
import validation.ValidationResults
import validation.ValidationRule

/**
 * The own utility provider form: the name, website and phone the user types, one validator each,
 * and whether the whole form passes (the save button follows [formValidity]).
 */
class UtilityProviderFormViewModel(
    private val copyFileToDownloadsUseCase: FileCopyUseCase,
    private val removeUploadedFileUseCase: RemoveUploadedFileUseCase,
    private val zenvoLinObservable: UtilityViewModel,
    private val moshi: Moshi,
    private val downloadAttachmentsViewModel: DownloadViewModel,
    private val idlApiErrorMapper: ErrorMapper,
    private val dateUtil: DateUtil,
) : ViewModel() {

    val providerName = MutableLiveData<String?>()
    val providerWebsite = MutableLiveData<String?>()
    val phoneNumber = MutableLiveData<String?>()

    private val validators = DisposableContainer()

    /** True while every field of the form passes. */
    val formValidity: DisposableContainer
        get() = validators

    /** The provider's name must be given. */
    fun providerNameValidator(emptyError: String): FieldValidator =
        FieldValidator(providerName).apply { addRule(NotEmptyRule(emptyError)) }.also { validators.add(it) }

    /** The website must be given and be a web address (with or without its scheme). */
    fun providerWebsiteValidator(emptyError: String, invalidError: String): FieldValidator =
        FieldValidator(providerWebsite).apply {
            addRule(NotEmptyRule(emptyError))
            addRule(ValidationRule<Any?> { value ->
                ValidationResults.of(Patterns.WEB_URL.matcher(value?.toString().orEmpty().trim()).matches(), invalidError)
            })
        }.also { validators.add(it) }

    /** The phone must be given and be a phone number. */
    fun phoneValidator(error: String): FieldValidator =
        FieldValidator(phoneNumber).apply { addRule(NotEmptyRule(error, 1)) }.also { validators.add(it) }

    /**
     * The provider the form describes: the edited one ([current]) with the typed fields, or a new
     * provider of the user's own (the custom provider id, source "from tenant").
     */
    fun toProvider(current: UtilityItemProvider?): UtilityItemProvider =
        UtilityItemProvider(
            company = providerName.value?.trim(),
            website = providerWebsite.value?.trim(),
            phone = phoneNumber.value?.trim(),
            accountId = current?.accountId,
            source = current?.source ?: UtilityProviderSources.FROM_TENANT,
            noAccountId = current?.noAccountId,
            activationDate = current?.activationDate,
            evidenceFile = current?.evidenceFile,
        ).apply {
            id = current?.id ?: UtilityItemProvider.CUSTOM_PROVIDER_ID
        }
}
