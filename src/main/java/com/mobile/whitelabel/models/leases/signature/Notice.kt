/*
 * Models a JSON:API "notice" resource read through Moshi, mapping snake_case keys to nullable
 * properties. The uploaded file and element relationships are held as links and are resolved into
 * objects only by the accessor methods, against the document this resource belongs to.
 */
package com.mobile.whitelabel.models.leases.signature

import com.mobile.whitelabel.models.jsonapi.FileTC
import com.squareup.moshi.Json
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "notice")
data class Notice(
    @field:Json(name = "user_id")
    val userId: Long? = null,
    @field:Json(name = "document_id")
    val documentId: Long? = null,
    @field:Json(name = "lease_id")
    val leaseId: Long? = null,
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
    private val uploadedFile: HasOne<FileTC>? = null,
    var elements: HasMany<DocumentElement>? = null,
) : Resource() {
    /**
     * Yields an empty list instead of null when the relationship or its resolved list is missing.
     */
    fun elements(): List<DocumentElement> =
        elements?.get(document)?.toList() ?: listOf()

    fun uploadedFile(): FileTC? =
        uploadedFile?.get(document)
}
