/*
 * Copies lease documents and their elements into their patched types field by field. The only
 * value that changes on the way is each element's prefilled value, which becomes a plain API value
 * chosen by the element's field key.
 */
package com.mobile.whitelabel.models.leases.signature.temppatched

import com.mobile.whitelabel.enums.DocumentElements
import com.mobile.whitelabel.models.jsonapi.PrefilledValue
import com.mobile.whitelabel.models.leases.signature.LeaseDocument
import com.mobile.whitelabel.models.leases.signature.LeaseDocumentElement
import unnamed.DocumentElementRenderer

/**
 * Keeps list order; an empty list gives an empty list.
 */
fun List<LeaseDocument>.toPatched(): List<LeaseDocumentPatched> =
    map { it.toPatched() }

/**
 * A null elements list stays null and is not turned into an empty list.
 */
fun LeaseDocument.toPatched(): LeaseDocumentPatched =
    LeaseDocumentPatched(
        id = id,
        userId = userId,
        leaseId = leaseId,
        status = status,
        sourceType = sourceType,
        isDefaultSignatureEnabled = isDefaultSignatureEnabled,
        isSystem = isSystem,
        includeInitials = includeInitials,
        name = name,
        content = content,
        uploadedFileUrl = uploadedFileUrl,
        elements = elements?.map { it.toPatched() }
    )

fun LeaseDocumentElement.toPatched(): LeaseDocumentElementPatched =
    LeaseDocumentElementPatched(
        id = id,
        token = token,
        typeOfDocument = typeOfDocument,
        fieldKey = fieldKey,
        isLocked = isLocked,
        pageNumber = pageNumber,
        groupNumber = groupNumber,
        xPosition = xPosition,
        yPosition = yPosition,
        height = height,
        width = width,
        fontSize = fontSize,
        prefilledValue = prefilledValue.toApiValue(fieldKey),
        placeholder = placeholder,
        assigneeType = assigneeType,
        createdAt = createdAt,
        updatedAt = updatedAt,
        limit = limit,
        assigneeId = assigneeId,
        image = image
    )

// Checkbox fields are sent as a plain boolean; other fields use their rendered text.
private fun PrefilledValue?.toApiValue(fieldKey: DocumentElements?): Any? {
    // A missing value stays null even for checkbox fields, so it is not turned into false.
    if (this == null) return null

    if (fieldKey == DocumentElements.CHECKBOX) {
        // A Flag with a null value gives false, and any other variant on a checkbox field also
        // gives false.
        return when (this) {
            is PrefilledValue.Flag -> value ?: false
            else -> false
        }
    }

    // This also covers elements whose field key is null.
    return DocumentElementRenderer.extractText(this)
}
