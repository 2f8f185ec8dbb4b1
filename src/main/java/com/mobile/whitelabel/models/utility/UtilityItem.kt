/*
 * Models a JSON:API utility_item resource whose providers, active provider and files are kept as
 * type/id references and resolved against the owning document. The mutators keep the providers
 * relationship, the active-provider reference and the document's included resources in step.
 * updateProviderFields merges into an existing provider and then goes through replaceProvider and,
 * when needed, changeActiveProvider.
 */
package com.mobile.whitelabel.models.utility

import com.mobile.whitelabel.enums.UtilityItemStatuses
import com.mobile.whitelabel.enums.UtilityItemTypes
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "utility_item")
data class UtilityItem(
    @field:Json(name = "type")
    val itemType: UtilityItemTypes? = null,
    @field:Json(name = "status")
    var status: UtilityItemStatuses? = null,
    @field:Json(name = "is_enabled")
    var isEnabled: Boolean? = null,
    @field:Json(name = "active_provider_id")
    var activeProviderId: String? = null,
    @field:Json(name = "providers")
    var providers: HasMany<UtilityItemProvider>? = null,
    @field:Json(name = "active_provider")
    var activeProvider: HasOne<UtilityItemProvider>? = null,
    @field:Json(name = "files")
    val files: HasMany<FileTC>? = null
) : Resource() {

    /**
     * Parses the resource meta into UtilityItemMeta with the given Moshi instance; gives null when
     * meta is missing or does not yield that type.
     */
    fun getPlan(moshi: Moshi): UtilityItemProviderPlan? =
        (meta?.get(moshi.adapter(UtilityItemMeta::class.java)) as? UtilityItemMeta)?.plan

    fun isInCompleted(): Boolean = status == UtilityItemStatuses.INCOMPLETE

    fun isInternet(): Boolean = itemType == UtilityItemTypes.INTERNET

    fun changeActiveProvider(provider: UtilityItemProvider) {
        activeProvider = HasOne(provider)
        activeProviderId = provider.id
        // Adds the provider to the document's included resources so the new reference can resolve;
        // skipped when the item has no document.
        document?.asObjectDocument()?.addInclude(provider)
    }

    fun removeActiveProvider() {
        activeProvider = null
    }

    fun replaceProvider(oldId: String, updated: UtilityItemProvider) {
        //add new provider
        if (providers == null) providers = HasMany()
        // Drops the oldId entry under the updated provider's type before adding, so a changed id
        // leaves no stale reference.
        removeProvider(updated.type, oldId)
        providers!!.add(updated.type, updated.id)
        document?.asObjectDocument()?.addInclude(updated)
    }

    /**
     * Removes only when an entry with this id exists; does nothing when providers is null.
     */
    fun removeProvider(type: String, id: String) {
        //remove previous provider
        if (providers?.any { it.id == id } == true) providers?.remove(
            type,
            id
        )
    }

    fun removeTempProvider() {
        removeProvider("utility_item_provider", "other")
    }

    /**
     * Copies the non-null fields of [updated] onto the resolved provider with [oldId],
     * then replaces that provider in the providers relationship.
     * If it was the active provider, it is made the active provider again.
     **/
    fun updateProviderFields(oldId: String, updated: UtilityItemProvider) {
        // Returns without change when providers are unresolved or none has oldId.
        val oldProvider = resolvedProviders?.firstOrNull { it.id == oldId } ?: return
        val wasActive = resolvedActiveProvider?.id == oldId
        updated.id?.let { oldProvider.id = it }
        updated.accountId?.let { oldProvider.accountId = it }
        updated.company?.let { oldProvider.company = it }
        updated.website?.let { oldProvider.website = it }
        updated.phone?.let { oldProvider.phone = it }
        updated.accountId?.let { oldProvider.accountId = it }
        updated.activationDate?.let { oldProvider.activationDate = it }
        updated.noAccountId?.let { oldProvider.noAccountId = it }
        updated.source?.let { oldProvider.source = it }

        // The merged object may now carry a new id, so this swaps the oldId reference for it.
        replaceProvider(oldId, oldProvider)

        // Checked before the id changes; if it was active, the relationship and activeProviderId
        // are repointed to the merged provider.
        if (wasActive) changeActiveProvider(oldProvider)
    }

    /**
     * Looks up the referenced resource in the owning document, giving null when the relationship
     * is unset.
     */
    val resolvedActiveProvider: UtilityItemProvider?
        get() = activeProvider?.get(document)

    val resolvedFiles: List<FileTC>?
        get() = files?.get(document)

    val resolvedProviders: List<UtilityItemProvider>?
        get() = providers?.get(document)
}
