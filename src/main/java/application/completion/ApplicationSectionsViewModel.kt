/*
 * Holds one rental application while it is filled in and turns it into per-section data and an
 * ordered list of sections for the completion flow. Binding an application through setApplication
 * derives landlord requests, metadata and payment setup, then reloads every section's data through
 * refreshApplicationData. For drafts it also rebuilds sectionStates, where each entry's action id
 * leads to the screen of the next shown section. Later calls read that map to list incomplete
 * sections and choose navigation targets, and other helpers answer screening, income verification
 * and fee questions from the same bound application. Call setApplication before the rest; until
 * then most results are null, false or empty.
 */
package application.completion

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import attachment.SubmitApplicationUseCase
import app.leases.ScreeningStateViewModel
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.enums.ApplicationTypes
import com.mobile.whitelabel.enums.ScreeningStatuses
import com.mobile.whitelabel.enums.snappt.LanvoZoPaymentResponsible
import com.mobile.whitelabel.enums.snappt.LanvoZoStatus
import com.mobile.whitelabel.models.application.LandlordRequests
import com.mobile.whitelabel.models.application.Meta
import com.mobile.whitelabel.models.application.OfflineFee
import com.mobile.whitelabel.models.application.answer.AdditionalQuestions
import com.mobile.whitelabel.models.application.applicant.PersonalInfo
import com.mobile.whitelabel.models.application.contact.EmergencyContacts
import com.mobile.whitelabel.models.application.contact.FendeDex
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.application.employment.Employments
import com.mobile.whitelabel.models.application.incomeverifications.ApplicationLanvoZo
import com.mobile.whitelabel.models.application.incomeverifications.LanvoZoUiState
import com.mobile.whitelabel.models.application.incomeverifications.LanvoZoUiState.AwaitingFirstSubmission
import com.mobile.whitelabel.models.application.incomeverifications.LanvoZoUiState.EditRequested
import com.mobile.whitelabel.models.application.incomeverifications.LanvoZoUiState.Hidden
import com.mobile.whitelabel.models.application.incomeverifications.LanvoZoUiState.View
import com.mobile.whitelabel.models.application.occupants.Applicants
import com.mobile.whitelabel.models.application.pet.Pets
import com.mobile.whitelabel.models.application.residence.Residences
import com.mobile.whitelabel.models.application.vehicle.Vehicles
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.models.jsonapi.BrideVel
import com.mobile.whitelabel.models.user.auth.UserPayments
import com.squareup.moshi.Moshi
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import screening.ScreeningActivityArgs
import app.datetime.DateUtil
import com.mobile.whitelabel.models.EmptyArrayResponse
import kotlinx.coroutines.launch

/**
 * dataStore is a plain constructor parameter and is not kept; moshi is handed to the application's
 * parsing helpers throughout.
 */
