/*
 * Holds a lease document as Gson reads and writes it, with snake_case JSON keys, and with its
 * elements as patched element objects.
 */
package com.mobile.whitelabel.models.leases.signature.temppatched

import com.google.gson.annotations.SerializedName

/**
 * Only id is required; other fields default to null, and the last five are var so they can be
 * changed after construction.
 */
data class LeaseDocumentPatched(
    val id: String,
    @SerializedName("user_id")
    val userId: Long? = null,
    @SerializedName("lease_id")
    val leaseId: Long? = null,
    val status: String? = null,
    @SerializedName("source_type")
    val sourceType: String? = null,
    @SerializedName("is_default_signature_enabled")
    val isDefaultSignatureEnabled: Boolean? = null,
    @SerializedName("is_system")
    val isSystem: Boolean? = null,
    @SerializedName("include_initials")
    var includeInitials: Boolean? = null,
    var name: String? = null,
    var content: String? = null,
    var uploadedFileUrl: String? = null,
    var elements: List<LeaseDocumentElementPatched>? = null
)
