package com.mobile.whitelabel.models.leases.signature

import com.mobile.whitelabel.enums.DocumentElements
import com.mobile.whitelabel.enums.LeaseAssigneeType
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.models.jsonapi.PrefilledValue
import json.JsonFieldName
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@JsonApi(type = "document_element")
data class DocumentElement(
    val token: String? = null,
    @JsonFieldName(name = "type")
    val typeOfDocument: String? = null,
    @JsonFieldName(name = "field_key")
    val fieldKey: DocumentElements? = null,
    @JsonFieldName(name = "is_locked")
    val isLocked: Boolean? = null,
    @JsonFieldName(name = "page_number")
    val pageNumber: Int? = null,
    @JsonFieldName(name = "group_number")
    val groupNumber: Int? = null,
    @JsonFieldName(name = "x_position")
    val xPosition: Float? = null,
    @JsonFieldName(name = "y_position")
    val yPosition: Float? = null,
    @JsonFieldName(name = "height")
    val height: Float? = null,
    @JsonFieldName(name = "width")
    val width: Float? = null,
    @JsonFieldName(name = "font_size")
    val fontSize: Int? = null,
    @JsonFieldName(name = "prefilled_value")
    var prefilledRaw: Any? = null,
    @JsonFieldName(name = "placeholder")
    val placeholder: String? = null,
    @JsonFieldName(name = "assignee_type")
    val assigneeType: LeaseAssigneeType? = null,
    @JsonFieldName(name = "created_at")
    val createdAt: String? = null,
    @JsonFieldName(name = "updated_at")
    val updatedAt: String? = null,
    @JsonFieldName(name = "limit")
    val limit: Int? = null,
    @JsonFieldName(name = "assignee_id")
    val assigneeId: Long? = null,
    @JsonFieldName(name = "image")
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
