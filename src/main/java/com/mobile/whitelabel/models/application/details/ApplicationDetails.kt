/*
 * Models an application as a JSON:API resource of type "application". Moshi fills its attributes
 * and relationship references, and every relationship getter resolves its HasOne or HasMany
 * against the resource's own document. The read side turns that state into screen data: attachment
 * lists, documents to fill out, landlord request notes, profile-based list sections, a checkout
 * row, a fee row and a family-member form. The set… methods replace relationships on the
 * application or on its profile and add the new resources as includes of the same object document,
 * so later getters can find them. Parcelling is written by hand, and equals and hashCode cover the
 * same constructor properties.
 */
package com.mobile.whitelabel.models.application.details

import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.formatTwoLineAddress
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.base.extension.toHasMany
import com.mobile.whitelabel.enums.AttachmentsSections
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.enums.LandlordRequestsTypes
import com.mobile.whitelabel.enums.UploadFileTypes
import com.mobile.whitelabel.models.CheckoutSetupData
import com.mobile.whitelabel.models.HomeRequests
import com.mobile.whitelabel.models.application.LandlordRequests
import com.mobile.whitelabel.models.application.Meta
import com.mobile.whitelabel.models.application.answer.AdditionalQuestions
import com.mobile.whitelabel.models.application.applicant.PersonalInfo
import com.mobile.whitelabel.models.application.contact.EmergencyContacts
import com.mobile.whitelabel.models.application.contact.FendeDex
import com.mobile.whitelabel.models.application.customization.FieldsCustomization
import com.mobile.whitelabel.models.application.employment.Employments
import com.mobile.whitelabel.models.application.incomeverifications.ApplicationLanvoZo
import com.mobile.whitelabel.models.application.occupants.Applicants
import com.mobile.whitelabel.models.application.occupants.DependentProfileData
import com.mobile.whitelabel.models.application.pet.Pets
import com.mobile.whitelabel.models.application.residence.Residences
import com.mobile.whitelabel.models.application.vehicle.Vehicles
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.jsonapi.ApplicationAnswer
import com.mobile.whitelabel.models.jsonapi.ApplicationInvitation
import com.mobile.whitelabel.models.jsonapi.ApplicationRequest
import com.mobile.whitelabel.models.jsonapi.ApplicationRules
import com.mobile.whitelabel.models.jsonapi.EmergencyContact
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.models.jsonapi.Income
import com.mobile.whitelabel.models.jsonapi.Pet
import com.mobile.whitelabel.models.jsonapi.Property
import com.mobile.whitelabel.models.jsonapi.ReferenceContact
import com.mobile.whitelabel.models.jsonapi.BrideVel
import com.mobile.whitelabel.models.jsonapi.Residence
import com.mobile.whitelabel.models.jsonapi.ThreadAPI
import com.mobile.whitelabel.models.jsonapi.Unit
import com.mobile.whitelabel.models.jsonapi.Vehicle
import com.mobile.whitelabel.models.jsonapi.transaction.Transaction
import com.mobile.whitelabel.models.jsonapi.user.User
import com.mobile.whitelabel.models.screening.Screening
import com.tenantcloud.tenant.R

import com.squareup.moshi.Json
import com.squareup.moshi.Moshi

import app.forms.FamilyMemberFormViewModel
import app.forms.FormCommand

import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.ObjectDocument
import moe.banana.jsonapi2.Resource
import moe.banana.jsonapi2.ResourceIdentifier
import kotlinx.parcelize.parcelableCreator