class ApplicationSectionsViewModel(
    val dateUtil: DateUtil,
    val moshi: Moshi,
    private val submitUseCase: SubmitApplicationUseCase,
    val applicationObservable: ScreeningStateViewModel,
    dataStore: AppDataStore,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Section data below is filled by setApplication and refreshApplicationData and stays null
     * while no application is bound.
     */
    var fendeDex: FendeDex? = null
    var emergencyContacts: EmergencyContacts? = null
    var signature: FileTC? = null
    var attachments: List<AttachmentData>? = null
    var filledDocuments: List<FileTC>? = null
    var documentsToFill: List<FileTC>? = null
    var payments: UserPayments? = null
    var incomeVerifications: List<ApplicationLanvoZo>? = null
    var vehicles: Vehicles? = null
    var pets: Pets? = null
    var residences: Residences? = null
    /**
     * In the shown code only onDestroy writes this flag, resetting it to false.
     */
    var isReady = false
    var application: ApplicationDetails? = null
    var isEditable = false
    var landlordRequests: LandlordRequests? = null
    var applicationMeta: Meta? = null
    var additionalQuestions: AdditionalQuestions? = null
    var applicantInfo: PersonalInfo? = null
    var incomeHistory: Employments? = null
    var applicants: Applicants? = null

    var loading = MutableLiveData(false)
    /**
     * Maps each shown section to a pair of its completion flag and the navigation action id
     * leading on from it; insertion order is the order the sections are asked for.
     */
    var sectionStates: LinkedHashMap<ApplicationCompleteSectionTypes, Pair<Boolean, Int?>> =
        LinkedHashMap()

    /**
     * Stays true unless a draft with a formatted disclaimer is bound.
     */
    var isDisclaimerHidden = true

    @JvmName("bindApplication")
    fun setApplication(application: ApplicationDetails?) {
        this.application = application
        // True for submitted, updated, info requested and both draft statuses; any other status,
        // or a null application, gives false, and getLLRequests receives this value.
        isEditable = application?.status in arrayListOf(
            ApplicationTypes.SUBMITTED.status,
            ApplicationTypes.UPDATED.status,
            ApplicationTypes.INFO_REQUESTED.status,
            ApplicationTypes.DRAFT_SAVED.status,
            ApplicationTypes.DRAFT.status
        )

        landlordRequests = application?.getLLRequests(isEditable)
        applicationMeta = application?.getApplicationMeta(moshi)
        payments = application?.getLandLord()?.getPayments(moshi)
        // Must run after landlordRequests is set, because every getter takes its part of the
        // requests, and before the draft block, which reads additionalQuestions and
        // documentsToFill.
        refreshApplicationData()
        if (isDraft()) {
            application?.customization?.let { customization ->
                sectionStates = LinkedHashMap()

                // APPLICANT is always added first, so every later updateLastSectionAction finds an
                // entry. Each later section first points the previous entry's action at its own
                // screen, then is added with action_to_apply_now; with APPLICANT, PETS and
                // ATTACHMENTS shown, APPLICANT leads to action_to_applicant_pets_edit, PETS to
                // action_to_application_attachments_edit, and ATTACHMENTS keeps
                // action_to_apply_now.
                addSection(
                    ApplicationCompleteSectionTypes.APPLICANT,
                    isSectionCompleted(ApplicationCompleteSectionTypes.APPLICANT)
                )
                // Only an explicit true adds the occupants section; null or false skips it.
                customization.applicants?.shown?.takeIf { it }?.run {

                    // Which occupants screen opens depends on whether the application has a
                    // rootId.
                    updateLastSectionAction(
                        if (hasRootId()) {
                            R.id.action_to_application_additional_occupants_list
                        } else {
                            R.id.action_to_application_additional_occupants_list_init
                        }
                    )
                    addSection(
                        ApplicationCompleteSectionTypes.ADDITIONAL_OCCUPANTS,
                        isSectionCompleted(ApplicationCompleteSectionTypes.ADDITIONAL_OCCUPANTS)
                    )
                }

                addSectionIfShown(
                    customization.pets?.shown,
                    ApplicationCompleteSectionTypes.PETS,
                    R.id.action_to_applicant_pets_edit
                )

                addSectionIfShown(
                    customization.vehicles?.shown,
                    ApplicationCompleteSectionTypes.VEHICLES,
                    R.id.action_to_vehicles_edit
                )

                addSectionIfShown(
                    customization.residences?.shown,
                    ApplicationCompleteSectionTypes.RESIDENCES,
                    R.id.action_to_residential_history_edit
                )

                addSectionIfShown(
                    customization.incomes?.shown,
                    ApplicationCompleteSectionTypes.INCOMES,
                    R.id.action_to_income_history_edit
                )

                addSectionIfShown(
                    customization.emergencyContactSetup?.shown,
                    ApplicationCompleteSectionTypes.EMERGENCY_CONTACTS,
                    R.id.action_to_emergency_contact_edit
                )

                addSectionIfShown(
                    customization.references?.shown,
                    ApplicationCompleteSectionTypes.REFERENCES,
                    R.id.action_to_reference_contact_edit
                )

                // A null or empty question list leaves this section out.
                if (additionalQuestions?.dataList?.isNotEmpty() == true) {
                    updateLastSectionAction(R.id.action_to_additional_questions_edit)
                    addSection(
                        ApplicationCompleteSectionTypes.BACKGROUND_QUESTIONS,
                        isSectionCompleted(ApplicationCompleteSectionTypes.BACKGROUND_QUESTIONS)
                    )
                }

                if (documentsToFill?.isNotEmpty() == true) {
                    updateLastSectionAction(R.id.action_to_documents_to_fill_out)
                    addSection(
                        ApplicationCompleteSectionTypes.DOCUMENTS_TO_FILL_OUT,
                        isSectionCompleted(ApplicationCompleteSectionTypes.DOCUMENTS_TO_FILL_OUT)
                    )
                }

                // Attachments are added to every draft whatever the customization says.
                updateLastSectionAction(R.id.action_to_application_attachments_edit)
                addSection(
                    ApplicationCompleteSectionTypes.ATTACHMENTS,
                    isSectionCompleted(ApplicationCompleteSectionTypes.ATTACHMENTS)
                )

                // The disclaimer is always added as not completed, whatever completedSections
                // holds; only markSectionsCompleted can later set its flag.
                if (this@ApplicationSectionsViewModel.application?.getFormattedDisclaimer() != null) {
                    isDisclaimerHidden = false
                    updateLastSectionAction(R.id.action_to_disclaimer_agreement)
                    addSection(ApplicationCompleteSectionTypes.DISCLAIMER, false)
                } else {
                    isDisclaimerHidden = true
                }
            }
        }
    }

    /**
     * loading gets a new LiveData instance, so observers attached to the old one receive no
     * further values; sectionStates and the section fields are not cleared here.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        application = null
        loading = MutableLiveData(false)
        isReady = false
    }

    /**
     * Clearing the applicants request before the refresh means getApplicants receives null for it;
     * the status is adjusted before the data is reloaded.
     */
    fun updateApplicant(applicant: ApplicationDetails, profile: BrideVel) {
        application?.setApplicant(applicant, profile)
        landlordRequests?.applicants = null
        markUpdatedIfInfoRequested()
        refreshApplicationData()
    }

    fun markUpdatedIfInfoRequested() {
        // Posts true on every call, whatever the status turns out to be.
        applicationObservable.deleting.postValue(true)

        // The comparison with false means a null landlordRequests or a null flag leaves the status
        // unchanged.
        if (application?.status == ApplicationTypes.INFO_REQUESTED.status && landlordRequests?.ifLandlordRequest == false) {
            application?.status = ApplicationTypes.UPDATED.status
        }
    }

    fun removeApplicant(id: String) {
        // The type argument comes from a freshly built ApplicationDetails, not from the bound
        // application.
        application?.removeApplicant(ApplicationDetails().type, id)
    }

    /**
     * With no bound application, every field below becomes null.
     */
    fun refreshApplicationData() {
        applicantInfo = application?.getApplicantInfo(landlordRequests?.main, moshi)
        vehicles = application?.getVehicles(landlordRequests?.vehicles)
        pets = application?.getPets(landlordRequests?.pets)
        fendeDex = application?.getFendeDex(landlordRequests?.fendeDex)
        emergencyContacts = application?.getEmergencyContacts(landlordRequests?.emergencyContacts)
        residences = application?.getResidentialHistory(landlordRequests?.residentialHistory)
        incomeHistory = application?.getIncomeHistory(landlordRequests?.incomeHistory)
        applicants = application?.getApplicants(landlordRequests?.applicants)
        additionalQuestions = application?.getQuestions()
        signature = application?.getSignature()
        attachments = application?.getAttachments(moshi)
        filledDocuments = application?.getFilledDocuments()
        documentsToFill = application?.getDocumentsToFill()
        incomeVerifications = application?.getIncomeVerifications()
    }

    /** Clears every applicant held locally (the section was completed with no records). */
    fun removeApplicants() {
        applicants?.dataList = mutableListOf()
    }

    fun removeApplicants(applicantIds: List<String>) {
        applicants?.run {
            dataList = dataList?.filter {
                // Each item's id goes through getNumbersFromInput and toString before the lookup;
                // if that gives "12" and applicantIds contains "12", the item is dropped. A null
                // dataList becomes an empty mutable list.
                !applicantIds.contains(it.id.getNumbersFromInput().toString())
            }?.toMutableList() ?: mutableListOf()
        }
    }

    fun hasRootId(): Boolean =
        application?.rootId != null

    fun findActiveLanvoZo(): ApplicationLanvoZo? {
        return application?.run {
            // Gives null when there are no rules, the rules disallow it, or no stored verification
            // is active.
            getRules()?.lanvoZo?.takeIf { it.allowed }?.let {
                this@ApplicationSectionsViewModel.incomeVerifications?.firstOrNull { it.isActive() }
            }
        }
    }

    fun getLanvoZoUiState(): LanvoZoUiState {
        val activeVerification = findActiveLanvoZo() ?: return Hidden
        val forAdditionalDocuments =
            LanvoZoStatus.REQUESTED_ADDITIONAL_DOCUMENTS == activeVerification.status
        val processInFlight = LanvoZoStatus.IN_PROCESS == activeVerification.status
                || LanvoZoStatus.UPDATED == activeVerification.status
                || LanvoZoStatus.READY == activeVerification.status
        // Order sets priority: a verification requested to pass shows AwaitingFirstSubmission even
        // if its status is also IN_PROCESS. READY alone gives View; a status outside the listed
        // ones gives Hidden.
        return when {
            activeVerification.isRequestedToPass() -> AwaitingFirstSubmission
            forAdditionalDocuments -> EditRequested
            processInFlight -> View
            else -> Hidden
        }
    }

    fun isCurrencySupportedByGateway(): Boolean {
        val payments = payments ?: return false
        val paymentCurrency = application?.getProperty()?.currency
        // The comparison with true turns a missing gateway, stripeConnect entry or currency list
        // into false.
        return payments.gateway?.stripeConnect?.currencies?.contains(paymentCurrency) == true
    }

    fun markSectionsCompleted(
        list: List<String>?,
        completedSection: ApplicationCompleteSectionTypes
    ) {
        // Replaces the whole stored list; a null argument clears it.
        application?.completedSections = list?.toMutableList()
        // Keeps the section's action id; a section never added is appended at the end with a null
        // action.
        sectionStates[completedSection] = Pair(true, sectionStates[completedSection]?.second)
    }

    fun getScreeningStatusAndInfo(screeningId: Int?): Pair<Boolean, ScreeningActivityArgs>? {
        // Negative ids count as no id, so the first screening is used.
        val sectionId = screeningId?.takeIf { it >= 0 }
        return application?.getScreening()?.let { screeningList ->
            if (screeningList.isEmpty()) return null

            // An id that matches no screening falls back to the first one too.
            val currentScreeningList = if (sectionId != null) {
                screeningList.firstOrNull { it.id == sectionId.toString() }
                    ?: screeningList[0]
            } else {
                screeningList[0]
            }

            // Payment is allowed when the tenant was asked for screening, or when it waits for
            // submission and either identity verification is pending or it is not yet paid.
            val canPay = currentScreeningList.status?.equals(
                ScreeningStatuses.SCREENING_REQUESTED_TENANT.value
            ) == true || run {
                val isWaitingVerification = currentScreeningList.status?.equals(
                    ScreeningStatuses.SCREENING_WAITING_SUBMIT.value
                ) == true
                isWaitingVerification &&
                        (currentScreeningList.isAwaitingRenterIdentityVerification
                                || !currentScreeningList.getIsPaidScreening(moshi))
            }

            // A non-numeric screening id becomes 0 and missing profile fields become empty
            // strings.
            val args = ScreeningActivityArgs(
                screeningId = currentScreeningList.id.toIntOrNull() ?: 0,
                firstName = application?.getRentalProfile()?.name?.firstName ?: "",
                middleName = application?.getRentalProfile()?.name?.middleName ?: "",
                lastName = application?.getRentalProfile()?.name?.lastName ?: "",
                phone = application?.getRentalProfile()?.phone ?: "",
                dob = application?.getRentalProfile()?.birthday ?: ""
            )

            canPay to args
        }
    }

    fun addSectionIfShown(
        shown: Boolean?,
        sectionType: ApplicationCompleteSectionTypes,
        actionId: Int
    ) {
        if (shown == true) {
            updateLastSectionAction(actionId)
            addSection(sectionType, isSectionCompleted(sectionType))
        }
    }

    fun shouldPayFee(): Boolean =
        applicationMeta?.shouldPayFee == true

    /**
     * Returns the section types whose state flag is set, in insertion order.
     *
     * @return list of [ApplicationCompleteSectionTypes] values
     */
    fun getVisibleSections(): List<ApplicationCompleteSectionTypes> {
        // The first value of each pair is the completion flag given to addSection or
        // markSectionsCompleted, so this returns the keys whose flag is true, in insertion order.
        return sectionStates.filter { entry ->
            entry.value.first
        }.map {
            it.key
        }
    }

    fun addSection(section: ApplicationCompleteSectionTypes, sectionCompleted: Boolean) {
        // Writing a key already present keeps its position in the LinkedHashMap and resets its
        // action.
        sectionStates[section] = Pair(sectionCompleted, R.id.action_to_apply_now)
    }

    // Sets the navigation action of the most recently added section.
    fun updateLastSectionAction(actionId: Int) {
        // Destructuring takes only the key of the newest entry; on an empty map last() throws
        // NoSuchElementException. The completion flag is kept, with null read as false.
        val (key) = sectionStates.entries.last()
        sectionStates[key] = Pair(sectionStates[key]?.first == true, actionId)
    }

    fun isSectionCompleted(section: ApplicationCompleteSectionTypes): Boolean {
        // Compares the section's value string with the stored completed section names.
        return application?.completedSections?.contains(section.value) == true
    }

    /**
     * A missing or non-numeric id gives a null applicationId, and a missing fee gives 0.0.
     */
    fun buildOfflineFee() = OfflineFee(
        applicationId = application?.id?.toIntOrNull(),
        currency = application?.getProperty()?.currency.orEmpty(),
        feeAmount = application?.feeAmount ?: 0.0,
        propertyAddress = application?.getProperty()?.fullAddress.orEmpty(),
        receiverName = application?.getLandLord()?.name.orEmpty(),
        isApplicationDraft = isDraft()
    )

    fun isDraft(): Boolean =
        application?.status in arrayListOf(
            ApplicationTypes.DRAFT_SAVED.status,
            ApplicationTypes.DRAFT.status
        )

    fun isLanvoZoPaymentDue(): Boolean {
        val payment = findActiveLanvoZo()?.paymentResponsible
        val isTenant = LanvoZoPaymentResponsible.TENANT == payment
        // A null payment result counts as not paid; all three conditions must hold, and with no
        // active verification isTenant is already false.
        val isNotPaid = findActiveLanvoZo()?.isPaid(moshi) != true
        val isReqToPass = findActiveLanvoZo()?.isRequestedToPass() ?: false
        return isTenant && isNotPaid && isReqToPass
    }

    /** The sections of the draft still to fill in, in the order they are asked for. */
    fun incompleteSections(): List<ApplicationCompleteSectionTypes> =
        sectionStates.filter { isDraft() && !it.value.first }.map { it.key }

    fun hasIncompleteSections(): Boolean = incompleteSections().isNotEmpty()

    /** Submits the held application; one of the two callbacks runs on the main thread. */
    fun submit(onSuccess: (EmptyArrayResponse) -> Unit, onError: (Throwable) -> Unit) {
        // Without an application id, neither callback runs.
        val id = application?.id ?: return
        viewModelScope.launch {
            submitUseCase.execute(id).fold(onSuccess, onError)
        }
    }

    fun getCompletedSections(): List<String> {
        return application?.completedSections ?: emptyList()
    }

    fun getSectionActionId(screenSection: ApplicationCompleteSectionTypes): Int? {
        // Same status check as isDraft.
        val isDraft = application?.status in arrayListOf(
            ApplicationTypes.DRAFT_SAVED.status,
            ApplicationTypes.DRAFT.status
        )
        return if (isDraft) {
            // This returns null outside drafts. It also returns null when every entry in
            // sectionStates has its completion flag set.
            if (incompleteSections().isNotEmpty()) {
                // Gives the action stored by the chaining in setApplication, normally the next
                // section's screen, or null for a section not in the map.
                sectionStates[screenSection]?.second
            } else {
                null
            }
        } else {
            null
        }
    }
}
