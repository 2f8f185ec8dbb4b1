/*
 * Lease models a JSON:API "leases" resource that Moshi reads through jsonapi2. Plain attributes
 * are public vars mapped from snake_case keys. Relationships are private HasOne or HasMany handles
 * that resolve against the resource's owning document, so accessors work only after that document
 * is attached. Missing to-one links come back as null and missing to-many links as empty lists.
 * Status helpers compare leaseStatus with FilterLeaseEnum values, and updatedUtilityStatus changes
 * the included Utility in place.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.enums.UtilityStatus
import com.mobile.whitelabel.enums.transations.FilterLeaseEnum
import com.mobile.whitelabel.models.HomeRequests
import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantView
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.models.jsonapi.Property
import com.mobile.whitelabel.models.jsonapi.Unit
import com.mobile.whitelabel.models.jsonapi.user.User
import com.mobile.whitelabel.models.leases.LeaseMeta
import com.mobile.whitelabel.models.leases.signature.Agreement
import com.mobile.whitelabel.models.leases.signature.Notice
import com.mobile.whitelabel.models.utility.LeaseRules
import com.mobile.whitelabel.models.utility.Utility
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import datastore.AppDataStore
import datastore.DataStore
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "leases")
data class Lease(
    var name: String? = null,
    @field:Json(name = "lease_status")
    var leaseStatus: Int? = null,
    @field:Json(name = "lease_type")
    var leaseType: Int? = null,
    @field:Json(name = "rent_from")
    var rentFrom: String? = null,
    @field:Json(name = "rent_to")
    var rentTo: String? = null,
    @field:Json(name = "user_client_id")
    var userClientId: Long? = null,
    @field:Json(name = "options_utilities_payers")
    var optionsUtilitiesPayers: Map<String, String>? = null,
    @field:Json(name = "additional_occupants")
    var dependents: List<AdditionalOccupantView.Dependent>? = null,
    @field:Json(name = "temp_transactions")
    var tempTransaction: TempTransaction? = null,
    @field:Json(name = "roommate_invoicing_type")
    var roommateInvoicingType: Int? = null,

    @field:Json(name = "late_fee_grace_period")
    var lateFeeGracePeriod: Int? = null,
    @field:Json(name = "late_fee_post_hour")
    var lateFeePostHour: Int? = null,
    @field:Json(name = "late_fee_enabled")
    var lateFeeEnabled: Boolean? = null,
    @field:Json(name = "late_fee_settings")
    var lateFeeSettings: LateFeeSettings? = null,

    private var property: HasOne<Property>? = null,
    private var landlord: HasOne<User>? = null,
    private var roommates: HasMany<LeaseRoommate>? = null,
    private var agreements: HasMany<Agreement>? = null,
    var notices: HasMany<Notice>? = null,
    @field:Json(name = "notice_recipients")
    private var noticeRecipients: HasMany<NoticeRecipient>? = null,
    private var files: HasMany<FileTC>? = null,
    @field:Json(name = "notice_files")
    private var noticeFiles: HasMany<FileTC>? = null,
    @field:Json(name = "landlord_signature")
    private var landlordSignature: HasOne<FileTC>? = null,
    @field:Json(name = "landlord_initials")
    private var landlordInitials: HasOne<FileTC>? = null,
    private var unit: HasOne<Unit>? = null,
    private var utility: HasOne<Utility>? = null,
    private val rent: HasOne<Recurring>? = null,
    private var rules: HasOne<LeaseRules>? = null
) : Resource() {

    fun agreements(): List<Agreement> = agreements?.get(document) ?: emptyList()

    fun getFiles(): List<FileTC> {
        return files?.get(document) ?: emptyList()
    }

    // The non-null cast requires the resource to carry meta; when meta is absent or adapts to
    // null, the cast throws instead of returning null.
    fun getMeta(moshi: Moshi): LeaseMeta =
        getMeta()?.get(moshi.adapter(LeaseMeta::class.java)) as LeaseMeta

    fun getNoticeFiles(): List<FileTC> {
        return noticeFiles?.get(document) ?: emptyList()
    }

    fun landlord() = landlord?.get(document)

    fun landlordInitials() = landlordInitials?.get(document)

    fun landlordSignature() = landlordSignature?.get(document)

    fun noticeRecipients() = noticeRecipients?.get(document) ?: emptyList()

    fun notices() = notices?.get(document) ?: emptyList()

    // A null leaseStatus is never equal to an enum value, so a lease with no status is neither
    // active nor future.
    fun isActive() = leaseStatus == FilterLeaseEnum.ACTIVE.value

    fun isFeature() = leaseStatus == FilterLeaseEnum.FUTURE.value

    // A missing rules relationship or a null modifyUtility yields a null code, which differs from
    // the constant, so availability defaults to true; only an exact code match turns it off.
    fun isUtilityAvailable(): Boolean {
        val rules = rules()
        return rules?.modifyUtility?.code != FF_UTILITY_OPTION_NOT_AVAILABLE
    }

    fun property() = property?.get(document)

    // Matches the current user's id against the tenant id, falling back to the contact's relation id
    fun recipientById(dataStore: DataStore?): NoticeRecipient? {
        // The cast expects an AppDataStore; passing null gives a null id, and a null id matches
        // the first recipient whose tenantId and contact relationId are both null.
        val id = (dataStore as AppDataStore?)?.getUserDataFlow()?.value?.id
        return noticeRecipients().find { (it.tenantId ?: it.contact()?.relationId) == id }
    }

    fun recurring() = rent?.get(document)

    // Uses the same matching as recipientById: tenantId first, then the contact's relationId,
    // compared with the stored user's id.
    fun roommateById(dataStore: DataStore?): LeaseRoommate? {
        val id = (dataStore as AppDataStore?)?.getUserDataFlow()?.value?.id
        return roommates().find { (it.tenantId ?: it.contact()?.relationId) == id }
    }

    fun roommates() = roommates?.get(document) ?: emptyList()

    fun rules() = rules?.get(document)

    fun toUtilityRequest(): HomeRequests.UtilityRequest? {
        // utility() re-resolves the relationship from the document on each call; a request is
        // built only for a utility flagged as requested, otherwise the result is null.
        return if (utility() != null && utility()?.isRequested == true) {
            HomeRequests.UtilityRequest(
                id = utility()?.id.getNumbersFromInput(),
                createdAt = utility()?.createdAt ?: "",
                leaseName = name
            )
        } else {
            null
        }
    }

    fun unit() = unit?.get(document)

    // Does nothing when no utility is linked.
    fun updatedUtilityStatus(newStatus: UtilityStatus) {
        utility()?.apply {
            status = newStatus
            // The relationship is rebuilt from the updated object, and the object is added to the
            // document's includes, so later utility() calls resolve to the object carrying the new
            // status.
            this@Lease.utility = HasOne(this)
            this@Lease.document.asObjectDocument().addInclude(this)
        }
    }

    fun utility() = utility?.get(document)

    companion object {
        // Compared with rules().modifyUtility.code in isUtilityAvailable.
        const val FF_UTILITY_OPTION_NOT_AVAILABLE = "leases::utility.option_not_available"
    }
}
