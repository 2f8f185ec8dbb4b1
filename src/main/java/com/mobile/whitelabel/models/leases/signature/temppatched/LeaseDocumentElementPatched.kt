/*
 * Holds one placed element of a lease signature document as parsed from JSON with Gson, covering
 * its page, group, position, size, font, lock state, assignee and any prefilled value or image;
 * snake_case JSON keys map to the properties through their SerializedName annotations.
 */
package com.mobile.whitelabel.models.leases.signature.temppatched

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.enums.DocumentElements
import com.mobile.whitelabel.enums.LeaseAssigneeType

/**
 * Every property is nullable and defaults to null, so missing JSON keys stay null. Unknown enum
 * strings for fieldKey or assigneeType also become null. Only prefilledValue is a var, so it can
 * be replaced after parsing. Because it is typed Any, Gson fills it with whatever JSON type
 * arrives, for example a String, a Double for numbers, or a map.
 */
data class LeaseDocumentElementPatched(
    val id: String? = null,
    val token: String? = null,
    @SerializedName("type")
    val typeOfDocument: String? = null,
    @SerializedName("field_key")
    val fieldKey: DocumentElements? = null,
    @SerializedName("is_locked")
    val isLocked: Boolean? = null,
    @SerializedName("page_number")
    val pageNumber: Int? = null,
    @SerializedName("group_number")
    val groupNumber: Int? = null,
    @SerializedName("x_position")
    val xPosition: Float? = null,
    @SerializedName("y_position")
    val yPosition: Float? = null,
    @SerializedName("height")
    val height: Float? = null,
    @SerializedName("width")
    val width: Float? = null,
    @SerializedName("font_size")
    val fontSize: Int? = null,
    @SerializedName("prefilled_value")
    var prefilledValue: Any? = null,
    @SerializedName("placeholder")
    val placeholder: String? = null,
    @SerializedName("assignee_type")
    val assigneeType: LeaseAssigneeType? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,

    @SerializedName("limit")
    val limit: Int? = null,
    @SerializedName("assignee_id")
    val assigneeId: Long? = null,

    @SerializedName("image")
    val image: String? = null
)
