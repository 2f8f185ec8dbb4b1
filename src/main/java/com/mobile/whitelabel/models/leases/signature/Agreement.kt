/*
 * Maps a JSON:API "lease_agreement" resource with Moshi, binding snake_case keys to nullable
 * properties. Its two relationships stay private, and callers read them through accessors that
 * resolve them against the document the resource belongs to.
 */
package com.mobile.whitelabel.models.leases.signature

import com.mobile.whitelabel.models.jsonapi.FileTC
import com.squareup.moshi.Json
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "lease_agreement")
data class Agreement(
    @field:Json(name = "user_id")
    val userId: Long? = null,
    @field:Json(name = "lease_id")
    val leaseId: Long? = null,
    @field:Json(name = "status")
    val status: String? = null,
    @field:Json(name = "source_type")
    val sourceType: String? = null,
    @field:Json(name = "is_default_signature_enabled")
    val isDefaultSignatureEnabled: Boolean? = null,
    @field:Json(name = "is_system")
    val isSystem: Boolean? = null,
    @field:Json(name = "include_initials")
    var includeInitials: Boolean? = null,
    var name: String? = null,
    var content: String? = null,
    @field:Json(name = "uploaded_file")
    private var uploadedFile: HasOne<FileTC>? = null,
    private var elements: HasMany<DocumentElement>? = null,
) : Resource() {

    /**
     * Yields an empty list, not null, when the payload had no elements relationship.
     */
    fun elements(): List<DocumentElement> = elements?.get(document) ?: emptyList()

    /**
     * Yields null when the payload had no uploaded_file relationship.
     */
    fun uploadedFile(): FileTC? = uploadedFile?.get(document)
}
