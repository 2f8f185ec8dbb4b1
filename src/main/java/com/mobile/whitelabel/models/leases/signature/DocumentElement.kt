package com.mobile.whitelabel.models.leases.signature

import com.mobile.whitelabel.enums.DocumentElements
import com.mobile.whitelabel.enums.LeaseAssigneeType
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.models.jsonapi.PrefilledValue
import com.squareup.moshi.Json as JsonFieldName
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@JsonApi(type = "document_element")
data class DocumentElement(
    val token: String? = null,
    @field:JsonFieldName(name = "type")
    val typeOfDocument: String? = null,
    @field:JsonFieldName(name = "field_key")
    val fieldKey: DocumentElements? = null,
    @field:JsonFieldName(name = "is_locked")
    val isLocked: Boolean? = null,
    @field:JsonFieldName(name = "page_number")
    val pageNumber: Int? = null,
    @field:JsonFieldName(name = "group_number")
    val groupNumber: Int? = null,
    @field:JsonFieldName(name = "x_position")
    val xPosition: Float? = null,
    @field:JsonFieldName(name = "y_position")
    val yPosition: Float? = null,
    @field:JsonFieldName(name = "height")
    val height: Float? = null,
    @field:JsonFieldName(name = "width")
    val width: Float? = null,
    @field:JsonFieldName(name = "font_size")
    val fontSize: Int? = null,
    @field:JsonFieldName(name = "prefilled_value")
    var prefilledRaw: Any? = null,
    @field:JsonFieldName(name = "placeholder")
    val placeholder: String? = null,
    @field:JsonFieldName(name = "assignee_type")
    val assigneeType: LeaseAssigneeType? = null,
    @field:JsonFieldName(name = "created_at")
    val createdAt: String? = null,
    @field:JsonFieldName(name = "updated_at")
    val updatedAt: String? = null,
    @field:JsonFieldName(name = "limit")
    val limit: Int? = null,
    @field:JsonFieldName(name = "assignee_id")
    val assigneeId: Long? = null,
    @field:JsonFieldName(name = "image")
    private var image: HasOne<FileTC>? = null,
) : Resource() {

    // Resolves the image relationship against the owning JSON:API document
    fun getImage(): FileTC? = image?.get(document)

    /**
     * Recomputed on every read from the mutable prefilledRaw. Checkbox elements are read as a
     * Boolean flag and every other field key as text.
     */
    val getPrefilledValue: PrefilledValue
        get() = if (fieldKey == DocumentElements.CHECKBOX) {
            PrefilledValue.Flag(prefilledRaw as? Boolean)
        } else {
            // The safe cast means a raw value of the wrong JSON type, such as a number, yields
            // Text(null) instead of throwing.
            PrefilledValue.Text(prefilledRaw as? String)
        }

    /**
     * Replaces any existing image relationship with one wrapping a FileTC built from the given
     * URL.
     */
    fun setImage(imageUrl: String) {
        image = HasOne(FileTC(imageUrl))
    }
}