@JsonApi(type = "application")
data class ApplicationDetails(
    var status: String? = null,
    var relation: String? = null,
    @field:Json(name = "fee_amount") var feeAmount: Double? = null,
    @field:Json(name = "is_signature_required") var isSignatureRequired: Boolean? = null,
    var disclaimer: String? = null,
    @field:Json(name = "preferred_move_in_date") var preferredMoveInDate: String? = null,
    @field:Json(name = "send_invitation") val sendInvitation: Boolean? = null,
    @field:Json(name = "root_id") val rootId: Int? = null,
    val customization: FieldsCustomization? = null,
    @field:Json(name = "completed_sections") var completedSections: MutableList<String>? = null,
    @field:Json(name = "new_profile") val newProfile: DependentProfileData? = null,
    @field:Json(name = "submitted_at") var submittedAt: String? = null,
    @field:Json(name = "changed_status_at") var changedStatusAt: String? = null,
    var screenings: HasMany<Screening>? = null,
    var property: HasOne<Property>? = null,
    var unit: HasOne<Unit>? = null,
    var transaction: HasOne<Transaction>? = null,
    @field:Json(name = "lastRequest") var applicationRequests: HasOne<ApplicationRequest>? = null,
    var answers: HasMany<ApplicationAnswer>? = null,
    var tenantSignature: HasOne<FileTC>? = null,
    var applicants: HasMany<ApplicationDetails>? = null,
    var invitation: HasOne<ApplicationInvitation>? = null,
    var rules: HasOne<ApplicationRules>? = null,
    var profile: HasOne<BrideVel>? = null,
    var root: HasOne<ApplicationDetails>? = null,
    var landlord: HasOne<User>? = null,
    @field:Json(name = "additional_files") var additionalFiles: HasMany<FileTC>? = null,
    @field:Json(name = "bank_statement_files") var bankStatementFiles: HasMany<FileTC>? = null,
    @field:Json(name = "pay_stubs_files") var payStubsFiles: HasMany<FileTC>? = null,
    @field:Json(name = "photo_id_files") var photoIdFiles: HasMany<FileTC>? = null,
    @field:Json(name = "tax_returns_files") var taxReturnsFiles: HasMany<FileTC>? = null,
    @field:Json(name = "letter_of_employment_files") var letterOfEmploymentFiles: HasMany<FileTC>? = null,
    @field:Json(name = "verification_income_files") var verificationIncomeFiles: HasMany<FileTC>? = null,
    @field:Json(name = "filled_documents") var filledDocuments: HasMany<FileTC>? = null,
    @field:Json(name = "blank_documents") var blankDocuments: HasMany<FileTC>? = null,
    @field:Json(name = "thread") var thread: HasOne<ThreadAPI>? = null,
    @field:Json(name = "income_verifications") var incomeVerifications: HasMany<ApplicationLanvoZo>? = null
) : Resource(), Parcelable {

    // Each getter in this block returns null when its relationship property is null; otherwise it
    // returns the resource or list that the relationship's get finds in document.
    private fun getApplicationRequest() = applicationRequests?.get(document)
    fun getAdditionalFiles() = additionalFiles?.get(document)
    private fun getAnswers() = answers?.get(document)
    private fun getApplicants() = applicants?.get(document)
    fun getBankStatementFiles() = bankStatementFiles?.get(document)
    fun getLetterOfEmploymentFiles() = letterOfEmploymentFiles?.get(document)
    fun getPayStubsFiles() = payStubsFiles?.get(document)
    fun getPhotoIdFiles() = photoIdFiles?.get(document)
    fun getTaxReturnsFiles() = taxReturnsFiles?.get(document)
    fun getVerificationIncomeFiles() = verificationIncomeFiles?.get(document)
    fun getFilledDocuments() = filledDocuments?.get(document)
    fun getIncomeVerifications() = incomeVerifications?.get(document)
    fun getRules() = rules?.get(document)
    fun getProperty() = property?.get(document)
    // getRentalProfile and getProfile read the same profile relationship, so they return the same
    // result.
    fun getRentalProfile() = profile?.get(document)
    fun getProfile() = profile?.get(document)
    fun getTransaction() = transaction?.get(document)
    fun getUnit() = unit?.get(document)

    // Fills the personal-info section from the profile resource and the application's own
    // preferredMoveInDate. Each profile field becomes null when the profile is missing. The photo
    // is the URL of the avatar preview, decoded with moshi. llRequest is passed through unchanged
    // as the section's landlord note.
    fun getApplicantInfo(llRequest: String?, moshi: Moshi): PersonalInfo {
        return PersonalInfo(
            photo = getRentalProfile()?.getAvatarFile()?.getPreview(moshi)?.url,
            email = getRentalProfile()?.email,
            brideVelName = getRentalProfile()?.name,
            birthday = getRentalProfile()?.birthday,
            phone = getRentalProfile()?.phone,
            preferredMoveInDate = preferredMoveInDate,
            about = getRentalProfile()?.about,
            landlordRequest = llRequest
        )
    }

    // Decodes the resource's meta with a Moshi adapter for Meta. The safe cast yields null when
    // meta is absent or when the decoded value is not a Meta.
    fun getApplicationMeta(moshi: Moshi) = meta?.get(moshi.adapter(Meta::class.java)) as? Meta

    // Builds the read-only attachment list. It holds one block per required section, in a fixed
    // order (pay stubs, bank statements, employment letters, tax returns, additional income, photo
    // ID), and then always an additional-attachments block. Each block is a header carrying the
    // file count, followed by one download row per file.
    fun getAttachments(moshi: Moshi): List<AttachmentData> = mutableListOf<AttachmentData>().apply {
        val customData = customization?.attachments?.fields

        // A section is emitted only when its customization entry exists and is marked required. If
        // customization, its attachments or this entry is null, the whole block is skipped, header
        // included. The header count falls back to 0 when the relationship is unset.
        customData?.payStubs?.takeIf { it.required }?.let {
            val files = getPayStubsFiles()
            add(AttachmentData.HeaderInfoDefault(AttachmentsSections.PAY_STUBS.resourceId, files?.size ?: 0))
            files?.forEach { file ->
                file.fileUrl = file.getFileUrl(moshi)
                add(AttachmentData.RemoteFileToDownload(file))
            }
        }
        customData?.bankStatements?.takeIf { it.required }?.let {
            val files = getBankStatementFiles()
            add(AttachmentData.HeaderInfoDefault(AttachmentsSections.BANK_STATEMENT.resourceId, files?.size ?: 0))
            files?.forEach { file ->
                file.fileUrl = file.getFileUrl(moshi)
                add(AttachmentData.RemoteFileToDownload(file))
            }
        }
        customData?.employmentLetters?.takeIf { it.required }?.let {
            val files = getLetterOfEmploymentFiles()
            add(
                AttachmentData.HeaderInfoDefault(
                    AttachmentsSections.LETTER_OF_EMPLOYMENT.resourceId,
                    files?.size ?: 0
                )
            )
            files?.forEach { file ->
                file.fileUrl = file.getFileUrl(moshi)
                add(AttachmentData.RemoteFileToDownload(file))
            }
        }
        customData?.taxReturns?.takeIf { it.required }?.let {
            val files = getTaxReturnsFiles()
            add(AttachmentData.HeaderInfoDefault(AttachmentsSections.TAX_RETURNS.resourceId, files?.size ?: 0))
            files?.forEach { file ->
                file.fileUrl = file.getFileUrl(moshi)
                add(AttachmentData.RemoteFileToDownload(file))
            }
        }
        customData?.verificationAdditionalIncomes?.takeIf { it.required }?.let {
            val files = getVerificationIncomeFiles()
            add(
                AttachmentData.HeaderInfoDefault(
                    AttachmentsSections.VERIFICATION_OF_ADDITIONAL_INCOME.resourceId,
                    files?.size ?: 0
                )
            )
            files?.forEach { file ->
                file.fileUrl = file.getFileUrl(moshi)
                add(AttachmentData.RemoteFileToDownload(file))
            }
        }
        customData?.photoIdCopies?.takeIf { it.required }?.let {
            val files = getPhotoIdFiles()
            add(AttachmentData.HeaderInfoDefault(AttachmentsSections.COPY_OF_PHOTO_ID.resourceId, files?.size ?: 0))
            files?.forEach { file ->
                file.fileUrl = file.getFileUrl(moshi)
                add(AttachmentData.RemoteFileToDownload(file))
            }
        }
        // This uses plain let, not ?.let, so the additional block always appears. With no files,
        // its header shows a count of 0 and no rows follow.
        getAdditionalFiles().let { additional ->
            add(
                AttachmentData.HeaderInfoDefault(
                    AttachmentsSections.ADDITIONAL_ATTACHMENTS.resourceId,
                    additional?.size ?: 0
                )
            )
            additional?.forEach { file ->
                file.fileUrl = file.getFileUrl(moshi)
                add(AttachmentData.RemoteFileToDownload(file))
            }
        }
    }

    // Adds up the file counts of all seven groups, counting an unset relationship as 0 and
    // ignoring the required flags. The total can therefore exceed the number of file rows that
    // getAttachments emits. Example: 2 pay stubs, 1 photo ID and nothing else give 3.
    fun getAttachmentsSize() = (
        getPayStubsFiles()?.size
            ?: 0
        ) + (getBankStatementFiles()?.size ?: 0) +
        (getLetterOfEmploymentFiles()?.size ?: 0) +
        (getTaxReturnsFiles()?.size ?: 0) +
        (getVerificationIncomeFiles()?.size ?: 0) +
        (getPhotoIdFiles()?.size ?: 0) +
        (getAdditionalFiles()?.size ?: 0)

    // Builds the application-fee checkout row. An id that does not parse as an Int becomes 0, for
    // example "42" gives 42 and "abc" gives 0. A missing property gives the address "-", and a
    // missing unit, listing or contact name gives the name "-".
    fun getCheckoutSetupData() = CheckoutSetupData(
        id = id.toIntOrNull() ?: 0,
        address = getProperty()?.let {
            // Missing address parts are passed as empty strings, so a property with only a city
            // still produces an address instead of "-".
            formatTwoLineAddress(
                it.addressOne ?: "",
                it.city ?: "",
                it.state ?: "",
                it.zip ?: ""
            )
        } ?: "-",
        name = getUnit()?.getListing()?.contactName ?: "-",
        transactionType = CheckoutTypes.APPLICATION_FEE
    )

    // Resolves the blank documents that the applicant downloads; null when that relationship is
    // unset.
    fun getDocumentsToFill() = blankDocuments?.get(document)

    // Produces, in order: an info row, a download header, one row per blank document, an upload
    // header, and one row per filled document. The upload header is added even when there are no
    // filled documents.
    fun getDocumentsToFillOut(moshi: Moshi) = mutableListOf<AttachmentData>().apply {
        add(AttachmentData.InfoToAttachment(R.string.documents_to_fill_message))
        add(AttachmentData.HeaderInfoDefault(R.string.download_and_fill_out))

        getDocumentsToFill()?.forEach { file ->
            file.fileUrl = file.getFileUrl(moshi)
            add(AttachmentData.RemoteFileToDownload(file))
        }

        // The HeaderInfo arguments are the upload limit resource, the title, the upload type, the
        // number of blank documents and the number of filled ones, with each count falling back to
        // 0. Example: 3 blank documents and 1 filled one give 3 and 1.
        getFilledDocuments().let { files ->
            add(
                AttachmentData.HeaderInfo(
                    R.integer.documents_to_fill_out_limit,
                    R.string.upload_filled_out_documents,
                    UploadFileTypes.FILE_APPLICATIONS_FILLED_OUT.value,
                    getDocumentsToFill()?.size ?: 0,
                    files?.size ?: 0
                )
            )
            files?.forEach { file ->
                file.fileUrl = file.getFileUrl(moshi)
                // Filled-out rows pass true as the second argument, unlike the blank rows above,
                // in the same way as the rows under upload headers in getEditAttachments.
                add(AttachmentData.RemoteFileToDownload(file, true))
            }
        }
    }

    // Builds the editable attachment list. It has the same required-section rule and order as
    // getAttachments, but each block starts with an upload HeaderInfo carrying that section's
    // limit resource. An explanation row is placed first once all blocks exist.
    @Suppress("LongMethod", "ComplexMethod", "NestedBlockDepth")
    fun getEditAttachments(moshi: Moshi) = mutableListOf<AttachmentData>().apply {
        // Set to true once any required section is added; it decides which explanation row goes at
        // the top.
        var llRequirements = false
        val customData = customization?.attachments?.fields

        // This reads payStubsFiles directly with document, which returns the same value as
        // getPayStubsFiles(). The same pattern repeats for each section below.
        customData?.payStubs?.takeIf { it.required }?.let {
            val files = payStubsFiles?.get(document)
            with(AttachmentsSections.PAY_STUBS) {
                // Inside with(), resourceId and value belong to the section enum. The fourth
                // argument is 1 for every required section, while the additional block below
                // passes 0.
                add(AttachmentData.HeaderInfo(R.integer.pay_stubs_files_limit, resourceId, value, 1, files?.size ?: 0))
                files?.forEach { file ->
                    file.fileUrl = file.getFileUrl(moshi)
                    add(AttachmentData.RemoteFileToDownload(file, true))
                }
            }
            llRequirements = true
        }
        customData?.bankStatements?.takeIf { it.required }?.let {
            val files = bankStatementFiles?.get(document)
            with(AttachmentsSections.BANK_STATEMENT) {
                add(
                    AttachmentData.HeaderInfo(
                        R.integer.bank_statement_files_limit,
                        resourceId,
                        value,
                        1,
                        files?.size ?: 0
                    )
                )
                files?.forEach { file ->
                    file.fileUrl = file.getFileUrl(moshi)
                    add(AttachmentData.RemoteFileToDownload(file, true))
                }
            }
            llRequirements = true
        }
        customData?.employmentLetters?.takeIf { it.required }?.let {
            val files = letterOfEmploymentFiles?.get(document)
            with(AttachmentsSections.LETTER_OF_EMPLOYMENT) {
                add(
                    AttachmentData.HeaderInfo(
                        R.integer.letter_of_employment_files_limit,
                        resourceId,
                        value,
                        1,
                        files?.size ?: 0
                    )
                )
                files?.forEach { file ->
                    file.fileUrl = file.getFileUrl(moshi)
                    add(AttachmentData.RemoteFileToDownload(file, true))
                }
            }
            llRequirements = true
        }
        customData?.taxReturns?.takeIf { it.required }?.let {
            val files = taxReturnsFiles?.get(document)
            with(AttachmentsSections.TAX_RETURNS) {
                add(
                    AttachmentData.HeaderInfo(
                        R.integer.tax_returns_files_limit,
                        resourceId,
                        value,
                        1,
                        files?.size ?: 0
                    )
                )
                files?.forEach { file ->
                    file.fileUrl = file.getFileUrl(moshi)
                    add(AttachmentData.RemoteFileToDownload(file, true))
                }
            }
            llRequirements = true
        }
        customData?.verificationAdditionalIncomes?.takeIf { it.required }?.let {
            val files = verificationIncomeFiles?.get(document)
            with(AttachmentsSections.VERIFICATION_OF_ADDITIONAL_INCOME) {
                add(
                    AttachmentData.HeaderInfo(
                        R.integer.additional_income_verification_files_limit,
                        resourceId,
                        value,
                        1,
                        files?.size ?: 0
                    )
                )
                files?.forEach { file ->
                    file.fileUrl = file.getFileUrl(moshi)
                    add(AttachmentData.RemoteFileToDownload(file, true))
                }
            }
            llRequirements = true
        }
        customData?.photoIdCopies?.takeIf { it.required }?.let {
            val files = photoIdFiles?.get(document)
            with(AttachmentsSections.COPY_OF_PHOTO_ID) {
                add(AttachmentData.HeaderInfo(R.integer.photo_of_id_files_limit, resourceId, value, 1, files?.size ?: 0))
                files?.forEach { file ->
                    file.fileUrl = file.getFileUrl(moshi)
                    add(AttachmentData.RemoteFileToDownload(file, true))
                }
            }
            llRequirements = true
        }
        // The additional block is always added, whether or not any section was required, and it
        // passes 0 where required sections pass 1.
        with(AttachmentsSections.ADDITIONAL_ATTACHMENTS) {
            val files = additionalFiles?.get(document)
            add(AttachmentData.HeaderInfo(R.integer.additional_attachments_limit, resourceId, value, 0, files?.size ?: 0))
            files?.forEach { file ->
                file.fileUrl = file.getFileUrl(moshi)
                add(AttachmentData.RemoteFileToDownload(file, true))
            }
        }

        // The explanation row is inserted at index 0 after every block is built, so it comes first
        // in the list. Example: if only tax returns are required, the list starts with the
        // landlord-requires message, followed by the tax returns block and then the additional
        // block.
        if (llRequirements) {
            this.add(0, AttachmentData.InfoToAttachment(R.string.ll_requires_attachments_and_additional))
        } else {
            this.add(0, AttachmentData.InfoToAttachment(R.string.additional_attachments_info))
        }
    }

    // Builds the emergency contacts section from the profile. When there is no profile or no list,
    // it uses a new empty list, so dataList is never null.
    fun getEmergencyContacts(llRequest: String?) = EmergencyContacts(
        dataList = getRentalProfile()?.getEmergencyContactList() ?: mutableListOf(),
        landlordRequest = llRequest
    )

    // Returns null both when disclaimer is null and when it is empty, so callers need only one
    // check.
    fun getFormattedDisclaimer() = disclaimer?.takeIf { it.isNotEmpty() }

    // Copies the profile's employments into a mutable list. When there is no profile, it uses an
    // empty one.
    fun getIncomeHistory(llRequest: String?) = Employments(
        dataList = getRentalProfile()?.getEmployments()?.toMutableList() ?: mutableListOf(),
        landlordRequest = llRequest
    )

    // Wraps the resolved answers. When the answers relationship is unset, it uses an empty list.
    fun getQuestions() = AdditionalQuestions(dataList = getAnswers() ?: mutableListOf())

    @Suppress("ComplexMethod")
    fun getLLRequests(isApplicationEditable: Boolean): LandlordRequests {
        return LandlordRequests().apply {
            if (isApplicationEditable) getApplicationRequest()?.let { requests ->
                this.id = requests.id
                // Each section is routed by matching its requestType against the enum values. An
                // unmatched type is ignored, and when two sections share a type, the later one
                // overwrites the earlier. Example: a section whose type equals PETS.value sets
                // pets to that section's details.
                requests.requestSectionList?.forEach { section ->
                    when (section.requestType) {
                        LandlordRequestsTypes.APPLICANT_INFO.value -> this.main = section.details
                        LandlordRequestsTypes.APPLICANTS.value -> this.applicants = section.details
                        LandlordRequestsTypes.PETS.value -> this.pets = section.details
                        LandlordRequestsTypes.VEHICLES.value -> this.vehicles = section.details
                        LandlordRequestsTypes.RESIDENTIAL_HISTORY.value -> this.residentialHistory = section.details
                        LandlordRequestsTypes.INCOME_HISTORY.value -> this.incomeHistory = section.details
                        LandlordRequestsTypes.EMERGENCY_CONTACT.value -> this.emergencyContacts = section.details
                        LandlordRequestsTypes.REFERENCE_CONTACT.value -> this.fendeDex = section.details
                        LandlordRequestsTypes.ATTACHMENTS.value -> this.attachments = section.details
                    }
                }
            }
        }
    }

    fun getLandLord() = landlord?.get(document)

    // Builds the pets section; llRequest is passed positionally as the second argument.
    fun getPets(llRequest: String?) = Pets(dataList = getRentalProfile()?.getApplicationPets() ?: mutableListOf(), llRequest)

    fun getFendeDex(llRequest: String?) = FendeDex(
        dataList = getRentalProfile()?.getFendeDex() ?: mutableListOf(),
        landlordRequest = llRequest
    )

    // Copies the profile's residence list into a mutable list, or uses an empty one when there is
    // no profile.
    fun getResidentialHistory(llRequest: String?) = Residences(
        dataList = getRentalProfile()?.getResidenceList()?.toMutableList() ?: mutableListOf(),
        landlordRequest = llRequest
    )

    fun getScreening() = screenings?.get(document)

    // This overload with a parameter wraps the private parameterless getApplicants(). It falls
    // back to an empty list when the relationship is unset.
    fun getApplicants(llRequest: String?) = Applicants(
        dataList = getApplicants() ?: mutableListOf(),
        landlordRequest = llRequest
    )

    fun getSignature() = tenantSignature?.get(document)

    fun getThreadId() = thread?.get(document)

    fun getVehicles(llRequest: String?) =
        Vehicles(dataList = getRentalProfile()?.getApplicationVehicles() ?: mutableListOf(), llRequest)

    fun getInvitation() = invitation?.get(document)

    // Calls remove only when an entry in applicants has a matching id. The check compares ids
    // only, while remove receives both type and id. When applicants is null, orEmpty makes the
    // check false and nothing happens.
    fun removeApplicant(type: String, id: String) {
        if (applicants?.map { it as ResourceIdentifier }.orEmpty().any { it.id == id }) {
            this.applicants?.remove(type, id)
        }
    }

    // Links an applicant and its profile into this application's object document. The applicant
    // becomes a member of applicants and an include of the document, and its profile relationship
    // points at the given profile.
    fun setApplicant(applicant: ApplicationDetails, profile: BrideVel) {
        document.asObjectDocument().run {
            // An empty relationship is created first, so the add below has a target when no
            // applicants were loaded.
            applicants = applicants ?: HasMany()

            with(applicant) {
                // Removing any existing entry with the applicant's type and id before adding keeps
                // a replaced applicant from appearing twice.
                this@ApplicationDetails.removeApplicant(type, id)
                this@ApplicationDetails.applicants?.add(this)
                addInclude(this)
                // Inside with(applicant), this.profile is the applicant's profile relationship,
                // while profile on the right is the method argument.
                this.profile = HasOne(profile)
            }
            // Builds a second ObjectDocument that holds the applicant as its data and includes the
            // profile.
            ObjectDocument<ApplicationDetails>().apply { set(applicant) }.also { it.addInclude(profile) }.get()
        }
    }

    // Sorts uploaded files into relationships by their type. Each group replaces the matching
    // relationship as a whole. Groups missing from the list leave their relationship unchanged.
    // Any type without its own case goes to additionalFiles. Example: two pay-stub files and one
    // file of another type set payStubsFiles to 2 entries and additionalFiles to 1.
    fun setUpFiles(list: List<FileTC>) {
        list
            .groupBy { it.type }
            .forEach { (type, files) ->
                when (type) {
                    AttachmentsSections.PAY_STUBS.value -> payStubsFiles = files.toHasMany()
                    AttachmentsSections.BANK_STATEMENT.value -> bankStatementFiles = files.toHasMany()
                    AttachmentsSections.LETTER_OF_EMPLOYMENT.value -> letterOfEmploymentFiles = files.toHasMany()
                    AttachmentsSections.TAX_RETURNS.value -> taxReturnsFiles = files.toHasMany()
                    AttachmentsSections.VERIFICATION_OF_ADDITIONAL_INCOME.value ->
                        verificationIncomeFiles = files.toHasMany()
                    AttachmentsSections.COPY_OF_PHOTO_ID.value -> photoIdFiles = files.toHasMany()
                    else -> additionalFiles = files.toHasMany()
                }
            }
    }

    // Replaces the filled documents relationship with the given list; an empty list gives an empty
    // relationship.
    fun setUpDocuments(list: List<FileTC>) {
        filledDocuments = list.toHasMany()
    }

    // Replaces the profile's incomes with data and adds each income as an include of the document.
    // When there is no profile, the includes are still added but no relationship receives them.
    fun setIncomes(data: List<Income>) {
        val profile = this.profile?.get(document)
        // The profile is resolved against the property document before this local name shadows it.
        // The right-hand side still refers to the property, because a local is not in scope in its
        // own initializer.
        val document = document.asObjectDocument()
        // A new empty HasMany replaces any earlier incomes, so only the items in data remain in
        // the relationship.
        profile?.incomes = HasMany()
        data.forEach {
            profile?.incomes?.add(it)
            document.addInclude(it)
        }
    }

    // Follows the same resolve, shadow, reset and include steps as setIncomes, for the profile's
    // residences.
    fun setResidences(data: List<Residence>) {
        val profile = this.profile?.get(document)
        val document = document.asObjectDocument()
        profile?.residences = HasMany()
        data.forEach {
            profile?.residences?.add(it)
            document.addInclude(it)
        }
    }

    // Only adds each file as an include of the document. No relationship is changed here, so
    // resolving the files through a getter also needs setUpFiles or setUpDocuments.
    fun setAttachments(list: List<FileTC>) {
        document.asObjectDocument().run {
            list.forEach { addInclude(it) }
        }
    }

    // Follows the same reset-and-include pattern as setIncomes, for the profile's emergency
    // contacts.
    fun setEmergencyContacts(data: List<EmergencyContact>) {
        val profile = this.profile?.get(document)
        val document = document.asObjectDocument()
        profile?.emergencyContacts = HasMany()
        data.forEach {
            profile?.emergencyContacts?.add(it)
            document.addInclude(it)
        }
    }

    // Each pair holds a pet and an optional file. The pet replaces-and-fills the profile's pets
    // relationship and is included in the document. The file, when present, is only included in
    // the document and is not attached to any relationship here.
    fun setPets(data: List<Pair<Pet, FileTC?>>) {
        @Suppress("LocalVariableName")
        val _profile = profile?.get(document)
        val document = document.asObjectDocument()
        _profile?.pets = HasMany()
        data.forEach {
            it.second?.let { pet -> document.addInclude(pet) }
            _profile?.pets?.add(it.first)
            document.addInclude(it.first)
        }
    }

    // Follows the same reset-and-include pattern, filling the profile's references relationship
    // from data.
    fun setFendeDex(data: List<ReferenceContact>) {
        val profile = this.profile?.get(document)
        val document = document.asObjectDocument()
        profile?.references = HasMany()
        data.forEach {
            profile?.references?.add(it)
            document.addInclude(it)
        }
    }

    // Follows the same reset-and-include pattern, for the profile's vehicles.
    fun setVehicles(data: List<Vehicle>) {
        val profile = this.profile?.get(document)
        val document = document.asObjectDocument()
        profile?.vehicles = HasMany()
        data.forEach {
            profile?.vehicles?.add(it)
            document.addInclude(it)
        }
    }

    // Builds an update form for one applicant. Its fields are wrapped in MutableLiveData so that
    // the form can edit them. memberId comes from this resource's id and originalMemberId from the
    // profile's id, and both pass through getNumbersFromInput.
    internal fun toApplicantForm() = FamilyMemberFormViewModel(
        memberId = getId().getNumbersFromInput(),
        originalMemberId = getRentalProfile()?.id.getNumbersFromInput(),
        isEditMode = sendInvitation != true,
        invitation = getInvitation(),
        email = MutableLiveData(getRentalProfile()?.email),
        firstName = MutableLiveData(getRentalProfile()?.name?.firstName),
        lastName = MutableLiveData(getRentalProfile()?.name?.lastName),
        phoneNumber = MutableLiveData(getRentalProfile()?.phone),
        birthday = MutableLiveData(getRentalProfile()?.birthday),
        relation = MutableLiveData(relation),
        formCommand = FormCommand.UPDATE
    )

    // Builds the fee request row. A missing changedStatusAt becomes an empty string, while the
    // sender name and address stay null when the landlord or property is missing.
    fun toFeeRequest() = HomeRequests.FeeRequest(
        id = getId().getNumbersFromInput(),
        createdAt = changedStatusAt ?: "",
        senderFullName = getLandLord()?.name,
        fullAddress = getProperty()?.fullAddress
    )

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents() = 0

    // Writes each constructor property in a fixed order that createFromParcel reads back in
    // exactly the same order. Adding, removing or reordering a field in one method without the
    // other shifts every later read. Inherited Resource state is not among the values written
    // here.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeString(relation)
        // A nullable primitive is written as a presence flag followed by its value. Example: a
        // feeAmount of 12.5 writes the int 1 and then the double 12.5, while null writes only the
        // int 0.
        feeAmount.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(it)
            }
        }
        // A Boolean takes two ints: the presence flag, then 1 for true or 0 for false.
        isSignatureRequired.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            }
        }
        dest.writeString(disclaimer)
        dest.writeString(preferredMoveInDate)
        if (sendInvitation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (sendInvitation) 1 else 0)
        }
        if (rootId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rootId)
        }
        // The nested Parcelable is written inline after a presence flag, and the reader uses
        // parcelableCreator to rebuild it from the same position.
        if (customization == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            customization.writeToParcel(dest, flags)
        }
        // writeStringList accepts null, and createStringArrayList on the read side returns null in
        // that case, so no separate flag is needed.
        dest.writeStringList(completedSections)
        if (newProfile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            newProfile.writeToParcel(dest, flags)
        }
        dest.writeString(submittedAt)
        dest.writeString(changedStatusAt)
        // Relationships are written with Java serialization, so the HasOne and HasMany values and
        // their contents must be Serializable. The read side casts them back without a type check.
        dest.writeSerializable(screenings)
        dest.writeSerializable(property)
        dest.writeSerializable(unit)
        dest.writeSerializable(transaction)
        dest.writeSerializable(applicationRequests)
        dest.writeSerializable(answers)
        dest.writeSerializable(tenantSignature)
        dest.writeSerializable(applicants)
        dest.writeSerializable(invitation)
        dest.writeSerializable(rules)
        dest.writeSerializable(profile)
        dest.writeSerializable(root)
        dest.writeSerializable(landlord)
        dest.writeSerializable(additionalFiles)
        dest.writeSerializable(bankStatementFiles)
        dest.writeSerializable(payStubsFiles)
        dest.writeSerializable(photoIdFiles)
        dest.writeSerializable(taxReturnsFiles)
        dest.writeSerializable(letterOfEmploymentFiles)
        dest.writeSerializable(verificationIncomeFiles)
        dest.writeSerializable(filledDocuments)
        dest.writeSerializable(blankDocuments)
        dest.writeSerializable(thread)
        dest.writeSerializable(incomeVerifications)
    }

    // Lists only the constructor properties, so inherited fields such as id do not appear in the
    // text.
    override fun toString() = "ApplicationDetails(status=$status, relation=$relation, " +
            "feeAmount=$feeAmount, isSignatureRequired=$isSignatureRequired, " +
            "disclaimer=$disclaimer, preferredMoveInDate=$preferredMoveInDate, " +
            "sendInvitation=$sendInvitation, rootId=$rootId, customization=$customization, " +
            "completedSections=$completedSections, newProfile=$newProfile, submittedAt=$submittedAt, " +
            "changedStatusAt=$changedStatusAt, screenings=$screenings, " +
            "property=$property, unit=$unit, transaction=$transaction, " +
            "applicationRequests=$applicationRequests, answers=$answers, " +
            "tenantSignature=$tenantSignature, applicants=$applicants, " +
            "invitation=$invitation, rules=$rules, profile=$profile, " +
            "root=$root, landlord=$landlord, additionalFiles=$additionalFiles, " +
            "bankStatementFiles=$bankStatementFiles, payStubsFiles=$payStubsFiles, " +
            "photoIdFiles=$photoIdFiles, taxReturnsFiles=$taxReturnsFiles, " +
            "letterOfEmploymentFiles=$letterOfEmploymentFiles, " +
            "verificationIncomeFiles=$verificationIncomeFiles, " +
            "filledDocuments=$filledDocuments, blankDocuments=$blankDocuments, " +
            "thread=$thread, incomeVerifications=$incomeVerifications)"

    // Compares every constructor property in declaration order and returns false at the first
    // difference. Inherited Resource fields are not compared, so two instances with different ids
    // but equal properties are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationDetails) return false
        if (status != other.status) return false
        if (relation != other.relation) return false
        // Casting to Any? makes this comparison use Double.equals instead of IEEE comparison, so
        // NaN equals NaN and 0.0 differs from -0.0. This matches the Double hashCode used below.
        if (feeAmount as Any? != other.feeAmount) return false
        if (isSignatureRequired != other.isSignatureRequired) return false
        if (disclaimer != other.disclaimer) return false
        if (preferredMoveInDate != other.preferredMoveInDate) return false
        if (sendInvitation != other.sendInvitation) return false
        if (rootId != other.rootId) return false
        if (customization != other.customization) return false
        if (completedSections != other.completedSections) return false
        if (newProfile != other.newProfile) return false
        if (submittedAt != other.submittedAt) return false
        if (changedStatusAt != other.changedStatusAt) return false
        if (screenings != other.screenings) return false
        if (property != other.property) return false
        if (unit != other.unit) return false
        if (transaction != other.transaction) return false
        if (applicationRequests != other.applicationRequests) return false
        if (answers != other.answers) return false
        if (tenantSignature != other.tenantSignature) return false
        if (applicants != other.applicants) return false
        if (invitation != other.invitation) return false
        if (rules != other.rules) return false
        if (profile != other.profile) return false
        if (root != other.root) return false
        if (landlord != other.landlord) return false
        if (additionalFiles != other.additionalFiles) return false
        if (bankStatementFiles != other.bankStatementFiles) return false
        if (payStubsFiles != other.payStubsFiles) return false
        if (photoIdFiles != other.photoIdFiles) return false
        if (taxReturnsFiles != other.taxReturnsFiles) return false
        if (letterOfEmploymentFiles != other.letterOfEmploymentFiles) return false
        if (verificationIncomeFiles != other.verificationIncomeFiles) return false
        if (filledDocuments != other.filledDocuments) return false
        if (blankDocuments != other.blankDocuments) return false
        if (thread != other.thread) return false
        if (incomeVerifications != other.incomeVerifications) return false

        return true
    }

    // Combines the same properties as equals, in the same order, using the usual multiply-by-31
    // step, so equal objects get equal hashes. Null fields contribute 0.
    @Suppress("ComplexMethod")
    override fun hashCode(): Int {
        // Example: when status and relation are both null, result is 0 and stays 31 * 0 + 0 = 0
        // after the next step.
        var result = status?.hashCode() ?: 0
        result = 31 * result + (relation?.hashCode() ?: 0)
        result = 31 * result + (feeAmount?.hashCode() ?: 0)
        result = 31 * result + (isSignatureRequired?.hashCode() ?: 0)
        result = 31 * result + (disclaimer?.hashCode() ?: 0)
        result = 31 * result + (preferredMoveInDate?.hashCode() ?: 0)
        result = 31 * result + (sendInvitation?.hashCode() ?: 0)
        result = 31 * result + (rootId?.hashCode() ?: 0)
        result = 31 * result + (customization?.hashCode() ?: 0)
        result = 31 * result + (completedSections?.hashCode() ?: 0)
        result = 31 * result + (newProfile?.hashCode() ?: 0)
        result = 31 * result + (submittedAt?.hashCode() ?: 0)
        result = 31 * result + (changedStatusAt?.hashCode() ?: 0)
        result = 31 * result + (screenings?.hashCode() ?: 0)
        result = 31 * result + (property?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (transaction?.hashCode() ?: 0)
        result = 31 * result + (applicationRequests?.hashCode() ?: 0)
        result = 31 * result + (answers?.hashCode() ?: 0)
        result = 31 * result + (tenantSignature?.hashCode() ?: 0)
        result = 31 * result + (applicants?.hashCode() ?: 0)
        result = 31 * result + (invitation?.hashCode() ?: 0)
        result = 31 * result + (rules?.hashCode() ?: 0)
        result = 31 * result + (profile?.hashCode() ?: 0)
        result = 31 * result + (root?.hashCode() ?: 0)
        result = 31 * result + (landlord?.hashCode() ?: 0)
        result = 31 * result + (additionalFiles?.hashCode() ?: 0)
        result = 31 * result + (bankStatementFiles?.hashCode() ?: 0)
        result = 31 * result + (payStubsFiles?.hashCode() ?: 0)
        result = 31 * result + (photoIdFiles?.hashCode() ?: 0)
        result = 31 * result + (taxReturnsFiles?.hashCode() ?: 0)
        result = 31 * result + (letterOfEmploymentFiles?.hashCode() ?: 0)
        result = 31 * result + (verificationIncomeFiles?.hashCode() ?: 0)
        result = 31 * result + (filledDocuments?.hashCode() ?: 0)
        result = 31 * result + (blankDocuments?.hashCode() ?: 0)
        result = 31 * result + (thread?.hashCode() ?: 0)
        result = 31 * result + (incomeVerifications?.hashCode() ?: 0)
        return result
    }

    // Required by Parcelable under the name CREATOR. It is exposed as a static field through
    // @JvmField.
    companion object {
        @JvmField
        @Suppress("unused", "UNCHECKED_CAST")
        val CREATOR = object : Parcelable.Creator<ApplicationDetails> {
            // Reads the fields in the same order as writeToParcel, using the same flag-then-value
            // scheme for nullable primitives and nested Parcelables.
            override fun createFromParcel(parcel: Parcel) = ApplicationDetails(
                status = parcel.readString(),
                relation = parcel.readString(),
                feeAmount = if (parcel.readInt() != 0) parcel.readDouble() else null,
                isSignatureRequired = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                disclaimer = parcel.readString(),
                preferredMoveInDate = parcel.readString(),
                sendInvitation = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                rootId = if (parcel.readInt() != 0) parcel.readInt() else null,
                customization = if (parcel.readInt() != 0) {
                    // This is read only when the flag is non-zero, mirroring the
                    // customization.writeToParcel call on the write side.
                    parcelableCreator<FieldsCustomization>().createFromParcel(parcel)
                } else null,
                completedSections = parcel.createStringArrayList(),
                newProfile = if (parcel.readInt() != 0) {
                    parcelableCreator<DependentProfileData>().createFromParcel(parcel)
                } else null,
                submittedAt = parcel.readString(),
                changedStatusAt = parcel.readString(),
                screenings = parcel.readSerializable() as HasMany<Screening>?,
                property = parcel.readSerializable() as HasOne<Property>?,
                unit = parcel.readSerializable() as HasOne<Unit>?,
                transaction = parcel.readSerializable() as HasOne<Transaction>?,
                applicationRequests = parcel.readSerializable() as HasOne<ApplicationRequest>?,
                answers = parcel.readSerializable() as HasMany<ApplicationAnswer>?,
                tenantSignature = parcel.readSerializable() as HasOne<FileTC>?,
                applicants = parcel.readSerializable() as HasMany<ApplicationDetails>?,
                invitation = parcel.readSerializable() as HasOne<ApplicationInvitation>?,
                rules = parcel.readSerializable() as HasOne<ApplicationRules>?,
                profile = parcel.readSerializable() as HasOne<BrideVel>?,
                root = parcel.readSerializable() as HasOne<ApplicationDetails>?,
                landlord = parcel.readSerializable() as HasOne<User>?,
                additionalFiles = parcel.readSerializable() as HasMany<FileTC>?,
                bankStatementFiles = parcel.readSerializable() as HasMany<FileTC>?,
                payStubsFiles = parcel.readSerializable() as HasMany<FileTC>?,
                photoIdFiles = parcel.readSerializable() as HasMany<FileTC>?,
                taxReturnsFiles = parcel.readSerializable() as HasMany<FileTC>?,
                letterOfEmploymentFiles = parcel.readSerializable() as HasMany<FileTC>?,
                verificationIncomeFiles = parcel.readSerializable() as HasMany<FileTC>?,
                filledDocuments = parcel.readSerializable() as HasMany<FileTC>?,
                blankDocuments = parcel.readSerializable() as HasMany<FileTC>?,
                thread = parcel.readSerializable() as HasOne<ThreadAPI>?,
                incomeVerifications = parcel.readSerializable() as HasMany<ApplicationLanvoZo>?
            )

            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int) = arrayOfNulls<ApplicationDetails?>(size)
        }
    }
    // Points this application's profile relationship at the given profile and includes it in the
    // document. When an avatar is given, the profile's avatar relationship is set to it and the
    // avatar is included as well; with a null avatar, the profile's existing avatar relationship
    // is left as it was.
    fun setProfile(profile: BrideVel, avatar: FileTC?) {
        this.profile = HasOne(profile)
        document.asObjectDocument().run {
            avatar?.let {
                profile.avatar = HasOne(it)
                addInclude(it)
            }
            addInclude(profile)
        }
    }
}
