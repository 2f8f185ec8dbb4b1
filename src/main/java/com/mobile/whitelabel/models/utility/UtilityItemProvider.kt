package com.mobile.whitelabel.models.utility

import com.mobile.whitelabel.base.extension.stripHttpScheme
import com.mobile.whitelabel.base.extension.trimTrailingSlash
import com.mobile.whitelabel.enums.UtilityProviderSources
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * Represents a utility provider (internet/socket) resource.
 */
@JsonApi(type = UtilityItemProvider.TYPE)
data class UtilityItemProvider(
    /**
     * Company name.
     */
    @field:Json(name = "company")
    var company: String? = null,

    /**
     * Company website.
     */
    @field:Json(name = "website")
    var website: String? = null,

    /**
     * Company phone.
     */
    @field:Json(name = "phone")
    var phone: String? = null,

    /**
     * Tenant's account id.
     */
    @field:Json(name = "account_id")
    var accountId: String? = null,

    /**
     * Source used to fill the object.
     */
    @field:Json(name = "source")
    var source: UtilityProviderSources? = null,

    /**
     * If the tenant uses this without account id.
     */
    @field:Json(name = "no_account_id")
    var noAccountId: Boolean? = null,

    /**
     * Tenant's activation date of this provider.
     */
    @field:Json(name = "activation_date")
    var activationDate: String? = null,

    /**
     * Tenant's account details evidence file.
     */
    @field:Json(name = "evidence_file")
    var evidenceFile: HasOne<FileTC>? = null
) : Resource() {
    companion object {
        const val TYPE = "utility_item_provider"

        /**
         * ID of object when you want to add new item on the top of list.
         */
        const val ADD_ITEM_ID = "add_item"

        /**
         * ID of object when you want to add unlisted provider on a list.
         */
        const val CUSTOM_PROVIDER_ID = "other"
    }

    /**
     * Get the evidence file with relationship already solved.
     * @return An [FileTC] or null if [evidenceFile] is not set.
     */
    val evidenceFileResource: FileTC?
        get() = evidenceFile?.get(document)

    /**
     * Gets the provider plans stored in the resource meta.
     */
    fun getPlans(moshi: Moshi): List<UtilityItemProviderPlan>? {
        // Decodes meta with the given Moshi adapter. The safe cast yields null when there is no
        // meta, and plans can also be null when meta carries none.
        return (meta?.get(moshi.adapter(UtilityItemProviderMeta::class.java)) as? UtilityItemProviderMeta)?.plans
    }


    /**
     * Get a formatted website without the http scheme and without the trailing slash.
     */
    val formattedWebsite: String?
        get() = this.website?.stripHttpScheme()?.trimTrailingSlash()

    /**
     * If this source is custom typed from tenant or if is the models which indicates custom provider.
     */
    val isCustom: Boolean get() = this.id == CUSTOM_PROVIDER_ID || this.source == UtilityProviderSources.FROM_TENANT

    /**
     * If this source indicates the add item.
     */
    val isAdd: Boolean get() = this.id == ADD_ITEM_ID

    /**
     * Clear second step fields.
     */
    fun clearSecond() {
        // Only the account step is reset. Company, website, phone and source stay, so the chosen
        // provider survives.
        this.accountId = null
        this.noAccountId = null
        this.activationDate = null
        this.evidenceFile = null
    }

    /**
     * Add or replace the [evidenceFile] object and add it to the document includes. Calls to [evidenceFileResource] will have instant access.
     */
    fun attachEvidenceFile(file: FileTC) {
        // Replaces any previous reference. The old file is not removed from the document includes.
        evidenceFile = HasOne(file)
        // Adding the file as an include lets evidenceFileResource resolve the reference through
        // the document right away.
        document?.asObjectDocument()?.addInclude(file)
    }

    /**
     * Detach current [evidenceFile] resource associated.
     */
    fun detachEvidenceFile() {
        evidenceFile = null
        // Stores this resource as the document's data again after the reference is cleared.
        document?.asObjectDocument()?.set(this)
    }
}
