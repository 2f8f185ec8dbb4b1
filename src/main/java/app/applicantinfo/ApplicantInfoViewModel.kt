/*
 * Holds the applicant-section form. Each field starts from the stored applicant info, and first
 * name, last name and email fall back to the signed-in user. Each field has a validator var. The
 * screen calls the setup methods, which replace a validator with one over its field and register
 * it in errorEvents, navigationEvents or both. setupAvatar fills applicationLiveData, which
 * UpdateApplicantInfoCoroutine later reads along with submitResult, updateApplicantInfoUseCase and
 * apiErrorMapper. All initial values are read once, when the view model is built.
 */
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
import validation.RegexValidator
import app.forms.ImageUrlItem
import app.validation.FormatValidator
import app.validation.LengthValidator
import app.validation.NotBlankValidator
import com.mobile.whitelabel.models.application.applicant.PersonalInfo
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import app.datetime.DateUtil
import app.datetime.DatePattern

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
     * The cast throws ClassCastException unless dataStore is an AppDataStore. Since .value is read
     * once, user keeps the data held at construction and later emissions are not seen.
     */
    val user = (dataStore as AppDataStore).getUserDataFlow().value
    val applicantSectionProgress =
        applicationDataViewModel.getSectionActionId(ApplicationCompleteSectionTypes.APPLICANT)

    val sectionsCompleted = applicationDataViewModel.isDraft()
    val initialLiveData = MutableLiveData<Any?>()
    /**
     * liveData and initialLiveData name the same MutableLiveData, so a value set through one is
     * seen through the other.
     */
    val liveData = initialLiveData
    val applicationLiveData = MutableLiveData<Any?>()
    /**
     * Null when there is no application or no stored date; otherwise dateUtil parses the stored
     * string with the ISO 8601 pattern with milliseconds.
     */
    val preferredMoveInDateMillis: Long? =
        applicationDataViewModel.application?.preferredMoveInDate?.run {
            dateUtil.toEpochMillis(this, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS, true)
        }

    val submitResult = MutableLiveData<Any?>()
    val navigationEvents = DisposableContainer()
    val errorEvents = DisposableContainer()


    /**
     * Each validator var starts over its own new MutableLiveData, not over its field. The matching
     * setup method below replaces it, so checks against the field apply only after that call.
     */
    var phoneValidator: FieldValidator = FieldValidator(MutableLiveData<Any?>())
    val phone: MutableLiveData<String?> =
        MutableLiveData(applicationDataViewModel.applicantInfo?.phone)

    /**
     * The stored applicant first name wins; when it is null the signed-in user's first name is
     * used, and the result is null when both are.
     */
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
    /**
     * Same fallback as the first name: the stored last name, else the user's.
     */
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

    /**
     * Unlike the other fields, this comes from the application rather than the applicant info, and
     * it keeps the raw stored string that preferredMoveInDateMillis parses.
     */
    val preferredMoveInDate: MutableLiveData<String?> =
        MutableLiveData(applicationDataViewModel.application?.preferredMoveInDate)

    var birthdayValidator: FieldValidator =
        FieldValidator(MutableLiveData<Any?>())
    val birthday: MutableLiveData<String?> =
        MutableLiveData(applicationDataViewModel.applicantInfo?.birthday)


    var trailingValidator: FieldValidator = FieldValidator(MutableLiveData<Any?>())

    /** The landlord's field settings, under the name the edit screen reads them by. */
    val setup: ApplicantInfoSetup? get() = applicantInfoFields

    /** The applicant's stored personal info. */
    val applicantInfo: PersonalInfo? get() = applicationDataViewModel.applicantInfo

    /** The application being filled in; null when none is held. */
    val applicationDetails: ApplicationDetails? get() = applicationDataViewModel.application

    /**
     * The avatar the next save sends: the stored photo linked again as it is; a photo picked
     * afterwards replaces it (an ImageUriItem, uploaded on save).
     */
    fun setupAvatar() {
        val avatar = applicationDataViewModel.application?.getRentalProfile()?.getAvatarFile()
        val url = applicantInfo?.photo
        // Only fills an empty slot: once a value is held, from an earlier call or a picked photo,
        // further calls leave it. Without a stored photo URL nothing is set, even when an avatar
        // file exists.
        if (applicationLiveData.value == null && url != null) {
            applicationLiveData.value = ImageUrlItem(url, avatar)
        }
    }

    /**
     * The validators of the form, each over its field's value. Names must start with two
     * letters, then letters, digits, spaces and ' , . - characters. The setup's required flags
     * decide which optional fields must be filled; first and last name always are. Each one
     * joins errorEvents (individual) and navigationEvents (company), whose combined result
     * enables Save; the company name counts for companies only.
     */
    fun setupFirstNameValidator(firstNameRequiredError: String, errorMatching: String, minError: String, minLength: Int = 1) {
        // A larger minLength tightens the length rule, but a smaller one cannot admit a one-letter
        // name such as "A", because the pattern itself needs two characters.
        firstNameValidator = nameValidator(firstName, true, firstNameRequiredError, errorMatching, minError, minLength)
        addToForm(firstNameValidator)
    }

    fun setupLastNameValidator(lastNameRequiredError: String, errorMatching: String, minError: String, minLength: Int = 1) {
        lastNameValidator = nameValidator(lastName, true, lastNameRequiredError, errorMatching, minError, minLength)
        addToForm(lastNameValidator)
    }

    fun setupMiddleNameValidator(middleNameRequiredError: String, errorMatching: String, minError: String, minLength: Int = 1) {
        // A missing setup or middle-name entry counts as not required, since null == true is
        // false.
        middleNameValidator = nameValidator(
            middleName, setup?.middleName?.required == true, middleNameRequiredError, errorMatching, minError, minLength
        )
        addToForm(middleNameValidator)
    }

    fun setupPhoneValidator(emptyError: String, phoneError: String) {
        phoneValidator = FieldValidator(phone).apply {
            // Phone is required only when the setup marks it so; the email rule below always
            // passes true.
            addRule(FormatValidator(1, phoneError, emptyError, setup?.phone?.required == true))
        }
        addToForm(phoneValidator)
    }

    fun setupEmailValidator(emptyEmailError: String, validEmailError: String) {
        emailValidator = FieldValidator(email).apply {
            addRule(FormatValidator(0, emptyEmailError, validEmailError, true))
        }
        addToForm(emailValidator)
    }

    fun setupShortBioValidator(shortBioError: String) {
        aboutValidator = FieldValidator(about).apply {
            addRule(NotBlankValidator(shortBioError, setup?.about?.required == true))
        }
        addToForm(aboutValidator)
    }

    fun setupCompanyNameValidator(companyError: String) {
        companyNameValidator = FieldValidator(companyName).apply {
            addRule(NotBlankValidator(companyError, true))
        }
        // This is the only setup method that skips addToForm: the company name validator is added
        // to navigationEvents alone.
        navigationEvents.add(companyNameValidator)
    }

    fun setupPreferredMoveInDateValidator(pmdError: String) {
        preferredMoveInDateValidator = FieldValidator(preferredMoveInDate).apply {
            addRule(NotBlankValidator(pmdError, setup?.preferredMoveInDate?.required == true))
        }
        addToForm(preferredMoveInDateValidator)
    }

    fun setupDateOfBirthValidator(dobError: String) {
        birthdayValidator = FieldValidator(birthday).apply {
            // As with the other optional fields, a null setup leaves the birthday not required.
            addRule(NotBlankValidator(dobError, setup?.dateOfBirth?.required == true))
        }
        addToForm(birthdayValidator)
    }

    private fun nameValidator(
        value: MutableLiveData<String?>,
        required: Boolean,
        requiredError: String,
        errorMatching: String,
        minError: String,
        minLength: Int,
    ) = FieldValidator(value).apply {
        // The length rule is added before the pattern rule, so the validator holds them in that
        // order.
        addRule(LengthValidator(minLength, requiredError, required, minError))
        // "Jo", "Zoë" and "Anne-Marie O'Neil" match. "J." and "3D" fail because their first two
        // characters are not both letters.
        addRule(RegexValidator(Regex("^\\p{L}{2}[\\p{L}\\d\\s',.\\-]{0,}$"), errorMatching, 1))
    }

    /**
     * Adds the same instance to errorEvents and then navigationEvents. Calling a setup method
     * twice adds a second validator, and nothing here removes the first one.
     */
    private fun addToForm(validator: FieldValidator) {
        errorEvents.add(validator)
        navigationEvents.add(validator)
    }
}
