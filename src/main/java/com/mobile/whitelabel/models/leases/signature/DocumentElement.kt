/*
 * A signature document element read as a JSON:API "document_element" resource, giving a field's
 * page, position, size, assignee and prefilled value. The raw prefilled value stays untyped until
 * getPrefilledValue wraps it by field key, and the image relationship is held as a HasOne that
 * setImage replaces.
 */
package com.mobile.whitelabel.models.leases.signature

import com.mobile.whitelabel.enums.DocumentElements
import com.mobile.whitelabel.enums.LeaseAssigneeType
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.models.jsonapi.PrefilledValue
import com.squareup.moshi.Json
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * Every property is nullable and defaults to null, and the field-targeted Json names map
 * snake_case keys onto them.
 */
@JsonApi(type = "document_element")
data class DocumentElement(
    val token: String? = null,
    @field:Json(name = "type")
    val typeOfDocument: String? = null,
    @field:Json(name = "field_key")
    val fieldKey: DocumentElements? = null,
    @field:Json(name = "is_locked")
    val isLocked: Boolean? = null,
    @field:Json(name = "page_number")
    val pageNumber: Int? = null,
    @field:Json(name = "group_number")
    val groupNumber: Int? = null,
    @field:Json(name = "x_position")
    val xPosition: Float? = null,
    @field:Json(name = "y_position")
    val yPosition: Float? = null,
    @field:Json(name = "height")
    val height: Float? = null,
    @field:Json(name = "width")
    val width: Float? = null,
    @field:Json(name = "font_size")
    val fontSize: Int? = null,
    @field:Json(name = "prefilled_value")
    var prefilledRaw: Any? = null,
    @field:Json(name = "placeholder")
    val placeholder: String? = null,
    @field:Json(name = "assignee_type")
    val assigneeType: LeaseAssigneeType? = null,
    @field:Json(name = "created_at")
    val createdAt: String? = null,
    @field:Json(name = "updated_at")
    val updatedAt: String? = null,
    @field:Json(name = "limit")
    val limit: Int? = null,
    @field:Json(name = "assignee_id")
    val assigneeId: Long? = null,
    @field:Json(name = "image")
    private var image: HasOne<FileTC>? = null,
) : Resource() {

    // Resolves the image relationship against the owning JSON:API document
    fun getImage(): FileTC? = image?.get(document)

    /**
     * This is recomputed on each read. For a CHECKBOX, a raw true gives Flag(true), while a raw
     * "yes" fails the safe cast and gives Flag(null).
     */
    val getPrefilledValue: PrefilledValue
        get() = if (fieldKey == DocumentElements.CHECKBOX) {
            PrefilledValue.Flag(prefilledRaw as? Boolean)
        } else {
            // Any other key, null included, gives Text, so a non-string raw value such as 5
            // becomes Text(null).
            PrefilledValue.Text(prefilledRaw as? String)
        }

    fun setImage(imageUrl: String) {
        // This wraps a new FileTC built only from the URL, replacing any earlier image
        // relationship.
        image = HasOne(FileTC(imageUrl))
    }
}
