/*
 * Request body pairing an integer id with the patched lease documents to sign.
 */
package com.mobile.whitelabel.models.leases.signature

import com.mobile.whitelabel.models.leases.signature.temppatched.LeaseDocumentPatched

data class SignLeaseDocumentsRequest(
    val id: Int,
    val agreements: List<LeaseDocumentPatched>
)
