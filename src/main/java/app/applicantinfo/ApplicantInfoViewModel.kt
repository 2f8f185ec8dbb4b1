package app.applicantinfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.bridevel.UpdateBrideVelUseCase
import application.completion.ApplicationSectionsViewModel
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.application.customization.applicant.ApplicantInfoSetup
import com.squareup.moshi.Moshi
import datastore.AppDataStore
import datastore.DataStore
import validation.DisposableContainer
import validation.FieldValidator
import app.datetime.DateUtil
import app.datetime.DatePattern

/**
 * Holds the applicant form state. Each field starts from the stored applicant info; first name,
 * last name and email fall back to the signed-in user.
 */
class ApplicantInfoViewModel constructor(
    val dateUtil: DateUtil,
    dataStore: DataStore,
    val updateApplicantInfoUseCase: UpdateBrideVelUseCase,
    val applicationDataViewModel: ApplicationSectionsViewModel,
    val apiErrorMapper: ErrorMapper,
    moshi: Moshi
) : ViewModel() {
    init {
        applicationDataViewModel.application?.getRentalProfile()?.avatar
    }

    val applicantInfoFields: ApplicantInfoSetup? =
        applicationDataViewModel.application?.customization?.general?.fields


    /**
     * Throws unless dataStore is an AppDataStore. The user is read once here and not observed
     * afterwards. It must stay declared above the name and email fields, since property
     * initializers run in order and those fields read it.
     */
    val user = (dataStore as AppDataStore).getUserDataFlow().value
    val applicantSectionProgress =
        applicationDataViewModel.getSectionActionId(ApplicationCompleteSectionTypes.APPLICANT)

    val sectionsCompleted = applicationDataViewModel.isDraft()
    val initialLiveData = MutableLiveData<Any?>()
    /**
     * Same instance as initialLiveData, so a value set through either name is seen through both.
     */
    val liveData = initialLiveData
    /**
     * UpdateApplicantInfoCoroutine casts this value to AvatarActions?, so it must hold that type
     * or null.
     */
    val applicationLiveData = MutableLiveData<Any?>()
    /**
     * Null when no move-in date is stored.
     */
    val preferredMoveInDateMillis: Long? =
        applicationDataViewModel.application?.preferredMoveInDate?.run {
            dateUtil.toEpochMillis(this, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS, false)
        }

    val submitResult = MutableLiveData<Any?>()
    val navigationEvents = DisposableContainer()
    val errorEvents = DisposableContainer()


    /**
     * Each validator gets its own fresh LiveData and, being a var, can be replaced after
     * construction.
     */
    var phoneValidator: FieldValidator = FieldValidator(MutableLiveData<Any?>())
    val phone: MutableLiveData<String?> =
        MutableLiveData(applicationDataViewModel.applicantInfo?.phone)

    fun resolveFirstName() =
        (applicationDataViewModel.applicantInfo?.brideVelName?.firstName
            ?: user?.firstName)

    var firstNameValidator: FieldValidator =
        FieldValidator(MutableLiveData<Any?>())
    val firstName: MutableLiveData<String?> =
        MutableLiveData(resolveFirstName())

    var middleNameValidator: FieldValidator = FieldValidator(MutableLiveData<Any?>())
    val middleName: MutableLiveData<String?> =
        MutableLiveData(applicationDataViewModel.applicantInfo?.brideVelName?.middleName)

    var lastNameValidator: FieldValidator = FieldValidator(MutableLiveData<Any?>())
    val lastName: MutableLiveData<String?> =
        MutableLiveData(
            applicationDataViewModel.applicantInfo?.brideVelName?.lastName
                ?: user?.lastName
        )

    var emailValidator: FieldValidator =
        FieldValidator(MutableLiveData<Any?>())
    val email: MutableLiveData<String?> =
        MutableLiveData(applicationDataViewModel.applicantInfo?.email ?: user?.email)

    var aboutValidator: FieldValidator =
        FieldValidator(MutableLiveData<Any?>())
    val about: MutableLiveData<String?> =
        MutableLiveData(applicationDataViewModel.applicantInfo?.about)

    var companyNameValidator: FieldValidator =
        FieldValidator(MutableLiveData<Any?>())
    val companyName: MutableLiveData<String?> =
        MutableLiveData(applicationDataViewModel.applicantInfo?.brideVelName?.companyName)

    var preferredMoveInDateValidator: FieldValidator =
        FieldValidator(MutableLiveData<Any?>())

    val preferredMoveInDate: MutableLiveData<String?> =
        MutableLiveData(applicationDataViewModel.application?.preferredMoveInDate)

    var birthdayValidator: FieldValidator =
        FieldValidator(MutableLiveData<Any?>())
    val birthday: MutableLiveData<String?> =
        MutableLiveData(applicationDataViewModel.applicantInfo?.birthday)


    var trailingValidator: FieldValidator = FieldValidator(MutableLiveData<Any?>())
}
